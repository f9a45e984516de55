/*
 * Single hook, rethrowPending, that takes no arguments and returns nothing.
 */
package loading;

public interface Handler {
    void rethrowPending();
}
