package com.ixnetra.mywordbook.base.yixiao;

import i.runlibrary.app.AppInfo;

public class zf extends i.runlibrary.app.zf{
    public zf(AppInfo context) {
        super(context);
    }
    /**
     * A random whole number from min to max, both included.
     */
    public int sjs1(Object min,Object max){
        return super.sjs(min,max);
    }
}
