/*
 * Loads the pronunciation URL template from the player data into an edit field. On back, it writes
 * the field's text back, saves the player data and passes HomeActivity to gj.tz. The back callback
 * is registered in onCreate but reads ypEditText, which is bound only in onLayoutCompleted, so the
 * field must be bound before back is pressed.
 */
package com.ixnetra.mywordbook;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ixnetra.mywordbook.iyu.iApp;
import com.ixnetra.mywordbook.player.PlayerManager;

import i.runlibrary.app.v.bjk;

/**
 * Edits the online pronunciation template (an http URL with "{word}"); back saves it and goes Home.
 */
public class SettingActivity extends iApp {

    bjk ypEditText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_setting);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // This callback is the only place here that writes the template, so leaving the screen
        // another way keeps the old value.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                PlayerManager.getPlayerData().setWordTTSApi(ypEditText.zf());
                PlayerManager.save();
                gj.tz(HomeActivity.class);
                gj.gb();
            }
        });
    }

    @Override
    protected void onLayoutCompleted(ViewGroup layout) {
        super.onLayoutCompleted(layout);
        ypEditText = st.bjk(layout, R.id.setting_yp);
        // The field is refilled from the player data each time the layout completes.
        ypEditText.zf(PlayerManager.getPlayerData().getWordTTSApi());
    }
}
