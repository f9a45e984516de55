/*
 * Session state holder that starts in OPENING and wraps its SessionOpener in an Adapter when
 * constructed. finishClose moves it straight to RELEASED.
 */
package capture;

import app.compat.Adapter;

public class CaptureSession {
    public enum State { OPENING, OPENED, CLOSED, RELEASING, RELEASED }

    public final Object lock = new Object();
    public final Adapter opener;
    public State state = State.OPENING;

    public CaptureSession(SessionOpener opener) {
        this.opener = new Adapter(opener);
    }

    public void finishClose() {
        state = State.RELEASED;
    }
}
