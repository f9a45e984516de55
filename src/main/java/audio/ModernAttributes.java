/*
 * Immutable holder for a single int usage value set at construction.
 */
package audio;

public class ModernAttributes {
    public final int usage;

    public ModernAttributes(int usage) {
        this.usage = usage;
    }
}
