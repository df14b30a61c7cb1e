/*
 * Keeps one process-wide list of live activities so the app can close them all at once. iApp adds
 * each activity in onCreate and removes it in onDestroy, and finishAllActivity finishes every
 * listed activity and then empties the list.
 */
package com.ixnetra.mywordbook.iyu;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AtyContainer {
    private static final AtyContainer instance = new AtyContainer();
    /**
     * Static and unsynchronized; an activity added twice appears twice, and remove drops only its
     * first occurrence.
     */
    private static final List<Activity> activityStack = new ArrayList<>(); // Activity管理栈

    // 私有化构造函数，实现单例模式
    private AtyContainer() { }

    // 获取单例实例
    public static AtyContainer getInstance() {
        return instance;
    }

    // 添加 Activity
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    // 删除 Activity
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    // 退出应用程序，清空所有 Activity
    public static void finishAllActivity() {
        // finish() does not destroy an activity at once, so removeActivity from onDestroy runs
        // after clear() and the indexes stay valid throughout the loop.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (activityStack.get(i) != null) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }
}
