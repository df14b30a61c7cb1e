/*
 * Information dialog that shows itself from the constructor: building one hands showDialog to
 * gj.jmxc, which fills the title and message into the cancelable utw_info layout.
 */
package com.ixnetra.mywordbook.iyu.ui;

import com.ixnetra.mywordbook.R;
import com.ixnetra.mywordbook.iyu.Myu;

import i.runlibrary.app.AppInfo;

public class UtwInfo extends Myu {
    Utw dialog;
    public UtwInfo(AppInfo appInfo, String title, String message) {
        super(appInfo);
        dialog = new Utw(appInfo.c);
        gj.jmxc(() -> showDialog(title, message));
    }

    private void showDialog(String title, String message) {
        // Cancelable with no button handlers, so the back key or a tap outside is the way to close
        // it.
        dialog.showDialog(R.layout.utw_info, true, () -> {
            dialog.setText(R.id.title, title);
            dialog.setText(R.id.content, message);
        });
    }
}
