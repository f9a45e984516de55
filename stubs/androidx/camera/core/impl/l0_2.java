// Stand-in for androidx.camera's use-case config over an options bundle.
package androidx.camera.core.impl;

public class l0_2 {
    public final w0_2 config;

    public l0_2(w0_2 config) {
        this.config = config;
    }
}
