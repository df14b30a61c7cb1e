/*
 * Caches an Activity's Resources at construction and reads string resources by id through them.
 */
package com.ixnetra.mywordbook.base.yixiao;

import android.app.Activity;
import android.content.res.Resources;

public class zy {

    Resources resources;

    public zy(Activity activity){
        resources = activity.getResources();
    }

    public String string(int key){
        return resources.getString(key);
    }

}
