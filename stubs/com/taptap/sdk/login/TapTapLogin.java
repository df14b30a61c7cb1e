// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.login;

import android.app.Activity;

import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

/** Sign-in succeeds with the local account, which stays current, unless a test asks otherwise. */
public class TapTapLogin {
    public enum Outcome { SUCCESS, FAIL, CANCEL }

    private static TapTapAccount current;
    private static Outcome next = Outcome.SUCCESS;

    public static TapTapAccount getCurrentTapAccount() {
        return current;
    }

    public static void loginWithScopes(Activity activity, String[] scopes, TapTapCallback<TapTapAccount> callback) {
        Outcome outcome = next;
        next = Outcome.SUCCESS;
        if (outcome == Outcome.FAIL) {
            callback.onFail(new TapTapException("sign-in failed"));
        } else if (outcome == Outcome.CANCEL) {
            callback.onCancel();
        } else {
            current = new TapTapAccount();
            callback.onSuccess(current);
        }
    }

    /** For tests: signs out, and sets how the next sign-in ends. */
    public static void logout(Outcome nextOutcome) {
        current = null;
        next = nextOutcome;
    }
}
