// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.achievement;

public interface TapAchievementCallback {
    void onAchievementSuccess(int code, TapTapAchievementResult result);

    void onAchievementFailure(String achievementId, int errorCode, String errorMessage);
}
