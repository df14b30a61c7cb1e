/*
 * One word's learning record: a signed progress counter plus completed and error flags, serialized
 * under the JSONField names, with a display colour and label derived from progress and error.
 */
package com.ixnetra.mywordbook.player;

import com.alibaba.fastjson2.annotation.JSONField;

public class WordProgress {

    @JSONField(name = "word")
    String word;
    @JSONField(name = "progress")
    int progress = 0;
    @JSONField(name = "completed")
    boolean completed = false;
    @JSONField(name = "error")
    boolean error = false;

    public WordProgress(){}
    public WordProgress(String word){
        this.word = word;
    }
    public WordProgress(String word,int progress,boolean completed){
        this.word = word;
        this.progress = progress;
        this.completed = completed;
    }

    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * error is recomputed only when the old progress is above 10: going from 11 to 10 sets it and
     * going from 11 to 12 clears it, while at 10 or below the flag keeps its value.
     */
    public void setProgress(int progress) {
        // 已掌握的单词进度下降时标记为错漏
        if(this.progress > 10){
            this.error = progress < this.progress;
        }
        this.progress = progress;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean getError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * The checks run in order, so progress 0 shows grey even when error is set, and error outranks
     * both difficult and mastered; values from -2 to 10, other than 0, fall through to learning.
     */
    public String getStateColor(){
        // 未学
        if(this.getProgress() == 0){
            return "#D7D7D7";
        }
        // 错漏
        if(this.getError()){
            return "#FF9800";
        }
        // 难点
        if(this.getProgress() < -2){
            return "#9C27B0";
        }
        // 掌握
        if(this.getProgress() > 10){
            return "#4CAF50";
        }
        // 学习中
        return "#2196F3";
    }

    /**
     * Uses the same order and thresholds as getStateColor, so changing one needs the same change
     * in the other.
     */
    public String getStateDescribe(){
        if(this.getProgress() == 0){
            return "[未学]";
        }
        if(this.getError()){
            return "[错漏]";
        }
        if(this.getProgress() < -2){
            return "[难点]";
        }
        if(this.getProgress() > 10){
            return "[掌握]";
        }
        // 学习中
        return "[学习中]";
    }

}
