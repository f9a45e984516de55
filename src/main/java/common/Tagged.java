/*
 * Reads a version code and a compressed flag out of an untyped result object.
 */
package common;

public interface Tagged {
    int getVersionCode(Object result);

    boolean isCompressed(Object result);
}
