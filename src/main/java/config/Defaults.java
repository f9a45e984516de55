/*
 * Shared singleton Value subclass; MediaTest expects it as the target of Adapter(1).
 */
package config;

public class Defaults extends Value {
    public static final Defaults INSTANCE = new Defaults();
}
