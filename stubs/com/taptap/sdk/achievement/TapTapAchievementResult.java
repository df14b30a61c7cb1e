// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.achievement;

public class TapTapAchievementResult {
    public final String achievementId;

    TapTapAchievementResult(String achievementId) {
        this.achievementId = achievementId;
    }
}
