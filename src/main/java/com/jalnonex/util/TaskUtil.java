package com.jalnonex.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TaskUtil {
    /** Posts the task to the main looper. */
    public static void runOnMainThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Runs the task on the activity's UI thread: at once when called there. */
    public static void runOnMainThread(Runnable task, Activity activity) {
        activity.runOnUiThread(task);
    }
}
