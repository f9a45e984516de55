// Stand-in for androidx.camera's mutable options bundle.
package androidx.camera.core.impl;

import java.util.HashMap;

public class MutableOptionsBundle extends OptionsBundle implements Config {
    private MutableOptionsBundle() {
        // Unordered here; CameraX sorts options by id.
        super(new HashMap<>());
    }

    public static MutableOptionsBundle create() {
        return new MutableOptionsBundle();
    }

    public void insertOption(Config.Option option, Object value) {
        options.put(option, value);
    }
}
