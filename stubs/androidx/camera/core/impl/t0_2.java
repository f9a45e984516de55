// Stand-in for androidx.camera's config interface.
package androidx.camera.core.impl;

public interface t0_2 {
}
