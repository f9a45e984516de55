/*
 * Ignores both arguments and always returns settings with a cache duration of 3600.
 */
package defaults;

import crash.JsonTransform;

import org.json.JSONObject;

import settings.AppSettings;
import settings.Transform;

public class DefaultTransform implements Transform {
    @Override
    public AppSettings build(JsonTransform current, JSONObject json) {
        return new AppSettings(3600);
    }
}
