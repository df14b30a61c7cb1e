// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app.v;

import android.view.View;
import android.webkit.WebView;

/** A browser view. */
public class llq {
    public final WebView st;

    public llq(View view) {
        st = (WebView) view;
    }

    /** Loads a URL. */
    public void zrwz(String url) {
        st.loadUrl(url);
    }
}
