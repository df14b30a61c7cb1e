// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.leaderboard.androidx;

import android.app.Activity;

import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback;
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest;
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse;
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse;
import com.taptap.sdk.leaderboard.data.response.common.Score;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Keeps each account's latest submitted score per leaderboard in memory and hands them back. */
public class TapTapLeaderboard {
    private static final Map<String, Map<String, Score>> boards = new HashMap<>();
    /** The leaderboard last asked to be opened (the SDK's own screen is not rebuilt). */
    public static String opened;

    public static void openLeaderboard(Activity activity, String leaderboardId, String collection) {
        opened = leaderboardId;
    }

    public static synchronized void loadLeaderboardScores(String leaderboardId, String nextPage, String collection,
            String periodToken, TapTapLeaderboardResponseCallback<LeaderboardScoresResponse> callback) {
        Map<String, Score> board = boards.getOrDefault(leaderboardId, new LinkedHashMap<>());
        callback.onSuccess(new LeaderboardScoresResponse(new ArrayList<>(board.values())));
    }

    public static synchronized void submitScores(List<SubmitScoresRequest.ScoreItem> scores,
            TapTapLeaderboardResponseCallback<SubmitScoresResponse> callback) {
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        if (account == null) {
            callback.onFailure(401, "not signed in");
            return;
        }
        for (SubmitScoresRequest.ScoreItem item : scores) {
            boards.computeIfAbsent(item.leaderboardId, id -> new LinkedHashMap<>())
                    .put(account.getName(), new Score(account.getName(), item.score));
        }
        callback.onSuccess(new SubmitScoresResponse());
    }
}
