/*
 * Empty type with no state, so instances differ only by identity.
 */
package common;

public class DeviceInfo {
}
