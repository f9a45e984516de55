/*
 * Records only whether stop has been called; repeated calls change nothing.
 */
package capture;

public class SessionOpener {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
