// Stand-in for androidx.camera's mutable options bundle.
package androidx.camera.core.impl;

import java.util.HashMap;

public class u0_2 extends w0_2 implements t0_2 {
    private u0_2() {
        super(new HashMap<>());
    }

    public static u0_2 i() {
        return new u0_2();
    }

    public void q(c_2 option, Object value) {
        options.put(option, value);
    }
}
