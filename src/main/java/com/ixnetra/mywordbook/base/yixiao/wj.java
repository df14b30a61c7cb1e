/*
 * Wraps the inherited text write xrwb and read dqwb with AES, encrypting String values and
 * decrypting results under a key that AESUtil.key derives from appInfo.a's signing certificate;
 * the underscore methods skip the cipher.
 */
package com.ixnetra.mywordbook.base.yixiao;

import com.ixnetra.mywordbook.utility.AESUtil;

import i.runlibrary.app.AppInfo;

public class wj extends i.runlibrary.app.wj{
    AppInfo appInfo;
    public wj(AppInfo appInfo) {
        super(appInfo);
        this.appInfo = appInfo;
    }
    @Override
    public boolean xrwb(Object key,Object value){
        // The value must be a String, because of the cast.
        return super.xrwb(key, AESUtil.encrypt((String) value,AESUtil.key(appInfo.a)));
    }
    @Override
    public String dqwb(Object key){
        // 获取文件（解密）
        return AESUtil.decrypt(super.dqwb(key),AESUtil.key(appInfo.a));
    }
    public void fz(String source,String target){
        // 读取未加密的源文件，加密后写入目标文件
        xrwb(target,super.dqwb(source));
    }
    public boolean _xrwb(Object key,Object value){
        return super.xrwb(key,value);
    }
    public String _dqwb(Object key){
        return super.dqwb(key);
    }
}
