// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Text files by path: "%" is the app's private files folder, "@" the APK's assets (read only). */
public class wj {
    final AppInfo appInfo;

    public wj(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    /** The file behind a "%" path or a plain path. */
    public static File file(Context context, String path) {
        return path.startsWith("%") ? new File(context.getFilesDir(), path.substring(1)) : new File(path);
    }

    /** Opens an "@" asset, a "%" file or a plain path. */
    public static InputStream open(Context context, String path) throws IOException {
        return path.startsWith("@") ? context.getAssets().open(path.substring(1)) : new FileInputStream(file(context, path));
    }

    /** Whether the file exists. */
    public boolean cz(Object path) {
        try (InputStream in = open(appInfo.c, path.toString())) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the text (UTF-8), making the folders it needs. */
    public boolean xrwb(Object path, Object text) {
        File file = file(appInfo.c, path.toString());
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            Log.w("wj", "write " + path + ": " + e);
            return false;
        }
    }

    /** Reads the text (UTF-8), or null when it can't be read. */
    public String dqwb(Object path) {
        try (InputStream in = open(appInfo.c, path.toString())) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.w("wj", "read " + path + ": " + e);
            return null;
        }
    }

    /** The names in a "%" folder in order, none when it is missing. */
    public String[] lb(Object path) {
        String[] names = file(appInfo.c, path.toString()).list();
        if (names == null) {
            return new String[0];
        }
        Arrays.sort(names);
        return names;
    }
}
