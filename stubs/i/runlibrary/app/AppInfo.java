// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app;

import android.app.Activity;
import android.content.Context;

/** The screen that the helpers act on. */
public class AppInfo {
    public final Activity a;
    public final Context c;

    public AppInfo(Activity a, Context c) {
        this.a = a;
        this.c = c;
    }
}
