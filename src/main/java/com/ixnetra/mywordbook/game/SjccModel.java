/*
 * Runs a four-choice quiz over the current book's exercise list. In each round, refresh restores
 * the buttons and picks whether the prompt is the target's meaning or its word. It then fills the
 * buttons with the matching word or meaning plus three distinct distractors. select grades the
 * tap, colors the buttons, speaks the target word, adds 1 or -1 to the player's progress for that
 * word and posts the next refresh. After the last word, over adds 25 to the player's score and
 * saves it.
 */
package com.ixnetra.mywordbook.game;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixnetra.mywordbook.HomeActivity;
import com.ixnetra.mywordbook.R;
import com.ixnetra.mywordbook.iyu.iApp;
import com.ixnetra.mywordbook.player.PlayerManager;
import com.ixnetra.mywordbook.utility.TTS;
import com.ixnetra.mywordbook.wordbook.Word;
import com.ixnetra.mywordbook.wordbook.WordBookManager;

import i.runlibrary.app.v.an;
import i.runlibrary.app.v.wb;

import java.util.List;

public class SjccModel extends iApp {
    /**
     * Four choice buttons, indexes 0 to 3; correctResponse indexes into this array.
     */
    an[] selectButtons;
    int correctResponse;
    int gameCount;
    wb questionTextView;
    wb countTextView;
    Word targetWord;
    List<Word> wordList;
    TTS tts;
    int max = 20;
    boolean model;
    /**
     * False from the first tap until the next refresh, so each round takes one answer.
     */
    boolean canClick;

    public SjccModel() {
        super();
        gameCount = 0;
        model = true;
        canClick = true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sjcc_model);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        tts = new TTS(_APPINFO);
        tts.setType(WordBookManager.getCurrent().getType());

        // The number of rounds comes from this list's size; max (20) is only what is requested.
        wordList = WordBookManager.getCurrent().getExerciseWordList(max);
    }

    @Override
    protected void onLayoutCompleted(ViewGroup view) {
        super.onLayoutCompleted(view);
        questionTextView = st.wb(R.id.question);
        countTextView = st.wb(R.id.count);
        selectButtons = new an[4];
        selectButtons[0] = st.an(R.id.select1);
        selectButtons[1] = st.an(R.id.select2);
        selectButtons[2] = st.an(R.id.select3);
        selectButtons[3] = st.an(R.id.select4);

        for (int i = 0; i < selectButtons.length; i++) {
            final int I = i;
            // Each listener keeps its own copy of the index I, so button i calls select(i).
            selectButtons[i].st.setOnClickListener(v -> {
                myu.click(v);
                select(I);
            });
        }
        refresh();
    }

    private void over () {
        PlayerManager.getPlayerData().addScore(25);
        PlayerManager.save();
        gj.ts("本次练习已完毕");
        gj.tz(HomeActivity.class);
        gj.gb();
    }

    private void refresh () {
        // Checked before the next target is drawn, so the game ends once every listed word has had
        // a round.
        if (gameCount == wordList.size()) {
            over();
            return;
        }

        canClick = true;

        // Resets last round's colored borders and brings back any button select animated out (any
        // not VISIBLE).
        for (an button : selectButtons) {
            button.bj(R.drawable.border);
            if (button.st.getVisibility() != View.VISIBLE) {
                myu.animateIN(button.st);
            }
        }

        model = zf.sjs(0, 1) == 0;

        targetWord = wordList.get(gameCount);
        gameCount++;
        // Shows the round just started, for example 1 of 20 on the first round, since gameCount is
        // incremented first.
        countTextView.zf(String.format(zy.string(R.string.progress), gameCount, wordList.size()));

        if (model) {
            questionTextView.zf(targetWord.getMean());
        } else {
            questionTextView.zf(targetWord.getWord());
        }

        myu.animateIN(questionTextView.st);

        //生成随机数
        int[] nums = new int[3];
        // Draws three distractor indexes. Each is drawn again if it equals the target index
        // gameCount - 1, and the whole set is redrawn until all three differ, so the four choices
        // come from four different entries.
        while (true) {
            for (int i = 0; i < nums.length; i++) {
                int t;
                do {
                    t = zf.sjs1(0, wordList.size() - 1);
                } while (t == gameCount - 1);
                nums[i] = t;
            }
            if (nums[0] != nums[1] && nums[1] != nums[2] && nums[0] != nums[2]) {
                break;
            }
        }

        // The correct answer goes on a drawn button index; the other three buttons take nums[0],
        // nums[1] and nums[2] in button order.
        correctResponse = zf.sjs1(0, 3);

        selectButtons[correctResponse].zf(model ? targetWord.getWord() : targetWord.getMean());

        int distractorIndex = 0;
        for (int i = 0; i < selectButtons.length; i++) {
            if (i != correctResponse) {
                selectButtons[i].zf(model ? wordList.get(nums[distractorIndex]).getWord() : wordList.get(nums[distractorIndex]).getMean());
                distractorIndex++;
            }
        }
    }

    /**
     * Same grading as SdModel.select, plus a progress change for the target word: +1 on a correct
     * tap, -1 on a wrong one.
     */
    void select(int response) {
        if (!canClick) {
            return;
        }

        canClick = false;

        boolean isCorrect = response == correctResponse;

        for (int i = 0; i < selectButtons.length; i++) {
            if (i != response && i != correctResponse) {
                myu.animateOUT(selectButtons[i].st);
            }
        }

        if (!isCorrect) {
            selectButtons[response].bj(R.drawable.border_red);
        }
        selectButtons[correctResponse].bj(R.drawable.border_green);
        tts.play(targetWord.getWord());
        if (isCorrect) {
            PlayerManager.getPlayerData().addProgress(targetWord.getWord(), 1);
        } else {
            PlayerManager.getPlayerData().addProgress(targetWord.getWord(), -1);
        }
        // Waits off the UI thread, with gj.zt given 1000 after a right answer and 3000 after a
        // wrong one. refresh is then posted back to the UI thread.
        new Thread(() -> {
            gj.zt(isCorrect ? 1000 : 3000);
            runOnUiThread(this::refresh);
        }).start();
    }
}
