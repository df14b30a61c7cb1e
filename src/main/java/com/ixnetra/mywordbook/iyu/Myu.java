/*
 * Bundles helper objects built from one AppInfo with small view effects, lenient JSON parsing, a
 * threaded typewriter and story-file loading. The constructor stores the AppInfo and rebuilds the
 * static helper fields, which every Myu instance and subclass shares, so the most recently
 * constructed Myu decides what they point to. All animation methods except alphaFlicker drive the
 * view's ViewPropertyAnimator. alphaFlicker instead stores its ObjectAnimator in the view tag for
 * clearAllAnimator to cancel. Story reads through the static wj, so a Myu must be built before it
 * is used.
 */
package com.ixnetra.mywordbook.iyu;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ixnetra.mywordbook.base.yixiao.wj;
import com.ixnetra.mywordbook.base.yixiao.zf;
import com.ixnetra.mywordbook.base.yixiao.zy;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;

import org.json.JSONArray;
import org.json.JSONObject;

public class Myu {
    public AppInfo _APPINFO;
    public static wj wj;
    public static st st;
    public static gj gj;
    public static sj sj;
    public static wl wl;
    public static zf zf;
    public static xt xt;
    public static zy zy;
    public Context lei;

    // 创建 JSON 对象的方法
    public JSONObject CreateJsonObj(String jsonString) {
        try {
            // Any exception thrown while parsing is swallowed and an empty object returned, so
            // callers cannot tell bad input from an empty JSON object.
            return new JSONObject(jsonString);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    // 创建 JSON 数组的方法
    public JSONArray CreateJsonArr(String jsonString) {
        // Same rule for arrays: any parse failure yields an empty array.
        try {
            return new JSONArray(jsonString);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    public Myu(AppInfo appInfo) {
        this._APPINFO = appInfo;
        gj = new gj(appInfo);
        xt = new xt(appInfo);
        st = new st(appInfo);
        wj = new wj(appInfo);
        wl = new wl(appInfo);
        zf = new zf(appInfo);
        sj = new sj(appInfo);
        this.lei = appInfo.c;
        zy = new zy(appInfo.a);
    }

    // 点击动画方法
    public void click(View view) {
        // Plays the shared click sound through iApp, so the SoundPool must already exist from an
        // iApp onCreate; then shrinks the view to 90% over 100 ms and scales it back to full size.
        iApp.sound(iApp.soundClick);
        view.animate()
                .scaleX(0.9f) // X 轴缩小
                .scaleY(0.9f) // Y 轴缩小
                .setDuration(100)
                .withEndAction(() -> view.animate() // 动画结束后的操作
                        .scaleX(1f) // X 轴恢复
                        .scaleY(1f)); // Y 轴恢复
    }

    // 渐变闪烁方法
    public void alphaFlicker(View view) {
        // Fades 0→1 over 1 s, then back, until clearAllAnimator cancels it: a full blink is 2 s.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        // Overwrites any tag the view already carries; clearAllAnimator finds the animator only
        // here.
        view.setTag(animator); // 供 clearAllAnimator 取消
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    // 清除所有动画方法
    public void clearAllAnimator(View view) {
        // clearAnimation stops only legacy view Animations, which is why the flicker needs the tag
        // check; cancelling leaves alpha wherever the flicker had reached, and the tag still holds
        // the cancelled animator.
        view.clearAnimation(); // 清除所有动画
        if (view.getTag() instanceof ObjectAnimator) {
            ((ObjectAnimator) view.getTag()).cancel(); // 取消 alphaFlicker 的属性动画
        }
    }

    // 进入动画方法
    public void animateIN(View view) {
        // Resetting alpha to 0 and forcing VISIBLE makes the fade start fully transparent even for
        // a hidden view; a GONE view, for example, appears at once and reaches full opacity after
        // 100 ms.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE); // 确保视图可见
        view.animate()
                .alpha(1f)
                .setDuration(100)
                .withEndAction(() -> view.setVisibility(View.VISIBLE));
    }

    // 退出动画方法
    public void animateOUT(View view) {
        view.setAlpha(1f);
        // Ends at INVISIBLE rather than GONE, so the view keeps its layout space after fading.
        view.animate()
                .alpha(0f)
                .setDuration(100) // 设置动画持续时间
                .withEndAction(() -> view.setVisibility(View.INVISIBLE)); // 动画结束后设置视图不可见
    }

    // 旋转一圈
    public void rotateViewOneCircle(View view) {
        // rotation(360f) is an absolute target, so the reset to 0 at the end lets the next call
        // spin again; without it a second call would already sit at 360 and not move. 360 ms at
        // linear speed is one degree per millisecond.
        view.animate()
                .rotation(360f) // 旋转 360 度
                .setDuration(360) // 设置动画持续时间
                .setInterpolator(new LinearInterpolator()) // 设置匀速旋转
                .withEndAction(() -> view.setRotation(0)) // 动画结束后重置旋转角度
                .start();
    }

    // 同步头尾退出进入动画
    public void animateSync(View viewOut, View viewIn) {
        // Both start together, giving a 100 ms crossfade in which viewOut fades while viewIn
        // appears.
        animateOUT(viewOut);
        animateIN(viewIn);
    }

    // 打字机效果
    public void typewriter(wb textView, String content) {
        // Clears the text, then a new thread walks the characters, passing each append to gj.jmxc
        // and calling gj.zt(100) between them. Each step appends to whatever the view holds at
        // that moment, so two overlapping calls on one view interleave their characters; a null
        // content throws before the thread starts.
        textView.zf("");
        char[] characters = content.toCharArray();
        Thread typeThread = new Thread(() -> {
            for (char character : characters) {
                gj.jmxc(() -> textView.zf(textView.zf() + String.valueOf(character)));
                gj.zt(100);
            }
        });
        typeThread.start();
    }

    // 在界面线程输出文本
    public void log(String text) {
        gj.jmxc(() -> gj.ts(text));
    }


    // 剧情管理器
    public static class Story {
        static String getStory(String story) {
            final String path = String.format("@game/story/%s", story);
            if (!wj.cz(path)) {
                throw new RuntimeException("获取剧情内容失败");
            } else {
                return wj.dqwb(path);
            }
        }
    }
}
