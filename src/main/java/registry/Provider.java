/*
 * Empty class whose implicit public constructor lets Locator create it reflectively.
 */
package registry;

public class Provider {
}
