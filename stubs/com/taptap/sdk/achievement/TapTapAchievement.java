// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.achievement;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Keeps the unlocked ids in memory and reports each unlock to the registered callbacks. */
public class TapTapAchievement {
    private static final Set<String> unlocked = new LinkedHashSet<>();
    private static final List<TapAchievementCallback> callbacks = new ArrayList<>();

    public static synchronized void unlock(String achievementId) {
        unlocked.add(achievementId);
        for (TapAchievementCallback callback : new ArrayList<>(callbacks)) {
            callback.onAchievementSuccess(0, new TapTapAchievementResult(achievementId));
        }
    }

    public static synchronized void registerCallback(TapAchievementCallback callback) {
        callbacks.add(callback);
    }

    public static synchronized void unregisterCallback(TapAchievementCallback callback) {
        callbacks.remove(callback);
    }
}
