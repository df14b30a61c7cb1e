// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.leaderboard.data.response.common;

/** One user's score on a leaderboard. */
public class Score {
    private final String user;
    final long score;

    public Score(String user, long score) {
        this.user = user;
        this.score = score;
    }

    public String getUser() {
        return user;
    }
}
