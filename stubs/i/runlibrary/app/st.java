// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app;

import android.view.View;

import i.runlibrary.app.v.an;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.llq;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.txan;
import i.runlibrary.app.v.wb;

/** Finds a view by id in the activity, or in a given View, and wraps it. */
public class st {
    final AppInfo appInfo;

    public st(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    private View find(View parent, int id) {
        return parent == null ? appInfo.a.findViewById(id) : parent.findViewById(id);
    }

    public an an(int id) { return an(null, id); }
    public an an(View parent, int id) { return new an(find(parent, id)); }
    public wb wb(int id) { return wb(null, id); }
    public wb wb(View parent, int id) { return new wb(find(parent, id)); }
    public tx tx(int id) { return tx(null, id); }
    public tx tx(View parent, int id) { return new tx(find(parent, id)); }
    public txan txan(int id) { return new txan(find(null, id)); }
    public bjk bjk(View parent, int id) { return new bjk(find(parent, id)); }
    public kp kp(View parent, int id) { return new kp(find(parent, id)); }
    public llq llq(int id) { return new llq(find(null, id)); }
}
