// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Network. */
public class wl {
    final AppInfo appInfo;

    public wl(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** Downloads url to a "%" path; a failure is logged and leaves no file. */
    public boolean xz(String url, String path) {
        File file = wj.file(appInfo.c, path);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.w("wl", "download " + url + ": " + e);
            file.delete();
            return false;
        }
    }
}
