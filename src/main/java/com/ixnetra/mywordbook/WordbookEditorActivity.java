/*
 * Lets the user edit the current word book held by WordBookManager. A list shows each word with
 * its meaning. Tapping a row opens a dialog to change that word's word, meaning and note, and an
 * add button opens a dialog for a new word; the book is saved after every accepted edit. onCreate
 * sets the layout, the inset padding, the back handling and the list view. onLayoutCompleted then
 * reads the book's name and word list, binds the adapter and wires the add button, and refresh
 * rewrites the word count label. The static open method starts this screen only when verify
 * passes; otherwise it shows an info dialog.
 */
package com.ixnetra.mywordbook;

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
import com.ixnetra.mywordbook.wordbook.Word;
import com.ixnetra.mywordbook.wordbook.WordBookManager;
import com.taptap.sdk.login.TapTapLogin;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;

public class WordbookEditorActivity extends iApp {

    /**
     * Assigned in onCreate; onLayoutCompleted calls setAdapter on it, so it must be set by then.
     */
    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_wordbook_editor);
        // With edge-to-edge enabled the layout extends under the system bars, so the root view is
        // padded by their insets on every side; the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Registered as enabled and tied to this activity's lifecycle, so back presses run
        // handleOnBackPressed instead of the default back action.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                gj.tz(WordListActivity.class);
                gj.gb();
            }
        });

        listView = findViewById(R.id.word_list);
    }

    @Override
    protected void onLayoutCompleted(ViewGroup view) {
        super.onLayoutCompleted(view);
        st.wb(R.id.name).zf(WordBookManager.getCurrent().getName());

        // The adapter wraps the list returned by getWordList at this point; the add handler below
        // appends to getWordList() and then calls notifyDataSetChanged on this same adapter.
        ArrayAdapter<Word> adapter = new ArrayAdapter<Word>(lei,
                R.layout.item_editor_word, WordBookManager.getCurrent().getWordList()) {
            @Override
            public View getView (int position, View convertView, ViewGroup parent) {
                // A recycled row is reused as it is; a new one is inflated with attachToRoot false
                // because the ListView adds the row itself.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_editor_word, parent, false);
                }

                Word word = getItem(position);

                // A null item leaves the row as it came, including any text a recycled row still
                // holds.
                if (word == null) {
                    return convertView;
                }

                // The row's name label gets the word and its size label gets the meaning; the note
                // appears only in the edit dialog.
                st.wb(convertView, R.id.wordbook_item_name).zf(word.getWord());
                st.wb(convertView, R.id.wordbook_item_size).zf(word.getMean());

                // Set on every bind, so a recycled row's old listener is replaced and the click
                // edits the Word now at this position.
                st.kp(convertView, R.id.wordbook_item_click).st.setOnClickListener(v -> {
                    myu.click(v);

                    Utw dialogHelper = new Utw(lei);
                    // The fields are filled inside this callback because the dialog's custom view
                    // is fetched here; each field starts with the Word's current value.
                    dialogHelper.showDialog(R.layout.utw_editor_update, true, () -> {
                        View dialogView = dialogHelper.getCustomView();

                        bjk word_et = st.bjk(dialogView, R.id.editTextText);
                        word_et.zf(word.getWord());

                        bjk mean_et = st.bjk(dialogView, R.id.editTextText2);
                        mean_et.zf(word.getMean());

                        bjk note_et = st.bjk(dialogView, R.id.editTextText3);
                        note_et.zf(word.getNote());

                        an button = st.an(dialogView, R.id.button);
                        button.st.setOnClickListener(v2 -> {
                            myu.click(v2);
                            // Word and meaning must each hold a non-whitespace character (isBlank
                            // is true for "" and "   "); the note may be empty. On failure an info
                            // dialog appears and the edit dialog stays open with the typed text.
                            if (word_et.zf().isBlank() || mean_et.zf().isBlank()) {
                                new UtwInfo(_APPINFO, "更新失败", "Word与Mean均不能为空");
                                return;
                            }

                            // The Word in the list is changed in place, so notifyDataSetChanged
                            // only has to redraw it. The count label is left alone because the
                            // size does not change, and save then writes the book.
                            word.setWord(word_et.zf());
                            word.setMean(mean_et.zf());
                            word.setNote(note_et.zf());

                            notifyDataSetChanged();

                            dialogHelper.dismissDialog();

                            WordBookManager.getCurrent().save();
                        });
                    });
                });

                return convertView;
            }
        };

        listView.setAdapter(adapter);
        // Runs once here so the count label matches the book when the screen first shows.
        refresh();

        st.an(R.id.editor_add).st.setOnClickListener(v -> {
            myu.click(v);

            Utw dialogHelper = new Utw(lei);

            dialogHelper.showDialog(R.layout.utw_editor_add, true, () -> {
                View dialogView = dialogHelper.getCustomView();

                bjk word_et = st.bjk(dialogView, R.id.editTextText);

                bjk mean_et = st.bjk(dialogView, R.id.editTextText2);

                bjk note_et = st.bjk(dialogView, R.id.editTextText3);


                an button = st.an(dialogView, R.id.button);

                button.st.setOnClickListener(v2 -> {
                    myu.click(v2);
                    String word = word_et.zf();
                    String mean = mean_et.zf();
                    String note = note_et.zf();
                    // Same rule as the update dialog: a blank word or meaning keeps the dialog
                    // open and adds nothing.
                    if (word.isBlank() || mean.isBlank()) {
                        new UtwInfo(_APPINFO, "添加失败", "Word与Mean均不能为空");
                        return;
                    }
                    dialogHelper.dismissDialog();

                    // The new word goes at the end of the list. After saving, refresh updates the
                    // count (a 12-word book now shows 13), and the adapter redraws to show the new
                    // row.
                    WordBookManager.getCurrent().getWordList().add(new Word(word, mean, note));

                    WordBookManager.getCurrent().save();
                    refresh();
                    adapter.notifyDataSetChanged();
                });
            });
        });
    }

    void refresh() {
        // The word_library_size string is used as a format pattern, with the list size as its one
        // argument.
        st.wb(R.id.num).zf(String.format(zy.string(R.string.word_library_size),
                WordBookManager.getCurrent().getWordList().size()));
    }

    /**
     * Fails when TapTapLogin has no current account, or when the current book's author is the
     * literal text "null"; editing needs both checks to pass.
     */
    private static boolean verify () {
        if (TapTapLogin.getCurrentTapAccount() == null) {
            return false;
        }

        if (WordBookManager.getCurrent().getAuthor().equals("null")) {
            return  false;
        }

        return true;
    }

    /**
     * Returns true after passing WordbookEditorActivity to gj.tz. Otherwise it shows an info
     * dialog through the given AppInfo explaining why the book cannot be opened, and returns
     * false.
     */
    public static boolean open (AppInfo _APPINFO) {
        if (verify()) {
            gj.tz(WordbookEditorActivity.class);
            return true;
        }
        new UtwInfo(_APPINFO, "打开失败",
                "系统自带单词本无法编辑 :(\n请新建单词本（编辑器入口右侧）\n或使用他人自建单词本\n");
        return false;
    }
}
