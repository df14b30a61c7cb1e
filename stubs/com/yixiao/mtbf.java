// Stand-in for com.yixiao's media player, which no registry serves: only what this app calls.
package com.yixiao;

import android.media.MediaPlayer;
import android.util.Log;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.wj;

/** Plays the media file at a "%" or plain path; a failure is logged. */
public class mtbf {
    public mtbf(AppInfo appInfo, String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(wj.file(appInfo.c, path).getPath());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w("mtbf", "play " + path + ": " + e);
            player.release();
        }
    }
}
