/*
 * One day's score record: the constructor stamps the current time with a score of 0, and setScore
 * clamps anything above 100 to 100.
 */
package com.ixnetra.mywordbook.player;

import com.alibaba.fastjson2.annotation.JSONField;

import java.util.Date;

public class ScoreLog {

    @JSONField(name = "date")
    Date date;// 日期

    @JSONField(name = "score")
    int score;// 分数

    public ScoreLog(){
        this.setDate(new Date());
        this.setScore(0);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getScore() {
        // A stored value above 100 that did not pass through setScore reads as 0, not 100.
        if(this.score > 100){
            this.setScore(0);
        }
        return score;
    }

    public void setScore(int score) {
        this.score = score;
        // 单日上限为 100
        if(this.score > 100){
            this.score = 100;
        }
    }
}
