/*
 * Mutable pair of a version code and a compressed flag.
 */
package results;

public class Result {
    public int versionCode;
    public boolean compressed;
}
