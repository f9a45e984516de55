/*
 * Builds AppSettings from the cache_duration field; getInt throws JSONException when that field is
 * missing or not numeric.
 */
package crash;

import org.json.JSONException;
import org.json.JSONObject;

import settings.AppSettings;
import settings.Transform;

public class JsonTransform implements Transform {
    @Override
    public AppSettings build(JsonTransform current, JSONObject json) throws JSONException {
        return new AppSettings(json.getInt("cache_duration"));
    }
}
