/*
 * Holds the player's saved state, which fastjson2 serializes under the JSONField names: the chosen
 * file name, a pronunciation URL template, per-word progress records and per-day score logs. Word
 * records and score logs are found by linear scan and created on first use, so lookups can grow
 * the lists. Scores add up into one log per calendar day, and TapTap achievements unlock once
 * progress or the summed score crosses a threshold.
 */
package com.ixnetra.mywordbook.player;

import com.alibaba.fastjson2.annotation.JSONField;
import com.taptap.sdk.achievement.TapTapAchievement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlayerData {

    @JSONField(name = "select_file_name")
    String selectFileName = "";

    // 在线发音模板
    @JSONField(name = "word_tts_api")
    String wordTTSApi = "null";

    // 记忆进度
    @JSONField(name = "word_progress_list")
    List<WordProgress> wordProgressList = new ArrayList<>();

    // 学习分数得分
    // 以每日记录
    @JSONField(name = "score_log")
    List<ScoreLog> scoreLogList = new ArrayList<>();

    public List<WordProgress> getWordProgressList() {
        return wordProgressList;
    }

    public void setWordProgressList(List<WordProgress> wordProgressList) {
        this.wordProgressList = wordProgressList;
    }

    /**
     * Every call that leaves progress above 3 unlocks achievement "2" again, not only the first
     * crossing; for example, progress 3 plus 1 gives 4 and unlocks.
     */
    public void addProgress(String wordName, int value){
        WordProgress wp = findWordProgressByWord(wordName);
        wp.setProgress(wp.getProgress() + value);
        if(wp.getProgress() > 3){
            TapTapAchievement.unlock("2");
        }
    }

    public WordProgress findWordProgressByWord(String wordName){
        for (WordProgress i : getWordProgressList()){
            if(i.getWord().equals(wordName)){
                return i;
            }
        }
        // 不在就创建一个新的
        WordProgress newWordProgress = new WordProgress(wordName);
        getWordProgressList().add(newWordProgress);
        return newWordProgress;
    }

    public String getSelectFileName() {
        return selectFileName;
    }

    public void setSelectFileName(String selectFileName) {
        this.selectFileName = selectFileName;
    }

    public List<ScoreLog> getScoreLogList() {
        return scoreLogList;
    }

    public void setScoreLogList(List<ScoreLog> scoreLogList) {
        this.scoreLogList = scoreLogList;
    }

    /**
     * Today's log is the first whose date falls on the same calendar day, and setScore then caps
     * the day at 100, so 95 plus 10 stores 100. Achievement "3" checks the sum over all days.
     */
    public void addScore(int score){
        Date now = new Date();
        ScoreLog scoreLogToday = null;

        for(ScoreLog i : getScoreLogList()){
            if(isSameDay(i.getDate(),now)){
                scoreLogToday = i;
                break;
            }
        }
        if(scoreLogToday == null){
            // 创建一个新的
            scoreLogToday = new ScoreLog();// 默认就是Today
            getScoreLogList().add(scoreLogToday);
        }

        scoreLogToday.setScore(scoreLogToday.getScore() + score);
        if(getScore() >= 100){
            TapTapAchievement.unlock("3");
        }
    }

    /**
     * Compares yyyyMMdd strings in the default time zone, so any two times on the same local
     * calendar day match.
     */
    public boolean isSameDay(Date dateA,Date dateB){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(dateA).equals(sdf.format(dateB));
    }

    // 获取所有的分数
    public int getScore(){
        int res = 0;
        for(ScoreLog i : this.getScoreLogList()){
            res+=i.getScore();
        }
        return res;
    }

    /**
     * Reading today's score also creates today's log when none exists, and a later addScore finds
     * and reuses that log.
     */
    public int getScoreToday(){
        Date now = new Date();
        for(ScoreLog i : this.getScoreLogList()){
            if(isSameDay(i.getDate(),now)){
                return i.getScore();
            }
        }
        // 不返回，插入一个新的
        this.getScoreLogList().add(new ScoreLog());
        return 0;
    }

    public String getWordTTSApi() {
        return wordTTSApi;
    }

    public void setWordTTSApi(String wordTTSApi) {
        this.wordTTSApi = wordTTSApi;
    }
}
