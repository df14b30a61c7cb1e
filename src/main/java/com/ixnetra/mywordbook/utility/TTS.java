package com.ixnetra.mywordbook.utility;

import com.ixnetra.mywordbook.iyu.Myu;
import com.ixnetra.mywordbook.player.PlayerManager;
import com.ixnetra.mywordbook.wordbook.WordBook;
import com.yixiao.mtbf;

import i.runlibrary.app.AppInfo;

public class TTS extends Myu {

    WordBook.Type type;
    final String pronunciation = "1";


    public TTS(AppInfo APPINFO) {
        super(APPINFO);
    }

    public void play(String text){
        // A null type also returns here.
        if(this.getType() != WordBook.Type._word){
            // 目前仅支持单词音频功能
            return;
        }
        // Each call starts a new thread, so the download and playback never block the caller.
        new Thread(()->{
            // 工作目录中的音频路径
            String audioPath = "%audio/" + text + ".mp3";
            if(!wj.cz(audioPath)){
                // 下载至本地，模板无效或下载失败时不播放
                String url = this.getUrl(text);
                if(url.equals("error") || !wl.xz(url,audioPath)){
                    return;
                }
            }
            // 播放音频
            new mtbf(_APPINFO,audioPath);
        }).start();
    }

    public WordBook.Type getType() {
        return type;
    }

    public void setType(WordBook.Type type) {
        this.type = type;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    /**
     * The template must contain both "{word}" and "http", otherwise the literal "error" is
     * returned and play neither downloads nor plays. The default template "null" always fails this
     * check. Example: a template ending in "?q={word}" with "apple" gives "?q=apple".
     */
    public String getUrl(String text){
        // 模板中需包含 {word} 占位符和 http
        String api = PlayerManager.getPlayerData().getWordTTSApi();
        if(zf.cz(api, "{word}") && zf.cz(api, "http")){
            api = zf.th(api, "{word}", text);
        }else{
            return "error";
        }
        // 返回url
        return api;
    }

}
