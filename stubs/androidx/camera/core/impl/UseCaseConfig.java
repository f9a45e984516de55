// Stand-in for androidx.camera's use-case config over an options bundle, and its builder interface.
package androidx.camera.core.impl;

public class UseCaseConfig {
    public final OptionsBundle config;

    public UseCaseConfig(OptionsBundle config) {
        this.config = config;
    }

    public interface Builder {
        Config getMutableConfig();

        UseCaseConfig getUseCaseConfig();
    }
}
