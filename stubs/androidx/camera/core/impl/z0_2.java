// Stand-in for androidx.camera's set of quirks.
package androidx.camera.core.impl;

import java.util.List;

public class z0_2 {
    public final List<Object> quirks;

    public z0_2(List<Object> quirks) {
        this.quirks = quirks;
    }

    public Object b(Class<?> cls) {
        for (Object quirk : quirks) {
            if (cls.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
