// Stand-in for Google Play services' client base class.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
}
