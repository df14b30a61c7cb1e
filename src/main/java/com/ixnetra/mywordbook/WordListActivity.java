/*
 * Shows the current word book's name and entries. Each row shows the word, its meaning and a
 * learning state that is looked up in the player data by the word's text and coloured by that
 * state. Buttons open the editor, start a new book through a dialog, or go to
 * SelectLibraryActivity, and back passes HomeActivity to gj.tz. All views and listeners are wired
 * in onLayoutCompleted, after onCreate has found the list view.
 */
package com.ixnetra.mywordbook;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixnetra.mywordbook.iyu.iApp;
import com.ixnetra.mywordbook.iyu.ui.Utw;
import com.ixnetra.mywordbook.iyu.ui.UtwInfo;
import com.ixnetra.mywordbook.player.PlayerManager;
import com.ixnetra.mywordbook.player.WordProgress;
import com.ixnetra.mywordbook.wordbook.Word;
import com.ixnetra.mywordbook.wordbook.WordBook;
import com.ixnetra.mywordbook.wordbook.WordBookManager;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.wb;

/**
 * The current word book's entries, each with its word's learning state, and the ways to edit, make
 * and switch word books.
 */
public class WordListActivity extends iApp {

    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_word_list);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                gj.tz(HomeActivity.class);
                gj.gb();
            }
        });

        listView = findViewById(R.id.word_list);
    }

    @Override
    protected void onLayoutCompleted(ViewGroup view) {
        super.onLayoutCompleted(view);
        // Needs a current book: getCurrent() returns null when WordBookManager.init loaded no
        // readable book.
        st.wb(R.id.name).zf(WordBookManager.getCurrent().getName());

        // The adapter reads the current book's own word list, not a copy.
        listView.setAdapter(new ArrayAdapter<Word>(lei,
                R.layout.item_word, WordBookManager.getCurrent().getWordList()) {
            @Override
            public View getView (int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_word, parent, false);
                }
                Word word = getItem(position);
                // Progress is looked up by the word's text only; no book is passed.
                WordProgress wordProgress = PlayerManager.getPlayerData().findWordProgressByWord(word.getWord());

                st.wb(convertView, R.id.wordbook_item_name).zf(word.getWord());
                st.wb(convertView, R.id.wordbook_item_size).zf(word.getMean());
                wb state = st.wb(convertView, R.id.word_item_progress);
                state.zf(wordProgress.getStateDescribe());
                // getStateColor must return a form Color.parseColor accepts, such as "#RRGGBB";
                // any other string makes parseColor throw IllegalArgumentException.
                state.st.setTextColor(Color.parseColor(wordProgress.getStateColor()));
                return convertView;
            }
        });

        st.an(R.id.open_edit).st.setOnClickListener(v -> {
            myu.click(v);
            // gj.gb() runs only when WordbookEditorActivity.open returns true; on false nothing
            // more happens here.
            if (WordbookEditorActivity.open(_APPINFO)) {
                gj.gb();
            }
        });
        st.an(R.id.wordbook_new).st.setOnClickListener(v -> {
            myu.click(v);
            showNewWordBookDialog();
        });
        st.an(R.id.select_book).st.setOnClickListener(v -> {
            myu.click(v);
            // Unlike the edit and back paths, gj.gb() is not called here.
            gj.tz(SelectLibraryActivity.class);
        });
    }

    /**
     * Makes a word book by the signed-in account; it becomes current and the editor opens for it.
     */
    void showNewWordBookDialog() {
        Utw utw = new Utw(lei);
        utw.showDialog(R.layout.utw_wordbook_new, true, () -> {
            View dialogView = utw.getCustomView();
            // The account's avatar and name are used without a null check, so a signed-in account
            // is expected when the dialog opens.
            TapTapAccount account = TapTapLogin.getCurrentTapAccount();
            st.tx(dialogView, R.id.wordbook_new_author_img).tx(account.getAvatar());
            st.wb(dialogView, R.id.wordbook_new_author_name).zf(account.getName());

            // Each tap moves to the next type.
            an typeButton = st.an(dialogView, R.id.wordbook_new_wordbook_class);
            typeButton.zf(WordBook.Type._word.name());
            typeButton.st.setOnClickListener(v -> {
                myu.click(v);
                WordBook.Type[] types = WordBook.Type.values();
                // The ordinal wraps with the modulus. With two types, _word (0) becomes (0+1)%2 =
                // 1, which is _other, and _other becomes (1+1)%2 = 0, which is _word. The button
                // text is the only record of the choice and is read back with valueOf.
                typeButton.zf(types[(WordBook.Type.valueOf(typeButton.zf()).ordinal() + 1) % types.length].name());
            });

            bjk nameEditText = st.bjk(dialogView, R.id.wordbook_new_wordbook_name);
            st.an(dialogView, R.id.wordbook_new_create).st.setOnClickListener(v -> {
                myu.click(v);
                // isBlank rejects both an empty name and a whitespace-only one such as "  ". The
                // dialog then stays open and nothing is created.
                if (nameEditText.zf().isBlank()) {
                    new UtwInfo(_APPINFO, "新建失败", "单词本名称不能为空");
                    return;
                }
                // create saves the book, adds it to the manager's list and makes it current, so it
                // is the current book when WordbookEditorActivity.open runs.
                WordBookManager.create(nameEditText.zf(), account.getName(), WordBook.Type.valueOf(typeButton.zf()));
                utw.dismissDialog();
                if (WordbookEditorActivity.open(_APPINFO)) {
                    gj.gb();
                }
            });
        });
    }
}
