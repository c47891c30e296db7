/** Stand-in for the QuickSDK channel SDK, which can't be had here: not the real SDK. */
package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

public class Sdk {
    private static final String tag = "QuickSDK";
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    /** Asks the user to agree to the privacy terms: agree answers onSuccess, refuse onFailed. */
    public void showPrivace(Activity activity, BaseCallBack callBack) {
        new AlertDialog.Builder(activity)
                .setTitle("Privacy")
                .setMessage("Please read and agree to the privacy terms before playing.")
                .setCancelable(false)
                .setPositiveButton("Agree", (dialog, which) -> callBack.onSuccess())
                .setNegativeButton("Refuse", (dialog, which) -> callBack.onFailed())
                .show();
    }

    /**
     * Ignores productKey and answers the init notifier's onSuccess during the call, unlike the
     * real QuickSDK, whose init can also end in onFailed.
     */
    public void init(Activity activity, String productCode, String productKey) {
        Log.i(tag, "init " + productCode);
        QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    public void exit(Activity activity) {
        Log.i(tag, "exit");
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) {
        Log.i(tag, "onCreate");
    }

    public void onStart(Activity activity) {
        Log.i(tag, "onStart");
    }

    public void onRestart(Activity activity) {
        Log.i(tag, "onRestart");
    }

    public void onResume(Activity activity) {
        Log.i(tag, "onResume");
    }

    public void onPause(Activity activity) {
        Log.i(tag, "onPause");
    }

    public void onStop(Activity activity) {
        Log.i(tag, "onStop");
    }

    public void onDestroy(Activity activity) {
        Log.i(tag, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(tag, "onNewIntent");
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(tag, "onActivityResult");
    }
}
