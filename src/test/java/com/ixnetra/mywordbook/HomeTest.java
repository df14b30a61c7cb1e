/*
 * Robolectric tests that drive the app through Phone. Every test except the consent one starts
 * from Phone.home(), then taps views and checks the top activity, screen texts, toasts, log lines
 * under tag "gj", files in the app's files directory, and the player data. They rely on the static
 * state the activities share, WordBookManager and PlayerManager.
 */
package com.ixnetra.mywordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixnetra.mywordbook.player.PlayerManager;
import com.ixnetra.mywordbook.wordbook.Word;
import com.ixnetra.mywordbook.wordbook.WordBook;
import com.ixnetra.mywordbook.wordbook.WordBookManager;
import com.sun.net.httpserver.HttpServer;
import com.taptap.sdk.leaderboard.androidx.TapTapLeaderboard;
import com.taptap.sdk.login.TapTapLogin;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Consent, start-up, Home, the player dialog, exit, pronunciation, the leaderboard and saved data. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The app's files directory, where the tests look for the consent marker, downloaded audio,
     * book files and the save file.
     */
    final File files = RuntimeEnvironment.getApplication().getFilesDir();

    /**
     * True only when some line under tag "gj" equals the text exactly; a partial match does not
     * count.
     */
    static boolean logged(String text) {
        return ShadowLog.getLogsForTag("gj").stream().anyMatch(item -> item.msg.equals(text));
    }

    @Test
    public void consentYesWritesTheMarkerAndStartsAgain() {
        // No "yszc" file is made here, unlike in Phone.home(), so MainActivity must lead to the
        // consent screen.
        Phone phone = new Phone(null);
        assertTrue(phone.start(MainActivity.class) instanceof PrivacyPolicyActivity);
        phone.tap("yes");
        assertTrue(new File(files, "yszc").exists());
        assertTrue(phone.top() instanceof HomeActivity);
    }

    @Test
    public void failedOrCancelledSignInSignsInAgain() {
        // Sign-in ends first in FAIL, then in CANCEL; both times Home must end on top, and the
        // matching message must be logged.
        TapTapLogin.logout(TapTapLogin.Outcome.FAIL);
        assertTrue(Phone.home().top() instanceof HomeActivity);
        assertTrue(logged("登录错误"));
        TapTapLogin.logout(TapTapLogin.Outcome.CANCEL);
        assertTrue(Phone.home().top() instanceof HomeActivity);
        assertTrue(logged("取消登录"));
    }

    @Test
    public void homeShowsAShippedEntryAndDropsQuickRefreshes() {
        Phone phone = Phone.home();
        String word = ((TextView) phone.find("word_word")).getText().toString();
        // The displayed word must exist in the current book, or get() fails the test, and its
        // meaning must be the one displayed.
        Word shown = WordBookManager.getCurrent().getWordList().stream()
                .filter(w -> w.getWord().equals(word)).findFirst().get();
        assertEquals(shown.getMean(), ((TextView) phone.find("word_mean")).getText().toString());

        // Two quick clicks must add exactly one "gj" log line; for example, a count of 12 before
        // must be 13 after.
        int refreshes = ShadowLog.getLogsForTag("gj").size();
        Phone.pause(400);
        phone.find("refresh").performClick();
        phone.find("refresh").performClick();
        phone.settle();
        assertEquals(refreshes + 1, ShadowLog.getLogsForTag("gj").size());
    }

    @Test
    public void clearingStopsTheFlicker() {
        HomeActivity home = (HomeActivity) Phone.home().top();
        // With the choreographer paused, the animation advances only by the looper time that
        // idleFor moves forward.
        ShadowChoreographer.setPaused(true);
        View word = home.findViewById(R.id.word_word);
        home.myu.alphaFlicker(word);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        home.myu.clearAllAnimator(word);
        // The alpha read right after clearing must be exactly the same 300 ms later (zero
        // tolerance).
        float alpha = word.getAlpha();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(alpha, word.getAlpha(), 0f);
    }

    @Test
    public void aBookOfThreeSendsTheUserToSelection() {
        Phone phone = Phone.home();
        // create makes the new book current. The three entries are then added to its live list,
        // one fewer than the four the toast asks for.
        WordBook book = WordBookManager.create("Three", "本机玩家", WordBook.Type._word);
        for (String word : new String[] {"one", "two", "three"}) {
            book.getWordList().add(new Word(word, word, ""));
        }
        assertTrue(phone.start(HomeActivity.class) instanceof SelectLibraryActivity);
        assertEquals("词条量不得小于4，请重新选择", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerDialogShowsAccountAndScores() {
        Phone phone = Phone.home();
        // The 30 points appear both as the total and as today's score, shown against the 100 in
        // the label.
        PlayerManager.getPlayerData().addScore(30);
        phone.tap("imageButton_user");
        assertTrue(phone.screen().contains("textView16: 本机玩家"));
        assertTrue(phone.screen().contains("textView18: 积分：30 今日积分：30/100"));
    }

    @Test
    public void exitConfirmedFinishesEveryActivity() {
        Phone phone = Phone.home();
        phone.tap("back");
        assertTrue(phone.screen().contains("是否要关闭应用？"));
        phone.tap("yes");
        // top() is null once settle has dropped every finishing activity.
        assertNull(phone.top());
    }

    @Test
    public void pronunciationIsDownloadedOnceThenPlayed() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 takes a free port. Every request is counted and gets the same three bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[] {1, 2, 3});
            exchange.close();
        });
        server.start();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a duration of 600000 ms with no preparation delay, and the
        // shadow of each created player is collected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        try {
            Phone phone = Phone.home();
            HomeActivity home = (HomeActivity) phone.top();
            PlayerManager.getPlayerData().setWordTTSApi("http://127.0.0.1/apple.mp3");
            // A template without "{word}" makes getUrl return "error".
            assertEquals("error", home.tts.getUrl("apple"));
            PlayerManager.getPlayerData().setWordTTSApi("http://127.0.0.1:" + server.getAddress().getPort() + "/{word}.mp3");
            assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/apple.mp3", home.tts.getUrl("apple"));
            // Two plays of the same word must cause one HTTP request, a 3-byte audio/apple.mp3
            // file and two players, the second of them started.
            for (int i = 0; i < 2; i++) {
                home.tts.play("apple");
                phone.settle();
            }
        } finally {
            // The server is stopped even when a step inside the try fails.
            server.stop(0);
        }
        assertEquals(1, requests.get());
        assertEquals(3, new File(files, "audio/apple.mp3").length());
        assertEquals(2, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
    }

    @Test
    public void listButtonUnlocksFiveAndRankingLogsUsers() {
        Phone phone = Phone.home();
        // The list button must unlock only achievement "5".
        assertEquals(List.of("5"), Phone.unlockedWhile(() -> phone.tap("imageView_list")));
        assertEquals("YOUR_LEADERBOARD_ID", TapTapLeaderboard.opened);
        assertTrue(phone.top() instanceof RankingListActivity);
        assertTrue(logged("本机玩家"));
    }

    @Test
    public void savedDataIsEncryptedAndReadBack() throws Exception {
        Phone.home();
        // Neither file may hold readable text such as "apple" or "score". PlayerManager.init must
        // still read the score back as 40.
        assertFalse(Files.readString(new File(files, "wordbook/english_basic.json").toPath()).contains("apple"));
        PlayerManager.getPlayerData().addScore(40);
        PlayerManager.save();
        assertFalse(Files.readString(new File(files, "player.save").toPath()).contains("score"));
        PlayerManager.init();
        assertEquals(40, PlayerManager.getPlayerData().getScore());
    }
}
