/*
 * Wraps the TapTap SDK: init configures and starts it, isLogin checks for a current account, and
 * login runs a scoped sign-in and reports the outcome through Runnables supplied by the caller.
 */
package com.ixnetra.mywordbook.taptap;

import android.app.Activity;
import android.content.Context;

import com.taptap.sdk.achievement.options.TapTapAchievementOptions;
import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

public class TapTap {
    // tap tap官方提供的api



    private static final String clientId = "YOUR_CLIENT_ID";
    private static final String clientToken = "YOUR_CLIENT_TOKEN";

    /*
    全局环境初始化
    */
    public static void init(Context context){
        // The client id and token come from this class's constants and SDK logging is turned off;
        // achievement options are set in this same init call.
        TapTapSdkOptions tapTapSdkOptions = new TapTapSdkOptions(clientId, clientToken, 0);
        tapTapSdkOptions.setEnableLog(false);
        TapTapAchievementOptions tapTapAchievementOptions =new TapTapAchievementOptions(true);
        TapTapSdk.init(context, tapTapSdkOptions, tapTapAchievementOptions);
    }

    // 判断是否已登录
    public static boolean isLogin(){
        return TapTapLogin.getCurrentTapAccount() != null;
    }

    /*
    登录
    */
    public static void login(Activity activity, Runnable onLoginSuccess, Runnable onLoginFail, Runnable onLoginCancel){
        // Requests the public_profile and user_friends scopes, and each outcome runs exactly one
        // Runnable, which must be non-null. The account is not passed on, so callers read login
        // state through isLogin.
        TapTapLogin.loginWithScopes(activity,  // Activity对象
                new String[]{"public_profile","user_friends"},//权限声明
                new TapTapCallback<TapTapAccount>() {//回调
                    @Override
                    public void onSuccess(TapTapAccount tapTapAccount) {
                        onLoginSuccess.run();
                    }
                    @Override
                    public void onCancel() {
                        onLoginCancel.run();
                    }
                    @Override
                    public void onFail(TapTapException e) {
                        onLoginFail.run();
                    }
                });
    }
}
