/*
 * Immutable web message that holds its string data.
 */
package webkit;

public class Message {
    public final String data;

    public Message(String data) {
        this.data = data;
    }
}
