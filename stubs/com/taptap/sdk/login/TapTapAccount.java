// Plain stand-in for the TapTap SDK (sign-in and game service, not rebuilt here): only the members this app calls.
package com.taptap.sdk.login;

/** The local account that sign-in gives. */
public class TapTapAccount {
    public String getOpenId() {
        return "local";
    }

    public String getName() {
        return "本机玩家";
    }

    /** No picture: the screens keep their placeholder. */
    public String getAvatar() {
        return "";
    }
}
