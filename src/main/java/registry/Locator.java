/*
 * Lazily creates and caches one instance per class in a concurrent map, so every caller of get
 * shares that instance.
 */
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Locator {
    public static final Locator INSTANCE = new Locator();
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    public Object get(Class<?> cls) {
        // The no-arg constructor runs at most once per key. A reflective failure becomes
        // IllegalStateException and caches nothing, so the next get retries.
        return instances.computeIfAbsent(cls, key -> {
            try {
                return key.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
