/*
 * Mutable holder for one config Value, null until a caller assigns it.
 */
package app.compat;

import config.Value;

public class Messaging {
    public Value value;
}
