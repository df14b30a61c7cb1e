/*
 * Runs a timed memory quiz over the current book's exercise list. In each round, refresh hides the
 * answer buttons and shows the target word and two other entries as three word/meaning pairs in
 * shuffled order. A background thread then counts down 3000 steps before replacing the pairs with
 * either the target's meaning or its word. Three buttons then offer the matching word or meaning
 * plus two distractors. select grades the tap, colors the buttons, speaks the target word and
 * posts the next refresh. Once every word has been asked, over adds 25 to the player's score and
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SdModel extends iApp {
    /**
     * Three choice buttons, indexes 0 to 2; correctResponse indexes into this array.
     */
    an[] selectButtons;
    /**
     * Cleared on the first tap of a round so later taps are ignored until refresh sets it again.
     */
    boolean canClick;
    int correctResponse;
    wb questionTextview;
    Word targetWord;
    List<Word> wordList;
    int max = 20;
    /**
     * Rounds started so far. After refresh increments it, the target is wordList.get(gameCount -
     * 1); when it equals wordList.size() the game ends.
     */
    int gameCount;
    TTS tts;
    wb countTextView;
    wb timeTextView;
    /**
     * When true the prompt shows the meaning and the buttons show words; when false it is the
     * reverse. It is chosen again every round.
     */
    boolean model;

    public SdModel() {
        super();
        canClick = true;
        gameCount = 0;
        model = true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_sd_model);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        tts = new TTS(_APPINFO);
        tts.setType(WordBookManager.getCurrent().getType());

        // The exercise list is requested with max (20); its size, not max, sets the number of
        // rounds.
        wordList = WordBookManager.getCurrent().getExerciseWordList(max);
    }

    @Override
    protected void onLayoutCompleted(ViewGroup view) {
        super.onLayoutCompleted(view);
        questionTextview = st.wb(R.id.question);
        countTextView = st.wb(R.id.count);
        timeTextView = st.wb(R.id.time);
        // The countdown label starts hidden; refresh animates it in at the start of each round.
        timeTextView.st.setVisibility(View.INVISIBLE);
        selectButtons = new an[3];
        selectButtons[0] = st.an(R.id.select1);
        selectButtons[1] = st.an(R.id.select2);
        selectButtons[2] = st.an(R.id.select3);
        for (int i = 0; i < selectButtons.length; i++) {
            final int I = i;
            // Each listener captures its own copy of the index, so button i always calls
            // select(i).
            selectButtons[i].st.setOnClickListener(v -> {
                myu.click(v);
                select(I);
            });
        }
        refresh();
    }

    /**
     * Grades one tap. Only the chosen and correct buttons stay; the correct one gets a green
     * border and a wrong choice a red one, and the target word is spoken whatever the answer. No
     * player progress is recorded here, unlike SjccModel.select.
     */
    private void select (int response) {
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
        // The wait runs off the UI thread, with gj.zt given 1000 after a correct answer and 3000
        // after a wrong one. refresh is then posted back to the UI thread because it changes
        // views.
        new Thread(() -> {
            gj.zt(isCorrect ? 1000 : 3000);
            runOnUiThread(this::refresh);
        }).start();
    }

    private void refresh () {
        // Checked before the next word is drawn. With 20 words, the call after the 20th round
        // reaches over instead of reading past the list.
        if (gameCount == wordList.size()) {
            over();
            return;
        }

        canClick = true;

        // Resets last round's red or green borders, and animates out any button not INVISIBLE so
        // no choice is offered while the pairs are on screen.
        for (an button : selectButtons) {
            button.bj(R.drawable.border);
            if (button.st.getVisibility() != View.INVISIBLE) {
                myu.animateOUT(button.st);
            }
        }

        model = zf.sjs(0, 1) == 0;

        targetWord = wordList.get(gameCount);
        gameCount++;

        myu.animateIN(questionTextview.st);

        //生成随机数
        int[] nums = new int[2];
        // Draws two distractor indexes. Any draw equal to the target index gameCount - 1 is drawn
        // again, and the pair restarts when both match, so the three pairs shown are distinct list
        // entries.
        while (true) {
            for (int i = 0; i < nums.length; i++) {
                int t;
                do {
                    t = zf.sjs1(0, wordList.size() - 1);
                } while (t == gameCount - 1);
                nums[i] = t;
            }
            if (nums[0] != nums[1]) {
                break;
            }
        }

        // Shuffles only the display order of the pairs: for target index 4 and distractors 7 and
        // 1, {4, 7, 1} may become {7, 4, 1}. Which button is correct is chosen separately below.
        int[] pairOrder = new int[]{
                gameCount - 1,
                nums[0],
                nums[1]
        };
        shuffleArray(pairOrder);

        questionTextview.zf(String.format("%s\n%s\n\n%s\n%s\n\n%s\n%s\n",
                wordList.get(pairOrder[0]).getWord(), wordList.get(pairOrder[0]).getMean(),
                wordList.get(pairOrder[1]).getWord(), wordList.get(pairOrder[1]).getMean(),
                wordList.get(pairOrder[2]).getWord(), wordList.get(pairOrder[2]).getMean()));

        // The correct answer goes on a separately drawn button index; the other two buttons take
        // nums[0] and then nums[1] in button order.
        correctResponse = zf.sjs1(0, 2);

        selectButtons[correctResponse].zf(model ? targetWord.getWord() : targetWord.getMean());

        int distractorIndex = 0;
        for (int i = 0; i < selectButtons.length; i++) {
            if (i != correctResponse) {
                selectButtons[i].zf(model ? wordList.get(nums[distractorIndex]).getWord() : wordList.get(nums[distractorIndex]).getMean());
                distractorIndex++;
            }
        }

        myu.animateIN(timeTextView.st);

        // Countdown off the UI thread: 3000 label updates, from "3.00 s" at I = 3000 down to "0.00
        // s" at I = 1, since 0.001 rounds to 0.00. Each update is posted to the UI thread.
        new Thread(() -> {
            for (int i = 3000; i > 0; i--) {
                int I = i;
                runOnUiThread(() -> timeTextView.zf(String.format("%.2f s", (float) I /1000)));
                gj.zt(1);
            }
            // After the countdown, the pairs give way to a single prompt and the buttons appear.
            // The progress label shows the round just started, for example 3 of 20.
            runOnUiThread(() -> {
                myu.animateOUT(timeTextView.st);
                for (an button : selectButtons) {
                    myu.animateIN(button.st);
                }
                countTextView.zf(String.format(zy.string(R.string.progress), gameCount, wordList.size()));
                if (model) {
                    questionTextview.zf(targetWord.getMean());
                } else {
                    questionTextview.zf(targetWord.getWord());
                }
            });
        }).start();
    }

    private void over () {
        // Every finished session adds 25 to the score, however many answers were right.
        PlayerManager.getPlayerData().addScore(25);
        PlayerManager.save();
        gj.ts("本次练习已完毕");
        gj.tz(HomeActivity.class);
        gj.gb();
    }

    /**
     * Shuffles in place by copying into a boxed list for Collections.shuffle and writing the
     * result back; only the order changes.
     */
    public static void shuffleArray(int[] array) {
        List<Integer> list = new ArrayList<>();
        for (int value : array) {
            list.add(value);
        }
        Collections.shuffle(list);
        for (int i = 0; i < array.length; i++) {
            array[i] = list.get(i);
        }
    }
}
