// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app.v;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import i.runlibrary.app.wj;

import java.io.InputStream;

/** An image view. */
public class tx {
    public final ImageView st;

    public tx(View view) {
        st = (ImageView) view;
    }

    /** Shows the image at an "@", "%" or plain path; a failure is logged and keeps the old one. */
    public void tx(String path) {
        try (InputStream in = wj.open(st.getContext(), path)) {
            st.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            Log.w("tx", "image " + path + ": " + e);
        }
    }
}
