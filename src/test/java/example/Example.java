/*
 * Prints three sets of sample results: the bytes Adapter writes for two protobuf fields, settings
 * parsed from two JSON strings, and image capabilities for three MIME types.
 */
package example;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import app.compat.Adapter;

import crash.JsonTransform;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HexFormat;

import media.Format;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(bytes);
        Adapter writer = new Adapter(new CodedOutputStream(out));
        // Expected hex is 0896011005: tag 08, then 150 as the varint 96 01, then tag 10, then 05,
        // the ZigZag of -3.
        writer.writeInt32(1, 150);
        writer.writeSInt32(2, -3);
        out.flush();
        System.out.println("protobuf int32 150, sint32 -3: " + HexFormat.of().formatHex(bytes.toByteArray()));

        Adapter settings = new Adapter(new JsonTransform());
        for (String json : new String[]{"{settings_version:3,cache_duration:60}", "{settings_version:1}"}) {
            // The second JSON has no cache_duration, so it prints only if version 1 does not read
            // that field; otherwise JSONException ends the run.
            System.out.println(json + " -> cache duration " + settings.parseSettings(new JSONObject(json)).cacheDuration);
        }

        Format format = new Format();
        for (String mimeType : new String[]{"image/png", "image/gif", "audio/mp4"}) {
            format.mimeType = mimeType;
            // image/png prints 4 and image/gif prints 1, as MediaTest expects.
            System.out.println(mimeType + " -> capabilities " + new Adapter().getImageCapabilities(format));
        }
    }
}
