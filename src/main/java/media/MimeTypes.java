/*
 * True when the text before the first slash is exactly image; a null argument throws.
 */
package media;

public class MimeTypes {
    public static boolean isImage(String mimeType) {
        return mimeType.split("/", 2)[0].equals("image");
    }
}
