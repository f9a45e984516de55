/*
 * Immutable wrapper around one ui.Holder, fixed at construction.
 */
package common;

import ui.Holder;

public class Wrapper {
    public final Holder holder;

    public Wrapper(Holder holder) {
        this.holder = holder;
    }
}
