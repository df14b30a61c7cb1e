/*
 * Drives the word-list, book-selection, new-book, editor and settings screens through a Phone that
 * starts every test at home. Taps name views by id, and "name=text" first types text into that
 * EditText. Each test checks the printed screen text, the activity on top, or the stored data.
 * Several tests re-run PlayerManager.init or WordBookManager.init before asserting, so the check
 * covers what survives that re-initialisation and not only what is in memory.
 */
package com.ixnetra.mywordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;

import com.ixnetra.mywordbook.iyu.iApp;
import com.ixnetra.mywordbook.player.PlayerManager;
import com.ixnetra.mywordbook.wordbook.Word;
import com.ixnetra.mywordbook.wordbook.WordBook;
import com.ixnetra.mywordbook.wordbook.WordBookManager;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The word list, book selection, a new book, the editor and the settings. */
@RunWith(RobolectricTestRunner.class)
public class WordBookScreensTest {
    Phone phone;

    @Before
    public void home() {
        phone = Phone.home();
    }

    @Test
    public void wordListShowsEachWordsState() {
        // A progress of -3 is what WordProgress labels "[难点]" with colour #9C27B0 (see
        // PlayerRulesTest), so the list row must show that label in that colour.
        PlayerManager.getPlayerData().addProgress("apple", -3);
        phone.tap("word_list");
        assertTrue(phone.screen().contains("name: 基础英语词汇"));
        assertEquals("apple", ((TextView) phone.find("wordbook_item_name")).getText().toString());
        TextView state = (TextView) phone.find("word_item_progress");
        assertEquals("[难点]", state.getText().toString());
        assertEquals(Color.parseColor("#9C27B0"), state.getCurrentTextColor());
    }

    @Test
    public void chosenBookIsCurrentAndStaysSo() {
        // Captured before create, because the later tap picks this book by its index in a list
        // that now also holds Mine.
        WordBook shipped = WordBookManager.getCurrent();
        WordBookManager.create("Mine", "本机玩家", WordBook.Type._word);
        phone.tap("word_list");
        phone.tap("select_book");
        // The selection list prints the shipped book's entry count, 25.
        assertTrue(phone.screen().contains("wordbook_item_size: 词条数：25"));
        // The ".N" suffix picks the Nth row, and N is the shipped book's index in the manager's
        // list, so the tap lands on its row and goes back to home.
        phone.tap("wordbook_item_click." + WordBookManager.getWordBookList().indexOf(shipped));
        assertTrue(phone.top() instanceof HomeActivity);
        phone.tap("back");
        phone.tap("yes");

        // After leaving with back and yes, both inits run again, and the shipped book must still
        // be current.
        PlayerManager.init();
        WordBookManager.init();
        assertEquals("基础英语词汇", WordBookManager.getCurrent().getName());
    }

    @Test
    public void newBookNeedsANameAndOpensInTheEditor() throws Exception {
        phone.tap("word_list");
        phone.tap("wordbook_new");
        // The author field is prefilled with 本机玩家, the name that TapTapAccount.getName returns.
        assertTrue(phone.screen().contains("wordbook_new_author_name: 本机玩家"));
        // Creating with an empty name shows the error, and back dismisses it before the name is
        // typed.
        phone.tap("wordbook_new_create");
        assertTrue(phone.screen().contains("单词本名称不能为空"));
        phone.tap("back");
        phone.tap("wordbook_new_wordbook_name=Mine");
        phone.tap("wordbook_new_create");

        assertTrue(phone.top() instanceof WordbookEditorActivity);
        assertEquals("本机玩家", WordBookManager.getCurrent().getAuthor());
        File saved = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "wordbook/" + WordBookManager.getCurrent().getFileName());
        // The saved book lies under filesDir/wordbook by its file name, and its text must not hold
        // the name "Mine" in plain form.
        assertFalse(Files.readString(saved.toPath()).contains("Mine"));
    }

    @Test
    public void editorAddsAndEditsEntriesThatReadBack() {
        // cat is added straight to the new book, so the editor opens with one entry.
        WordBook mine = WordBookManager.create("Mine", "本机玩家", WordBook.Type._word);
        mine.getWordList().add(new Word("cat", "猫", ""));
        // open is given the top screen's app info and must report success, and settle runs before
        // the first tap.
        assertTrue(WordbookEditorActivity.open(((iApp) phone.top())._APPINFO));
        phone.settle();
        phone.tap("editor_add");
        // A single space as the word, with 狗 as the meaning, is still refused, so a blank word
        // counts as empty.
        phone.tap("editTextText= ");
        phone.tap("editTextText2=狗");
        phone.tap("button");
        assertTrue(phone.screen().contains("Word与Mean均不能为空"));
        phone.tap("back");
        phone.tap("editTextText=dog");
        phone.tap("button");
        // cat plus the accepted dog gives 2 entries.
        assertTrue(phone.screen().contains("num: 词条数：2"));
        // With no index suffix the first row is tapped, which is cat, so its meaning becomes 小猫.
        phone.tap("wordbook_item_click");
        phone.tap("editTextText2=小猫");
        phone.tap("button");

        // After re-init the order holds: cat (now 小猫) at 0 and dog appended at 1.
        WordBookManager.init();
        assertEquals("小猫", WordBookManager.getCurrent().getWordList().get(0).getMean());
        assertEquals("dog", WordBookManager.getCurrent().getWordList().get(1).getWord());
        phone.tap("back");
        assertTrue(phone.top() instanceof WordListActivity);
    }

    @Test
    public void shippedBookRefusesTheEditor() {
        phone.tap("word_list");
        // The shipped book stays on the word list and shows a refusal instead of opening the
        // editor.
        phone.tap("open_edit");
        assertTrue(phone.top() instanceof WordListActivity);
        assertTrue(phone.screen().contains("系统自带单词本无法编辑"));
    }

    @Test
    public void settingsSaveThePronunciationTemplate() {
        phone.tap("imageView_setting");
        // No pronunciation template is set at the start, so the field prints null.
        assertTrue(phone.screen().contains("setting_yp: null"));
        // The template carries a {word} placeholder, and back saves it and returns home, which the
        // re-init then confirms.
        phone.tap("setting_yp=https://example.org/{word}.mp3");
        phone.tap("back");
        assertTrue(phone.top() instanceof HomeActivity);
        PlayerManager.init();
        assertEquals("https://example.org/{word}.mp3", PlayerManager.getPlayerData().getWordTTSApi());
    }
}
