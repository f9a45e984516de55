// Stand-in for androidx.camera's set of quirks.
package androidx.camera.core.impl;

import java.util.List;

public class Quirks {
    public final List<Object> quirks;

    public Quirks(List<Object> quirks) {
        this.quirks = quirks;
    }

    public Object get(Class<?> cls) {
        for (Object quirk : quirks) {
            if (cls.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
