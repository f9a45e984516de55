// Stand-in for androidx.camera's options bundle.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class w0_2 {
    final Map<c_2, Object> options;

    w0_2(Map<c_2, Object> options) {
        this.options = options;
    }

    public Object A(c_2 option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return options.get(option);
    }

    public static w0_2 e(w0_2 config) {
        return new w0_2(new HashMap<>(config.options));
    }
}
