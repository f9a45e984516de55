// Stand-in for Chromium's WebView support library boundary interface for a message.
package org.chromium.support_lib_boundary;

public interface WebMessageBoundaryInterface {
    String getData();
}
