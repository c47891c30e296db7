/** Stand-in for the QuickSDK channel SDK, which can't be had here: not the real SDK. */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/** Signs in by an account name typed into a dialog; a new name while signed in is a switch. */
public class User {
    private static final String tag = "QuickSDK";
    private static final User instance = new User();
    private UserInfo current;

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        EditText account = new EditText(activity);
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(account)
                .setPositiveButton("OK", (dialog, which) -> signIn(account.getText().toString().trim()))
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (current == null)
                        QuickSDK.getInstance().getLoginNotifier().onCancel();
                    else
                        QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
                })
                .show();
    }

    private void signIn(String account) {
        boolean switching = current != null && !current.getUserName().equals(account);
        Log.i(tag, "sign in " + account + (switching ? " (switch)" : ""));
        if (account.isEmpty()) {
            if (current == null)
                QuickSDK.getInstance().getLoginNotifier().onFailed("-1", "empty account");
            else
                QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("-1", "empty account");
            return;
        }
        // The uid is the name's unsigned hash and the token a fresh random UUID, unlike the real
        // SDK, which takes both from the channel's account.
        current = new UserInfo(Integer.toUnsignedString(account.hashCode()), account, UUID.randomUUID().toString());
        if (switching)
            QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(current);
        else
            QuickSDK.getInstance().getLoginNotifier().onSuccess(current);
    }

    public void logout(Activity activity) {
        Log.i(tag, "logout " + current);
        current = null;
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.i(tag, "setGameRoleInfo isCreate=" + isCreate + " " + roleInfo);
    }
}
