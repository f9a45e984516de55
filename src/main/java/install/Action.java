/*
 * Receives int codes with optional data, plus a separate no-argument compressed-profile notice.
 */
package install;

public interface Action {
    void onResultCode(int code, Object data);

    void logCompressedProfile();
}
