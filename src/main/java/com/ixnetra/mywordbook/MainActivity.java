/*
 * Entry screen that checks for the "%yszc" entry PrivacyPolicyActivity writes, sets the global
 * fastjson date format, initializes TapTap and then signs in. A failed or cancelled login starts
 * the login again, so the flow moves on only after success. On success, a background thread copies
 * each wordbook asset, initializes the player and wordbook managers and then hands over to
 * HomeActivity.
 */
package com.ixnetra.mywordbook;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.alibaba.fastjson2.JSON;
import com.ixnetra.mywordbook.iyu.iApp;
import com.ixnetra.mywordbook.player.PlayerManager;
import com.ixnetra.mywordbook.taptap.TapTap;
import com.ixnetra.mywordbook.utility.AssetFileUtil;
import com.ixnetra.mywordbook.wordbook.WordBookManager;

public class MainActivity extends iApp {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_main);

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Without the consent entry, the policy screen opens and this activity stops before any
        // TapTap setup.
        if(!wj.cz( "%yszc" )) {
            gj.tz(PrivacyPolicyActivity.class);
            gj.gb();
            return;
        }
        //初始全局设定
        JSON.configWriterDateFormat("yyyy-MM-dd HH:mm:ss");  //配置日期时间格式

        TapTap.init(lei);

        if(TapTap.isLogin()){    //如果检测到了登录，那么直接执行登录成功函数，如果没有那么函数内部会尝试登录后在执行
            tapTapLoginSuccess();    //登录成功
        } else {
            tapTapStartLogin();    //开始登录
        }

    }

    void tapTapLoginSuccess(){  //获取登录成功时
        new Thread(()->{
            for( String file : AssetFileUtil.getWordbookFilePaths(this)){
                wj.fz( "@" + file , "%" + file);
            }
            // Both managers are initialized before HomeActivity opens because that screen reads
            // WordBookManager.getCurrent() as soon as its layout completes.
            PlayerManager.init();
            WordBookManager.init();
            gj.tz(HomeActivity.class);
            gj.gb();
        }).start();
    }

    void tapTapLoginFail(){
        gj.sc("登录错误");
        tapTapStartLogin();
    }

    void tapTapLoginCancel(){
        gj.sc("取消登录");
        tapTapStartLogin();
    }

    void tapTapStartLogin(){
        TapTap.login( lei ,  this::tapTapLoginSuccess , this::tapTapLoginFail , this::tapTapLoginCancel );
    }



}
