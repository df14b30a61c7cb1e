// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app.v;

import android.view.View;

/** A card. */
public class kp {
    public final View st;

    public kp(View view) {
        st = view;
    }
}
