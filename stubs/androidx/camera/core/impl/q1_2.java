// Stand-in for androidx.camera's config builder interface.
package androidx.camera.core.impl;

public interface q1_2 {
    t0_2 q();

    l0_2 F();
}
