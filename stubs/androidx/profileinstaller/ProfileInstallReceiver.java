// Stand-in for androidx.profileinstaller's ProfileInstallReceiver: keeps the result code.
package androidx.profileinstaller;

public class ProfileInstallReceiver {
    public int resultCode;

    public void setResultCode(int code) {
        resultCode = code;
    }
}
