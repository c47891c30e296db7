/*
 * Shared Robolectric setup: before each test it builds and resumes GameActivity, takes the
 * platform Manager now holds, logs the QuickSDK user out, and installs a NativeBridge callback
 * that records each result as "event success v1,v2". Helpers drain the main looper, click a button
 * of the latest dialog, agree to init, sign in, and read the QuickSDK log messages.
 */
package com.tormetix.longnv.ysyoupublish;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.jalnonex.proxy.IOperatePlatform;
import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.NativeBridge;
import com.quicksdk.User;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Starts the game's activity and records, as "event success values", what reaches the game. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    /**
     * Values are joined by commas, so a result with no values ends in a space, as "init true ".
     */
    protected final List<String> results = new ArrayList<>();
    protected ActivityController<GameActivity> controller;
    protected GameActivity activity;
    protected IOperatePlatform platform;

    @Before
    public void startGame() {
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        activity = controller.get();
        platform = Manager.getPlatform();
        User.getInstance().logout(activity); // the stand-in's account outlives a test
        // Set after the logout above, so that logout's result is not recorded.
        NativeBridge.setCallback((event, success, values) ->
                results.add(event + " " + success + " " + String.join(",", values)));
    }

    protected static void idle() {
        // Dialogs and callbacks posted to the main looper only run when this drains it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Acts on the most recently shown dialog, so the one to click must be the latest; returns it
     * for further checks.
     */
    protected static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    protected void initAgreed() {
        platform.init("appId", "appKey");
        idle();
        // Positive is Agree in the privacy dialog.
        click(AlertDialog.BUTTON_POSITIVE);
    }

    /** login(), then types the account into the stand-in's sign-in dialog and presses OK. */
    protected void signIn(String account) {
        platform.login();
        idle();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(account);
        click(AlertDialog.BUTTON_POSITIVE);
    }

    protected static List<String> quickSdkLogs() {
        // Every line logged under the QuickSDK tag since the test started, oldest first.
        return ShadowLog.getLogsForTag("QuickSDK").stream().map(log -> log.msg).collect(Collectors.toList());
    }
}
