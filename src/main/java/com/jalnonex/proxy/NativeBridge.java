package com.jalnonex.proxy;

import android.util.Log;

/** The game's side: Manager hands every result to the callback that the game sets. */
public class NativeBridge {
    private static final String tag = "NativeBridge";

    public interface Callback {
        void onResult(String event, boolean success, String... values);
    }

    private static Callback callback;

    public static void setCallback(Callback callback) {
        NativeBridge.callback = callback;
    }

    public static void send(String event, boolean success, String... values) {
        Log.i(tag, "send " + event + " " + success);
        if (callback != null)
            callback.onResult(event, success, values);
    }

    /** Ends the game: finishes Manager's activity and kills the process. */
    public static void exitTheGame() {
        Log.i(tag, "exit the game");
        Manager.getContext().finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
