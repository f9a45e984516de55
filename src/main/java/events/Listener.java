/*
 * Single-method callback that receives an int result code.
 */
package events;

public interface Listener {
    void onProfileResult(int code);
}
