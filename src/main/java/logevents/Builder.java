/*
 * Mutable pair of a DeviceType and a Wrapper, both null until set.
 */
package logevents;

import common.DeviceType;
import common.Wrapper;

public class Builder {
    public DeviceType type;
    public Wrapper details;
}
