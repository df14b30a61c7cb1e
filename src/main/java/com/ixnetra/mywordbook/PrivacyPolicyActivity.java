/*
 * Shows the privacy policy in a web view. Refusing finishes the activity and exits the process,
 * while accepting writes the "%yszc" entry that MainActivity checks and starts MainActivity again.
 */
package com.ixnetra.mywordbook;

import android.content.Intent;
import android.os.Bundle;

import com.ixnetra.mywordbook.iyu.iApp;

public class PrivacyPolicyActivity extends iApp {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        //隐私政策
        st.llq(R.id.llq).zrwz("http://www.wordbook.example/yszc/yszc.html");

        //按钮
        st.an(R.id.no).st.setOnClickListener(v ->{
            this.finish();
            System.exit(0); //结束进程
        });

        st.an(R.id.yes).st.setOnClickListener(v ->{
            wj._xrwb( "%yszc", ""); //记录为存在标识，代表同意隐私政策
            startActivity( new Intent( this ,MainActivity.class));
        });
    }



}
