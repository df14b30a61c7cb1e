// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.core;

import org.json.JSONObject;

public class TapTapEvent {
    public static void setUserId(String userId, JSONObject properties) {
    }
}
