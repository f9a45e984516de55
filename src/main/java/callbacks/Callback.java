/*
 * Single-method callback that receives an int result code.
 */
package callbacks;

public interface Callback {
    void onInstallResult(int code);
}
