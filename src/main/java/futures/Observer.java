/*
 * Receives either a session result object or the Throwable that ended the session.
 */
package futures;

public interface Observer {
    void onSessionSucceeded(Object result);

    void onSessionFailed(Throwable t);
}
