/*
 * Fixed type and flags, plus a mutable value slot that is null until set.
 */
package ui;

public class Holder {
    public final int type;
    public final int flags;
    public Object value;

    public Holder(int type, int flags) {
        this.type = type;
        this.flags = flags;
    }
}
