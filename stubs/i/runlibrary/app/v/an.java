// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app.v;

import android.view.View;

/** A button. */
public class an extends wb {
    public an(View view) {
        super(view);
    }

    /** Sets the background resource. */
    public void bj(int resource) {
        st.setBackgroundResource(resource);
    }
}
