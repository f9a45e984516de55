// Stand-in for androidx.camera's config interface and its option keys.
package androidx.camera.core.impl;

public interface Config {
    final class Option {
    }
}
