// Stand-in for androidx.camera's options bundle.
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class OptionsBundle {
    /**
     * This map holds one value per option; CameraX keys options by id and keeps values per
     * priority.
     */
    final Map<Config.Option, Object> options;

    OptionsBundle(Map<Config.Option, Object> options) {
        this.options = options;
    }

    public Object retrieveOption(Config.Option option) {
        if (!options.containsKey(option)) {
            throw new IllegalArgumentException("Option does not exist: " + option);
        }
        return options.get(option);
    }

    public static OptionsBundle from(OptionsBundle config) {
        return new OptionsBundle(new HashMap<>(config.options));
    }
}
