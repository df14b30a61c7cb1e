// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.achievement.options;

public class TapTapAchievementOptions {
    public TapTapAchievementOptions(boolean enableToast) {
    }
}
