/*
 * Two-button confirmation dialog on Utw with the utw_dialog layout; it extends Myu to reuse its
 * click effect. Each button plays that effect, runs its callback, then closes the dialog.
 */
package com.ixnetra.mywordbook.iyu.ui;

import com.ixnetra.mywordbook.R;
import com.ixnetra.mywordbook.iyu.Myu;

import i.runlibrary.app.AppInfo;

public class UtwAlertDialog extends Myu {
    Utw dialog;
    public UtwAlertDialog(AppInfo appInfo) {
        super(appInfo);
        dialog = new Utw(appInfo.c);
    }

    // 弹窗
    public void showDialog(String title, String content, Boolean cancelable, final Runnable yesClick, final Runnable noClick) {
        // yesClick and noClick must not be null, because a tap calls run() before dismissDialog;
        // cancelable is unboxed, so null throws.
        dialog.showDialog(R.layout.utw_dialog, cancelable, () -> {
            dialog.setText(R.id.title, title);
            dialog.setText(R.id.content, content);
            dialog.setButtonClickListener(R.id.yes, v -> {
                click(v);
                yesClick.run();
                dialog.dismissDialog();
            });
            dialog.setButtonClickListener(R.id.no, v -> {
                click(v);
                noClick.run();
                dialog.dismissDialog();
            });
        });
    }

}
