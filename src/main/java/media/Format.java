/*
 * Mutable holder for one MIME type string, null until assigned.
 */
package media;

public class Format {
    public String mimeType;
}
