/*
 * Holds one word-book entry as three strings, which fastjson2 reads and writes under the JSON keys
 * word, mean and note.
 */
package com.ixnetra.mywordbook.wordbook;

import com.alibaba.fastjson2.annotation.JSONField;

/**
 * One entry of a word book: the word, its meaning and an optional note.
 */
public class Word {

    @JSONField(name = "word")
    String word;

    @JSONField(name = "mean")
    String mean;

    /**
     * Defaults to "" so an entry built without a note never holds null here.
     */
    @JSONField(name = "note")
    String note = "";

    /**
     * Used by the JSON reader; word and mean stay null until they are set.
     */
    public Word(){}
    public Word(String word,String mean,String note){
        this.word = word;
        this.mean = mean;
        this.note = note;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMean() {
        return mean;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
