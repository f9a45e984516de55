/*
 * Turns a boundary web message into a Message, or returns null when the message carries no data.
 */
package webkitcompat;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

import webkit.Message;

public class Converter {
    public static Message toMessage(WebMessageBoundaryInterface message) {
        String data = message.getData();
        return data == null ? null : new Message(data);
    }
}
