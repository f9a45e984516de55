/*
 * Strategy that turns parsed JSON into AppSettings and may throw JSONException on bad fields.
 */
package settings;

import crash.JsonTransform;

import org.json.JSONException;
import org.json.JSONObject;

public interface Transform {
    AppSettings build(JsonTransform current, JSONObject json) throws JSONException;
}
