// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

/** Screen actions: start, finish, toast, log, UI thread, sleep, home screen. */
public class gj {
    final AppInfo appInfo;

    public gj(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** Starts the activity of the given class, from the UI thread. */
    public void tz(Class<?> activity) {
        jmxc(() -> appInfo.a.startActivity(new Intent(appInfo.a, activity)));
    }

    /** Finishes the current activity. */
    public void gb() {
        appInfo.a.finish();
    }

    /** Shows a short toast. */
    public void ts(String text) {
        Toast.makeText(appInfo.c, text, Toast.LENGTH_SHORT).show();
    }

    /** Writes to the log. */
    public void sc(Object text) {
        Log.i("gj", String.valueOf(text));
    }

    /** Runs on the UI thread. */
    public void jmxc(Runnable task) {
        appInfo.a.runOnUiThread(task);
    }

    /** Sleeps the calling thread. */
    public void zt(int milliseconds) {
        try {
            Thread.sleep(milliseconds);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Goes to the home screen. */
    public void xszm() {
        appInfo.a.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
