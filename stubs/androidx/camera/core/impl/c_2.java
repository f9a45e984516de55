// Stand-in for androidx.camera's config option key.
package androidx.camera.core.impl;

public final class c_2 {
}
