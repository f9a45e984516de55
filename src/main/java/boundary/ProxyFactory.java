/*
 * Builds a JDK dynamic proxy for one interface that routes every call to the handler, so cls must
 * be an interface.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public class ProxyFactory {
    public static Object create(Class<?> cls, InvocationHandler handler) {
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class<?>[]{cls}, handler);
    }
}
