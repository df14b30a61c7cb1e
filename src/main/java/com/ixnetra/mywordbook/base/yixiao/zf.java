package com.ixnetra.mywordbook.base.yixiao;

import i.runlibrary.app.AppInfo;

public class zf extends i.runlibrary.app.zf{
    public zf(AppInfo context) {
        super(context);
    }
    /**
     * Throws ClassCastException unless super.sjs returns an Integer.
     */
    public int sjs1(Object key,Object defaultValue){
        return (int) super.sjs(key,defaultValue);
    }
}
