/*
 * Wraps an AlertDialog around an inflated layout. showDialog inflates the layout, shows the dialog
 * and then runs the callback, so the callback and the setters find their views in the freshly
 * inflated view. The setters do nothing before the first show or when an ID is missing. Each
 * showDialog replaces the stored view and dialog, and dismissDialog closes only the latest one.
 */
package com.ixnetra.mywordbook.iyu.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Utw {

    private final Context context; // 上下文
    private AlertDialog alertDialog; // AlertDialog 实例
    private View customView; // 自定义 View

    public Utw(Context context) {
        this.context = context;
    }

    // Getter for alertDialog
    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    // 显示通用对话框
    public void showDialog(int layoutResId, boolean cancelable, Runnable onShowListener) {
        // Inflate 自定义布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent ignores the layout root's own layout parameters.
        customView = inflater.inflate(layoutResId, null);

        // 创建 AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(customView);

        // 创建并显示对话框
        alertDialog = builder.create();

        // 设置是否可取消及点击外部是否关闭
        alertDialog.setCancelable(cancelable);
        // One flag controls both back-key cancelling and closing on a tap outside.
        alertDialog.setCanceledOnTouchOutside(cancelable);
        alertDialog.show();

        // 执行额外的监听器操作（如设置文本和按钮点击）
        if (onShowListener != null) {
            // Runs after show() on the same thread, so the dialog is already displayed when the
            // callback fills in texts and listeners.
            onShowListener.run();
        }
    }


    // 获取自定义 View
    public View getCustomView() {
        return customView;
    }

    // 设置按钮点击事件
    public void setButtonClickListener(int buttonId, View.OnClickListener listener) {
        if (customView != null) {
            Button button = customView.findViewById(buttonId);
            if (button != null) {
                button.setOnClickListener(listener);
            }
        }
    }

    // 设置文本
    public void setText(int textViewId, String text) {
        if (customView != null) {
            TextView textView = customView.findViewById(textViewId);
            if (textView != null) {
                textView.setText(text);
            }
        }
    }

    // 设置按钮文本
    public void setButtonText(int buttonId, String text) {
        if (customView != null) {
            Button button = customView.findViewById(buttonId);
            if (button != null) {
                button.setText(text);
            }
        }
    }

    // 关闭对话框
    public void dismissDialog() {
        // Calling it twice, or before any show, does nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
