// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app.v;

import android.view.View;

/** An image button. */
public class txan extends tx {
    public txan(View view) {
        super(view);
    }
}
