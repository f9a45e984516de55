package targets;

import androidx.camera.core.impl.c_2;

public class Options {
    public static final c_2 OPTION_TARGET_CLASS = new c_2();
    public static final c_2 OPTION_TARGET_NAME = new c_2();
}
