/*
 * Home screen that shows one random word and its meaning from the current wordbook, with links to
 * the word list, ranking, settings, player info and the two game modes. onCreate binds the word
 * views, TTS and the achievement callback, and onLayoutCompleted draws the first word and wires
 * the buttons. refreshRandomWord serves both the first draw and the refresh button, and it reads
 * WordBookManager.getCurrent(), so that manager must be initialized before this screen opens.
 */
package com.ixnetra.mywordbook;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.fastjson2.JSON;
import com.ixnetra.mywordbook.game.SdModel;
import com.ixnetra.mywordbook.game.SjccModel;
import com.ixnetra.mywordbook.iyu.AtyContainer;
import com.ixnetra.mywordbook.iyu.iApp;
import com.ixnetra.mywordbook.iyu.ui.Utw;
import com.ixnetra.mywordbook.iyu.ui.UtwAlertDialog;
import com.ixnetra.mywordbook.player.PlayerManager;
import com.ixnetra.mywordbook.utility.AESUtil;
import com.ixnetra.mywordbook.utility.TTS;
import com.ixnetra.mywordbook.wordbook.Word;
import com.ixnetra.mywordbook.wordbook.WordBookManager;
import com.taptap.sdk.achievement.TapAchievementCallback;
import com.taptap.sdk.achievement.TapTapAchievement;
import com.taptap.sdk.achievement.TapTapAchievementResult;
import com.taptap.sdk.core.TapTapEvent;
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;
import com.taptap.sdk.update.TapTapUpdate;

import i.runlibrary.app.v.wb;

import java.util.Objects;

import org.json.JSONObject;

public class HomeActivity extends iApp {
    TTS tts;
    wb wordTextView,meanTextView;
    TapAchievementCallback callback;

    /**
     * Keeps the word drawn on opening from being spoken, so only later refreshes play audio.
     */
    boolean isFirst = true ;
    long refreshWordTime ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_home);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        JSONObject customInfo = new JSONObject();
        // Objects.requireNonNull throws NullPointerException when no TapTap account is signed in,
        // so this screen must only be opened after a successful login, as MainActivity does.
        TapTapEvent.setUserId(Objects.requireNonNull(TapTapLogin.getCurrentTapAccount()).getOpenId() , customInfo);

        // Back press asks for confirmation: confirming runs AtyContainer.finishAllActivity and
        // cancelling does nothing.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                new UtwAlertDialog(_APPINFO).showDialog(
                            "退出？",
                            "是否要关闭应用？",
                            true,
                            AtyContainer::finishAllActivity,
                            ()->{}
                    );
            }
        });
        tts = new TTS(_APPINFO);
        refreshWordTime = System.currentTimeMillis() ;
        wordTextView = st.wb(R.id.word_word);
        meanTextView = st.wb(R.id.word_mean);

        TapTapUpdate.checkForceUpdate();

        callback = new TapAchievementCallback() {
            @Override
            public void onAchievementSuccess(int duration, TapTapAchievementResult result) {
                gj.jmxc(()-> gj.ts("新的成就解锁啦！"));
            }

            @Override
            public void onAchievementFailure(String id, int errorCode, String msg) {
            }
        };
        // Kept in a field so that onDestroy unregisters this same instance.
        TapTapAchievement.registerCallback(callback);


    }

    @Override
    protected void onLayoutCompleted(ViewGroup layout) {
        super.onLayoutCompleted(layout);
        refreshRandomWord();
        AESUtil.key(lei);

        st.txan(R.id.imageButton_user).st.setOnClickListener( view ->{
            myu.click(view);
            Utw utw = new Utw(lei) ;
            // If the account has become null, the dialog closes before any view is read. Today's
            // score is shown over a fixed 100, so 42 today prints 今日积分：42/100.
            utw.showDialog(R.layout.utw_player_info,true,()->{
                View dialogView =  utw.getCustomView() ;
                TapTapAccount currentTapAccount = TapTapLogin.getCurrentTapAccount();
                if(currentTapAccount == null) {
                    utw.dismissDialog();
                    return ;
                }
                st.tx(dialogView,R.id.player_img).tx( currentTapAccount.getAvatar());
                st.wb(dialogView,R.id.textView16).zf( currentTapAccount.getName());
                st.wb(dialogView,R.id.textView18).zf(String.format("积分：%d 今日积分：%d/100\n", PlayerManager.getPlayerData().getScore() , PlayerManager.getPlayerData().getScoreToday()));
            });
        });
        st.tx(R.id.refresh).st.setOnClickListener( view ->{
            long clickTime = System.currentTimeMillis();
            // Taps within 300 ms of the last accepted refresh are dropped. With the last refresh
            // at 10000, a tap at 10200 fails 10300 < 10200, while a tap at 10400 draws a word and
            // becomes the new reference time.
            if( refreshWordTime + 300 < clickTime ){
                myu.rotateViewOneCircle(view);
                refreshRandomWord();
                refreshWordTime = clickTime;
            }
        });


        st.tx(R.id.word_list).st.setOnClickListener( view ->{  myu.click(view); gj.tz(WordListActivity.class);  });
        // Unlocks achievement "5" and opens the TapTap leaderboard before moving on to
        // RankingListActivity.
        st.tx(R.id.imageView_list).st.setOnClickListener( view ->{  myu.click(view);
            TapTapAchievement.unlock("5");
            TapTapLeaderboard.openLeaderboard(this,"YOUR_LEADERBOARD_ID","public");
            gj.tz(RankingListActivity.class);
        });
        st.tx(R.id.imageView_setting).st.setOnClickListener( view ->{   myu.click(view); gj.tz(SettingActivity.class);   });


        initSelectModelButton();

        PlayerManager.updateScore();
    }
    public void refreshRandomWord() {
        // A wordbook with fewer than four words is rejected: the message shows,
        // SelectLibraryActivity goes to gj.tz, gj.gb runs and nothing is drawn.
        if( WordBookManager.getCurrent().getWordList().size() < 4){
            gj.ts("词条量不得小于4，请重新选择");
            gj.tz(SelectLibraryActivity.class);
            gj.gb();
            return;
        }
        // Set on every call so that the speech type matches the book the word comes from.
        tts.setType( WordBookManager.getCurrent().getType() );
        try {
            // 生成随机索引，范围是 0 到 size-1
            int randomIndex = zf.sjs1(0, WordBookManager.getCurrent().getWordList().size() - 1);
            // 取出位于该随机索引处的元素
            Word word = WordBookManager.getCurrent().getWordList().get(randomIndex);
            if(word == null){
                gj.ts("刷新单词失败");
                return;
            }
            gj.sc( JSON.toJSONString( word ));

            wordTextView.zf(word.getWord()) ;
            meanTextView.zf(word.getMean()) ;
            myu.animateIN(wordTextView.st);
            myu.animateIN(meanTextView.st);
            // isFirst is cleared after this check, so every draw after the first is spoken.
            if(!isFirst){
                tts.play(word.getWord()) ;
            }
            isFirst = false;
        } catch (RuntimeException e) {
            gj.sc(e.toString());
            gj.ts("刷新单词失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TapTapAchievement.unregisterCallback(callback);
    }

    private void initSelectModelButton() {
        st.an(R.id.model_sjcc).st.setOnClickListener(v -> {
            myu.click(v);
            gj.tz(SjccModel.class);
        });
        st.an(R.id.model_sdms).st.setOnClickListener(v -> {
            myu.click(v);
            gj.tz(SdModel.class);
        });

    }
}
