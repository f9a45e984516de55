/*
 * Holds the reply port's invocation handler as given.
 */
package webkitcompat;

import java.lang.reflect.InvocationHandler;

public class ReplyWrapper {
    public final InvocationHandler port;

    public ReplyWrapper(InvocationHandler port) {
        this.port = port;
    }
}
