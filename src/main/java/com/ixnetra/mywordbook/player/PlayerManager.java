/*
 * Keeps one shared PlayerData in a static field and moves it to and from the save path as JSON
 * through Myu.wj. init must run first, because getPlayerData returns null until it does. save
 * rewrites the whole stored text from the current state, and updateScore submits the score summed
 * over every day's log to the leaderboard.
 */
package com.ixnetra.mywordbook.player;

import com.alibaba.fastjson2.JSON;
import com.ixnetra.mywordbook.iyu.Myu;
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard;
import com.taptap.sdk.leaderboard.callback.TapTapLeaderboardResponseCallback;
import com.taptap.sdk.leaderboard.data.request.SubmitScoresRequest;
import com.taptap.sdk.leaderboard.data.response.SubmitScoresResponse;

import java.util.Arrays;

public class PlayerManager {

    public static final String path = "%player.save";
    public static PlayerData playerData;

    public static void init(){
        // 读取玩家数据文件
        if(Myu.wj.cz(PlayerManager.path)){
            playerData = JSON.parseObject(Myu.wj.dqwb(PlayerManager.path), PlayerData.class);
        }else{
            // Fresh state with empty lists; it reaches storage only after save is called.
            playerData = new PlayerData();
        }
    }

    public static void save(){
        Myu.wj.xrwb(path,JSON.toJSONString(playerData));
    }

    public static PlayerData getPlayerData() {
        return playerData;
    }

    public static void updateScore(){
        // 提交分数
        try {
            // 排行榜 ID
            String id = "YOUR_LEADERBOARD_ID";
            // Submits the all-days total from getScore, not getScoreToday.
            TapTapLeaderboard.submitScores(Arrays.asList(new SubmitScoresRequest.ScoreItem(id, getPlayerData().getScore())),
                    new TapTapLeaderboardResponseCallback<SubmitScoresResponse>() {
                        @Override public void onSuccess(SubmitScoresResponse submitScoresResponse) {

                        }
                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                        }
                    });
        } catch (RuntimeException e) {
            throw new RuntimeException(e);
        }

    }
}
