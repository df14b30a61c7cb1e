// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app.v;

import android.view.View;
import android.widget.TextView;

/** A text view. */
public class wb {
    public final TextView st;

    public wb(View view) {
        st = (TextView) view;
    }

    public void zf(String text) {
        st.setText(text);
    }

    public String zf() {
        return st.getText().toString();
    }
}
