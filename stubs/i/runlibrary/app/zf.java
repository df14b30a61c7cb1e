// Stand-in for the UI-helper runtime i.runlibrary.app, which no registry serves: only the members this app calls.
package i.runlibrary.app;

import java.util.Random;

/** Numbers and text. */
public class zf {
    final Random random = new Random();

    public zf(AppInfo appInfo) {
    }

    /** A random whole number from min to max, both included. */
    public int sjs(Object min, Object max) {
        int low = Integer.parseInt(String.valueOf(min));
        int high = Integer.parseInt(String.valueOf(max));
        return low + random.nextInt(high - low + 1);
    }

    /** Whether text contains part. */
    public boolean cz(String text, String part) {
        return text != null && text.contains(part);
    }

    /** Replaces every from in text by to. */
    public String th(String text, String from, String to) {
        return text.replace(from, to);
    }
}
