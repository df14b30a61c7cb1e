// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.core;

import android.content.Context;

public class TapTapSdk {
    /** Nothing to set up here. */
    public static void init(Context context, TapTapSdkOptions options, Object... moduleOptions) {
    }
}
