/*
 * Builds a book of four entries, one to four, each meaning the word plus "的意思", before every test.
 * Each test then plays a drill from home. The tests read the drill activity's targetWord and
 * correctResponse to choose right or wrong buttons. Both tests check that the drill returns home
 * after four answers, and that the score read after PlayerManager.init is 25.
 */
package com.ixnetra.mywordbook.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnetra.mywordbook.HomeActivity;
import com.ixnetra.mywordbook.Phone;
import com.ixnetra.mywordbook.player.PlayerManager;
import com.ixnetra.mywordbook.wordbook.Word;
import com.ixnetra.mywordbook.wordbook.WordBook;
import com.ixnetra.mywordbook.wordbook.WordBookManager;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Both drills over a book of four entries. */
@RunWith(RobolectricTestRunner.class)
public class DrillTest {
    Phone phone;

    @Before
    public void fourWords() {
        phone = Phone.home();
        WordBook book = WordBookManager.create("Four", "本机玩家", WordBook.Type._word);
        for (String word : new String[] {"one", "two", "three", "four"}) {
            book.getWordList().add(new Word(word, word + "的意思", ""));
        }
    }

    @Test
    public void fourChoiceMovesProgressAndEndsWithSavedScore() {
        phone.tap("model_sjcc");
        SjccModel drill = (SjccModel) phone.top();
        String right = drill.targetWord.getWord();
        // correctResponse counts from 0 while the buttons run select1 to select4, so one is added,
        // and a right answer moves the word's progress from 0 to 1.
        phone.tap("select" + (drill.correctResponse + 1));
        assertEquals(1, PlayerManager.getPlayerData().findWordProgressByWord(right).getProgress());
        String wrong = drill.targetWord.getWord();
        // (c+1)%4+1 is the button after the right one, wrapping round: c=3 means select4 is right,
        // and (3+1)%4+1 gives select1. A wrong answer takes progress to -1.
        phone.tap("select" + ((drill.correctResponse + 1) % 4 + 1));
        assertEquals(-1, PlayerManager.getPlayerData().findWordProgressByWord(wrong).getProgress());
        // no pronunciation template: nothing is fetched and the drill goes on
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), "audio/" + right + ".mp3").exists());
        // The last two questions are answered with select1 whatever is right, since only the end
        // of the drill is checked.
        phone.tap("select1");
        phone.tap("select1");

        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals("本次练习已完毕", ShadowToast.getTextOfLatestToast());
        PlayerManager.init();
        assertEquals(25, PlayerManager.getPlayerData().getScore());
    }

    @Test
    public void memorizeEndsWithScore() {
        phone.tap("model_sdms");
        // The top activity is read again each round, so the current question's fields are used.
        for (int i = 0; i < 4; i++) {
            SdModel drill = (SdModel) phone.top();
            // model chooses the direction: when true the question shows the meaning, otherwise the
            // word.
            assertEquals(drill.model ? drill.targetWord.getMean() : drill.targetWord.getWord(),
                    drill.questionTextview.zf());
            phone.tap("select" + (drill.correctResponse + 1));
        }
        assertTrue(phone.top() instanceof HomeActivity);
        PlayerManager.init();
        assertEquals(25, PlayerManager.getPlayerData().getScore());
    }
}
