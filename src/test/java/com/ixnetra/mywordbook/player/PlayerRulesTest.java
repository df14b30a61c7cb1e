/*
 * Checks player rules straight on PlayerData, WordProgress and AESUtil, with no runner or screens.
 * It covers the per-day score cap, word labels and colours by progress, the achievement ids that
 * Phone.unlockedWhile records, and an encryption round trip.
 */
package com.ixnetra.mywordbook.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixnetra.mywordbook.Phone;
import com.ixnetra.mywordbook.utility.AESUtil;

import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The rules under the screens: daily scores, word states, achievements 2 and 3, encryption. */
public class PlayerRulesTest {

    @Test
    public void scoreIsCappedPerCalendarDay() {
        PlayerData data = new PlayerData();
        ScoreLog yesterday = new ScoreLog();
        // A log of 90 from yesterday sits in the list, so the cap must count only today's entries.
        yesterday.setDate(new Date(System.currentTimeMillis() - 24L * 3600 * 1000));
        yesterday.setScore(90);
        data.getScoreLogList().add(yesterday);

        data.addScore(20);
        assertEquals(20, data.getScoreToday());
        // 20 and then 90 cap today at 100 (20+80), so the total is 90+100=190. Both of today's
        // adds share one log entry, which makes 2 in the list.
        data.addScore(90);
        assertEquals(100, data.getScoreToday());
        assertEquals(190, data.getScore());
        assertEquals(2, data.getScoreLogList().size());
    }

    @Test
    public void wordStatesFollowProgressAndErrorFlag() {
        WordProgress word = new WordProgress("apple");
        assertEquals("[未学]", word.getStateDescribe());
        word.setProgress(-3);
        assertEquals("[难点]", word.getStateDescribe());
        assertEquals("#9C27B0", word.getStateColor());
        word.setProgress(5);
        assertEquals("[学习中]", word.getStateDescribe());
        word.setProgress(12);
        assertEquals("[掌握]", word.getStateDescribe());
        // Dropping from 12 to 11 gives "[错漏]" in orange. At 10 and then 9 the error flag stays
        // set, and 0 resets the label to "[未学]".
        word.setProgress(11);
        assertEquals("[错漏]", word.getStateDescribe());
        assertEquals("#FF9800", word.getStateColor());
        word.setProgress(10);
        word.setProgress(9);
        assertTrue(word.getError());
        word.setProgress(0);
        assertEquals("[未学]", word.getStateDescribe());
    }

    @Test
    public void achievementsTwoAndThreeUnlockByTheRules() {
        PlayerData data = new PlayerData();
        // Progress 3 and a score of 99 unlock nothing. One more of each, making 4 and 100, unlocks
        // ids "2" and then "3" in that order.
        assertTrue(Phone.unlockedWhile(() -> {
            data.addProgress("apple", 3);
            data.addScore(99);
        }).isEmpty());
        assertEquals(List.of("2", "3"), Phone.unlockedWhile(() -> {
            data.addProgress("apple", 1);
            data.addScore(1);
        }));
    }

    @Test
    public void decryptingWithAnotherKeyGivesNothing() {
        // With a 16-character key the saved text hides the plain JSON. The same key gives it back,
        // and a different key gives "" instead of throwing.
        String saved = AESUtil.encrypt("{\"score\":1}", "0123456789abcdef");
        assertFalse(saved.contains("score"));
        assertEquals("{\"score\":1}", AESUtil.decrypt(saved, "0123456789abcdef"));
        assertEquals("", AESUtil.decrypt(saved, "fedcba9876543210"));
    }
}
