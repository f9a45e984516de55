/*
 * Immutable holder for one int kind chosen at construction.
 */
package capture;

public class Factory {
    public final int kind;

    public Factory(int kind) {
        this.kind = kind;
    }
}
