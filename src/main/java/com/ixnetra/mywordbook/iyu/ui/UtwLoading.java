/*
 * Loading dialog on the utw_loading layout: show() opens it with an empty callback and hide()
 * dismisses it. A second show() before hide() opens another dialog, and hide() closes only the
 * newest.
 */
package com.ixnetra.mywordbook.iyu.ui;

import com.ixnetra.mywordbook.R;
import com.ixnetra.mywordbook.iyu.Myu;

import i.runlibrary.app.AppInfo;

public class UtwLoading extends Myu {
    Utw dialog;
    public UtwLoading(AppInfo appInfo) {
        super(appInfo);
        dialog = new Utw(appInfo.c);
    }

    public void show() {
        // Not cancelable: only hide() closes it.
        dialog.showDialog(R.layout.utw_loading, false, () -> {
        });
    }

    public void hide() {
        dialog.dismissDialog();
    }
}
