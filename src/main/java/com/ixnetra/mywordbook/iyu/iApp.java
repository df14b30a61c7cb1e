/*
 * Base activity for the app's screens. onCreate registers the screen with AtyContainer and builds
 * an AppInfo, the static helper fields and a Myu. It then sets a full-screen immersive window,
 * creates one SoundPool for all screens, checks the signing certificate, and posts
 * onLayoutCompleted for subclasses. attachBaseContext pins the font scale to 1, and onDestroy
 * unregisters the screen. Each new activity rebuilds the static helpers, so they follow the most
 * recently created screen.
 */
package com.ixnetra.mywordbook.iyu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.ixnetra.mywordbook.R;
import com.ixnetra.mywordbook.base.yixiao.wj;
import com.ixnetra.mywordbook.base.yixiao.zf;
import com.ixnetra.mywordbook.base.yixiao.zy;
import com.taptap.sdk.achievement.TapTapAchievement;

import i.runlibrary.app.AppInfo;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.st;
import i.runlibrary.app.wl;
import i.runlibrary.app.xt;

import java.security.MessageDigest;

public abstract class iApp extends AppCompatActivity {
    public static gj gj;
    public static wj wj;
    public static st st;
    public static sj sj;
    public static wl wl;
    public static xt xt;
    public static zy zy;
    public static zf zf;
    public Myu myu;
    public final Activity lei = this;
    public AppInfo _APPINFO;                    // 包信息管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with removeActivity in onDestroy so finishAllActivity can reach this screen.
        AtyContainer.getInstance().addActivity(this);
        _APPINFO = new AppInfo(this, this);
        // These static helpers are overwritten from this activity's AppInfo, replacing the ones
        // built by earlier screens that are still alive.
        gj = new gj(this._APPINFO);
        xt = new xt(this._APPINFO);
        st = new st(this._APPINFO);
        wj = new wj(this._APPINFO);
        wl = new wl(this._APPINFO);
        zf = new zf(this._APPINFO);
        sj = new sj(this._APPINFO);
        zy = new zy(lei);
        // The Myu constructor rebuilds its own static helpers from the same AppInfo.
        myu = new Myu(_APPINFO);
        // Enter animation R.anim.in with no exit animation for the previous screen; onResume
        // applies it again.
        lei.overridePendingTransition(R.anim.in, 0);
        // Hides the status and navigation bars in sticky immersive mode, where a swipe brings them
        // back only briefly; on API 30 and later the decor also stops fitting system windows, so
        // content can draw behind the bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        try {
            // The pool is static, so only the first activity builds it and later screens reuse it
            // and its click sound; load() is asynchronous, so soundClick plays only once loading
            // has finished.
            if (soundPool == null) { // 全部界面共用一个实例
                soundPool = new SoundPool.Builder().setMaxStreams(5).build();
                soundClick = soundPool.load(this, R.raw.click, 1);
            }
        } catch (RuntimeException e) {
            gj.sc(e.toString());
        }
        // 验证APP签名
        if (verifySignature(lei)) {
            gj.ts("您现在使用的是盗版应用！请前往正规渠道下载本应用！");
            gj.xszm();
            gj.gb();
        }
        ViewGroup rootView = findViewById(android.R.id.content);
        // post runs onLayoutCompleted later on the main thread, after onCreate has returned and
        // the content view is attached.
        rootView.post(() -> onLayoutCompleted(rootView));
    }

    // 布局完成后调用，子类可在此初始化内容
    protected void onLayoutCompleted(ViewGroup activityRootView) {}

    // 以下方法用于解决不同手机的字体大小显示不一样的问题
    @Override
    protected void attachBaseContext(Context newBase) {
        // Every screen gets a context whose configuration forces fontScale 1.0, so on a device set
        // to 1.3 sp text still renders at 1.0.
        super.attachBaseContext(getConfigurationContext(newBase));
    }

    private static Context getConfigurationContext(Context context) {
        // fontScale is written on the configuration object from the resources, then a new context
        // is created from it.
        final Configuration configuration = context.getResources().getConfiguration();
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on resume so returning to this screen uses the same enter animation.
        lei.overridePendingTransition(R.anim.in, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the screen so AtyContainer keeps no destroyed activity.
        AtyContainer.getInstance().removeActivity(this);
    }

    public static SoundPool soundPool; // 声明 SoundPool 实例
    public static int soundClick;
    /**
     * Plays at full volume on both channels, priority 0, no loop, normal rate; if no iApp has
     * built the pool yet, the NullPointerException is caught and passed to gj.sc.
     */
    public static void sound(final int soundId) {
        try {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        } catch (RuntimeException e) {
            gj.sc(e.toString());
        }
    }

    // 成就系统
    public static void unlock(String id) {
        // Hands the achievement SDK's unlock call for id to gj.jmxc instead of calling it
        // directly.
        gj.jmxc(() -> TapTapAchievement.unlock(id));
    }


    // 验证APP签名是否合规
    public static boolean verifySignature(Context context) {
        // Hashes the first signing certificate with SHA-1, Base64-encodes the digest and compares
        // it with the constant; trim() strips the newline that Base64.DEFAULT appends. An empty
        // signature array or any exception yields false.
        try {
            // 获取应用程序的包管理器
            PackageManager pm = context.getPackageManager();
            // 通过包名获取包信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // 检查签名数组
            Signature[] signatures = packageInfo.signatures;
            if (signatures.length > 0) {
                // 获取签名
                Signature signature = signatures[0];
                // 生成 SHA-1 哈希
                MessageDigest md = MessageDigest.getInstance("SHA-1");
                byte[] publicKey = md.digest(signature.toByteArray());
                // 编码为 Base64 字符串
                String encodedKey = Base64.encodeToString(publicKey, Base64.DEFAULT).trim();
                // 预期的 SHA-1 签名
                String expectedSignature = "5C:07:63:8D:C4:AC:E2:70:00:41:A3:30:67:61:D6:3B:73:80:A6:1C";
                // 检查签名是否匹配
                return expectedSignature.equals(encodedKey);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
