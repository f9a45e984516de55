/*
 * Empty base type for config values, distinguished only by identity.
 */
package config;

public class Value {
}
