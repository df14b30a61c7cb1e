package com.ixnetra.mywordbook.wordbook;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.annotation.JSONField;
import com.ixnetra.mywordbook.iyu.Myu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A word book, saved as JSON (encrypted) in its own file under "%wordbook/". Shipped books have the
 * author "null" and can't be edited.
 */
public class WordBook {

    // 词条类型，仅单词有发音
    public enum Type { _word, _other }

    @JSONField(name = "name")
    String name;

    @JSONField(name = "author")
    String author;

    @JSONField(name = "type")
    Type type = Type._word;

    @JSONField(name = "word_list")
    List<Word> wordList = new ArrayList<>();

    // 所在文件名，不写入文件
    @JSONField(serialize = false, deserialize = false)
    String fileName;

    public WordBook(){}
    public WordBook(String name,String author,Type type,String fileName){
        this.name = name;
        this.author = author;
        this.type = type;
        this.fileName = fileName;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public Type getType() {
        return type;
    }

    /**
     * The live list: adding to it and then calling save() keeps the entry.
     */
    public List<Word> getWordList() {
        return wordList;
    }

    public String getFileName() {
        return fileName;
    }

    // 写回自己的文件（加密）
    public void save(){
        Myu.wj.xrwb(WordBookManager.folder + fileName, JSON.toJSONString(this));
    }

    /**
     * Up to max entries of the book in random order.
     */
    public List<Word> getExerciseWordList(int max){
        List<Word> list = new ArrayList<>(wordList);
        Collections.shuffle(list);
        return list.subList(0, Math.min(max, list.size()));
    }
}
