/*
 * Two shared option keys, one for the target class and one for the target name.
 */
package targets;

import androidx.camera.core.impl.Config;

public class Options {
    public static final Config.Option OPTION_TARGET_CLASS = new Config.Option();
    public static final Config.Option OPTION_TARGET_NAME = new Config.Option();
}
