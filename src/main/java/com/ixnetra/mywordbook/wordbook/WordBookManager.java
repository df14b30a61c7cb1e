package com.ixnetra.mywordbook.wordbook;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONReader;
import com.ixnetra.mywordbook.iyu.Myu;
import com.ixnetra.mywordbook.player.PlayerData;
import com.ixnetra.mywordbook.player.PlayerManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Every word book under "%wordbook/", shipped and user-made, and the current one.
 */
public class WordBookManager {

    public static final String folder = "%wordbook/";
    static List<WordBook> wordBookList = new ArrayList<>();
    static WordBook current;

    /**
     * Runs after PlayerManager.init: loads every book and makes current the one that
     * PlayerData.selectFileName names, else the first.
     */
    public static void init(){
        List<WordBook> list = new ArrayList<>();
        current = null;
        for (String fileName : Myu.wj.lb(folder)){
            WordBook wordBook = JSON.parseObject(Myu.wj.dqwb(folder + fileName), WordBook.class,
                    JSONReader.Feature.FieldBased);
            // 无法解密或解析的文件跳过
            if(wordBook == null){
                continue;
            }
            wordBook.fileName = fileName;
            list.add(wordBook);
            if(fileName.equals(PlayerManager.getPlayerData().getSelectFileName())){
                current = wordBook;
            }
        }
        wordBookList = list;
        if(current == null && !list.isEmpty()){
            current = list.get(0);
        }
    }

    public static WordBook getCurrent() {
        return current;
    }

    public static List<WordBook> getWordBookList() {
        return wordBookList;
    }

    /**
     * Makes the book current and saves the choice in the player data.
     */
    public static void select(WordBook wordBook){
        current = wordBook;
        PlayerData playerData = PlayerManager.getPlayerData();
        playerData.setSelectFileName(wordBook.getFileName());
        PlayerManager.save();
    }

    /**
     * Makes a new empty book, saves it and makes it current.
     */
    public static WordBook create(String name,String author,WordBook.Type type){
        WordBook wordBook = new WordBook(name, author, type, System.currentTimeMillis() + ".json");
        wordBook.save();
        wordBookList.add(wordBook);
        select(wordBook);
        return wordBook;
    }
}
