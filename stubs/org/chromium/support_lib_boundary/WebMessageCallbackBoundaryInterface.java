// Stand-in for Chromium's WebView support library boundary interface for message callbacks.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageCallbackBoundaryInterface {
    String[] getSupportedFeatures();

    void onMessage(InvocationHandler port, InvocationHandler message);
}
