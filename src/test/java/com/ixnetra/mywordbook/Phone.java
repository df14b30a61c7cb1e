/*
 * Drives the app under Robolectric as a phone would. It installs a package signature for key
 * derivation, launches activities, taps and types by R.id name, and prints screens, toasts and
 * chosen logs to an optional stream. The activities list acts as the back stack. start and tap
 * both end in settle, which pumps the main looper, launches each activity the app asked for, and
 * stops once nothing is pending and no thread started by the app is alive. threadsBefore, toasts
 * and logs are taken at construction, so only later threads, toasts and log lines count.
 */
package com.ixnetra.mywordbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.taptap.sdk.achievement.TapAchievementCallback;
import com.taptap.sdk.achievement.TapTapAchievement;
import com.taptap.sdk.achievement.TapTapAchievementResult;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Plays the phone's part under Robolectric: gives the package a signing certificate, launches the
 * activities the app starts, taps views by their R.id names and reads what each screen shows.
 */
public class Phone {
    /**
     * Only log lines with these tags are printed during settle.
     */
    static final Set<String> LOG_TAGS = Set.of("gj", "wj", "wl", "tx", "mtbf");
    final Application app = RuntimeEnvironment.getApplication();
    final List<Activity> activities = new ArrayList<>();
    /**
     * Threads alive when the phone is built. Any later live thread whose name starts with
     * "Thread-" counts as the app's own work.
     */
    final Set<Thread> threadsBefore = Thread.getAllStackTraces().keySet();
    final PrintStream out;
    /**
     * Counts of toasts and log lines already handled, so settle prints each new one once.
     */
    int toasts = ShadowToast.shownToastCount();
    int logs = ShadowLog.getLogs().size();

    /**
     * out may be null; print then writes nothing.
     */
    public Phone(PrintStream out) {
        this.out = out;
        sign();
    }

    /** The certificate AESUtil.key reads the key from. */
    static void sign() {
        try {
            PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
            info.signatures = new Signature[] {new Signature("30820122300d06092a864886f70d0101")};
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        } catch (Exception e) {
            // Any failure becomes an IllegalStateException, so the test stops at once.
            throw new IllegalStateException(e);
        }
    }

    /** A phone past consent, signed in and on Home. */
    public static Phone home() {
        try {
            // Creating "yszc" skips consent; createNewFile leaves an existing file as it is.
            new File(RuntimeEnvironment.getApplication().getFilesDir(), "yszc").createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Phone phone = new Phone(null);
        phone.start(MainActivity.class);
        return phone;
    }

    /** Launches the activity and follows the app until it is quiet. */
    public Activity start(Class<? extends Activity> activity) {
        launch(new Intent(app, activity));
        settle();
        return top();
    }

    void launch(Intent intent) {
        // An intent with no component, such as one for the home screen, is printed, not launched.
        if (intent.getComponent() == null) {
            print("== (home screen: " + intent + ")");
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible; it then
            // becomes the new top.
            activities.add(Robolectric.buildActivity(type, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the UI thread and the app's own threads until both are quiet, starting what the app starts. */
    public void settle() {
        // The 120-second cap keeps an app that never goes quiet from hanging the test.
        long end = System.currentTimeMillis() + 120_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            // quiet is judged before next is launched, so a launch made in this pass forces
            // another pass.
            boolean quiet = next == null && !appThreadsRunning() && shadowOf(Looper.getMainLooper()).isIdle();
            if (next != null) {
                launch(next);
            }
            // Prints one line for each toast shown since the last pass, using the latest toast's
            // text.
            while (toasts < ShadowToast.shownToastCount()) {
                toasts++;
                print("toast: " + ShadowToast.getTextOfLatestToast());
            }
            for (; logs < ShadowLog.getLogs().size(); logs++) {
                ShadowLog.LogItem item = ShadowLog.getLogs().get(logs);
                if (LOG_TAGS.contains(item.tag)) {
                    print("log: " + item.msg);
                }
            }
            if (quiet) {
                break;
            }
            // Sleeps 5 ms between passes so the app's threads can progress.
            pause(5);
        }
        // Finishing activities leave the stack here, so top() no longer returns them.
        activities.removeIf(Activity::isFinishing);
        print(activities.isEmpty() ? "== (no activity left)" : screen());
    }

    boolean appThreadsRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only threads named with the "Thread-" prefix count; threads with other names are
            // ignored.
            if (!threadsBefore.contains(thread) && thread.getName().startsWith("Thread-")
                    && thread.isAlive()) {
                return true;
            }
        }
        return false;
    }

    /** The achievement ids the stand-in reports while the action runs. */
    public static List<String> unlockedWhile(Runnable action) {
        List<String> unlocked = new ArrayList<>();
        TapAchievementCallback callback = new TapAchievementCallback() {
            @Override
            public void onAchievementSuccess(int code, TapTapAchievementResult result) {
                // Only successful unlocks are recorded; failures are ignored. The callback is
                // removed even if the action throws.
                unlocked.add(result.achievementId);
            }

            @Override
            public void onAchievementFailure(String id, int errorCode, String msg) {
            }
        };
        TapTapAchievement.registerCallback(callback);
        try {
            action.run();
        } finally {
            TapTapAchievement.unregisterCallback(callback);
        }
        return unlocked;
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    public ComponentActivity top() {
        // The last launched activity still on the stack, or null when none is left.
        return activities.isEmpty() ? null : (ComponentActivity) activities.get(activities.size() - 1);
    }

    /** Taps the view of that id name (in a showing dialog first), types ("name=text"), or presses "back". */
    public void tap(String tap) {
        // "back" cancels the newest showing dialog if there is one. Otherwise it goes to the top
        // activity's back dispatcher, so its OnBackPressedCallbacks run.
        if (tap.equals("back")) {
            print("> back");
            List<Dialog> dialogs = showingDialogs();
            if (dialogs.isEmpty()) {
                top().getOnBackPressedDispatcher().onBackPressed();
            } else {
                dialogs.get(dialogs.size() - 1).cancel();
            }
            settle();
            return;
        }
        // Splits on the first "=" only, so typed text may contain "="; "name=a=b" types "a=b".
        String[] parts = tap.split("=", 2);
        View view = find(parts[0]);
        if (view == null) {
            throw new IllegalArgumentException("no view " + parts[0] + " on " + top().getClass().getSimpleName());
        }
        // Typing neither prints nor settles.
        if (parts.length == 2) {
            ((EditText) view).setText(parts[1]);
            return;
        }
        print("> tap " + tap);
        view.performClick();
        settle();
    }

    /** The view of that id name, "name.N" for its N-th (from 0), in the showing dialogs first. */
    View find(String name) {
        String[] parts = name.split("\\.", 2);
        int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        List<Dialog> dialogs = showingDialogs();
        // Dialogs are searched newest first, then the activity, so "word.1" is the second match in
        // that order.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            collect(dialogs.get(i).getWindow().getDecorView(), id, found);
        }
        collect(top().getWindow().getDecorView(), id, found);
        int index = parts.length == 2 ? Integer.parseInt(parts[1]) : 0;
        // An index past the matches gives null, which tap reports as "no view".
        return index < found.size() ? found.get(index) : null;
    }

    static void collect(View view, int id, List<View> found) {
        // The view itself is checked first, then each child depth-first in child order.
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    static List<Dialog> showingDialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // ShadowDialog keeps every dialog ever shown; only those still showing count.
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /** The top activity's name, the texts it shows, and each showing dialog's texts. */
    public String screen() {
        StringBuilder text = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        texts(top().getWindow().getDecorView(), text);
        for (Dialog dialog : showingDialogs()) {
            text.append("-- dialog\n");
            texts(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    void texts(View view, StringBuilder text) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view without an id prints an empty name, and its text is trimmed, giving lines
            // like "textView18: 积分：30 今日积分：30/100".
            String name = view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) : "";
            text.append("  ").append(name).append(": ").append(((TextView) view).getText().toString().trim()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    void print(String line) {
        if (out != null) {
            out.println(line);
        }
    }
}
