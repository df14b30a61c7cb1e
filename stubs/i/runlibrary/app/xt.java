// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app;

/** Made by every screen; the app calls none of its members. */
public class xt {
    public xt(AppInfo appInfo) {
    }
}
