/*
 * Empty type with no state; tests use instances only as identity tokens.
 */
package lookup;

public class Lookup {
}
