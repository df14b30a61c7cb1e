/*
 * Lists every loaded word book with its name and entry count, and a tap on a row makes that book
 * current through WordBookManager.select before HomeActivity is passed to gj.tz. The list view is
 * found in onCreate and filled in onLayoutCompleted.
 */
package com.ixnetra.mywordbook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixnetra.mywordbook.iyu.iApp;
import com.ixnetra.mywordbook.wordbook.WordBook;
import com.ixnetra.mywordbook.wordbook.WordBookManager;

/**
 * Every word book with its size; choosing one makes it current and goes back Home.
 */
public class SelectLibraryActivity extends iApp {

    ListView listView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_select_library);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        listView = findViewById(R.id.wordbook_list);
    }

    @Override
    protected void onLayoutCompleted(ViewGroup view) {
        super.onLayoutCompleted(view);
        // The adapter is given WordBookManager's own static list, so it shows the books held there
        // when the layout completes.
        listView.setAdapter(new ArrayAdapter<WordBook>(lei,
                R.layout.item_wordbook, WordBookManager.getWordBookList()) {
            @Override
            public View getView (int position, View convertView, ViewGroup parent) {
                // A recycled row is reused when the list offers one, and item_wordbook is inflated
                // only otherwise. attachToRoot is false because the ListView adds the row itself.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_wordbook, parent, false);
                }
                WordBook wordBook = getItem(position);

                st.wb(convertView, R.id.wordbook_item_name).zf(wordBook.getName());
                // The size label is the word_library_size format filled with the entry count. For
                // example, a book of 120 words is formatted with 120.
                st.wb(convertView, R.id.wordbook_item_size).zf(String.format(zy.string(R.string.word_library_size),
                        wordBook.getWordList().size()));
                // The listener is set again on every getView, so a recycled row always acts on the
                // book now at its position.
                st.kp(convertView, R.id.wordbook_item_click).st.setOnClickListener(v -> {
                    myu.click(v);
                    // Records the book's file name in the player data and saves it;
                    // WordBookManager.init matches that name to pick the current book.
                    WordBookManager.select(wordBook);
                    gj.tz(HomeActivity.class);
                    gj.gb();
                });
                return convertView;
            }
        });
    }
}
