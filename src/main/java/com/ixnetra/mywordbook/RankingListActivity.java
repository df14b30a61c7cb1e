/*
 * Ranking screen that, once layout completes, asks the TapTap leaderboard SDK for
 * public-collection scores. It passes each returned score's user to gj.sc, or shows the error text
 * on failure. Back press is overridden to go to HomeActivity and call gj.gb instead of the default
 * back behavior.
 */
package com.ixnetra.mywordbook;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixnetra.mywordbook.iyu.iApp;
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard;
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback;
import com.taptap.sdk.leaderboard.data.request.LeaderboardCollection;
import com.taptap.sdk.leaderboard.data.response.LeaderboardScoresResponse;
import com.taptap.sdk.leaderboard.data.response.common.Score;

public class RankingListActivity extends iApp {
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_ranking_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });
        // Bound to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed and, while active, replaces the default back action.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                gj.tz(HomeActivity.class);
                gj.gb();
            }
        });

         listView = findViewById(R.id.list);
    }

    @Override
    protected void onLayoutCompleted(ViewGroup layout) {
        super.onLayoutCompleted(layout);


        // The request starts only after layout completes, and the collection is passed as the
        // string form of LeaderboardCollection.PUBLIC. Results arrive through the callback below.
        TapTapLeaderboard.loadLeaderboardScores("YOUR_LEADERBOARD_ID",
                null,
                String.valueOf(LeaderboardCollection.PUBLIC),
                null,
                new TapTapLeaderboardResponseCallback<LeaderboardScoresResponse>() {
                    @Override
                    public void onSuccess(LeaderboardScoresResponse leaderboardScoresResponse) {
                        // Entries are handled in the order returned, and an empty list passes
                        // nothing to gj.sc.
                        for (Score score : leaderboardScoresResponse.getScores()) {
                            gj.sc( score.getUser());
                        }
                    }

                    @Override
                    public void onFailure(int code, String error) {
                        // The SDK's error text is appended to the failure message exactly as
                        // given.
                        gj.ts("排行榜加载失败：" + error);
                    }
                }
        );
    }



}
