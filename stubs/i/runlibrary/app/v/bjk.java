// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app.v;

import android.view.View;

/** An edit box. */
public class bjk extends wb {
    public bjk(View view) {
        super(view);
    }
}
