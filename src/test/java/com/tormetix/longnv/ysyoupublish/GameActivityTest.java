/*
 * Robolectric tests, on the activity GameTestBase starts, of how GameActivity wires the platform:
 * lifecycle callbacks reaching QuickSDK's log in order, the back key's exit dialog,
 * callFunByTypeName opening a QQ chat, and share and like results reaching the game's callback.
 */
package com.tormetix.longnv.ysyoupublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import com.jalnonex.op.OperatorPlatform;
import com.jalnonex.proxy.Manager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class GameActivityTest extends GameTestBase {
    @Test
    public void platformIsRegisteredAndTheLifecycleReachesTheSdk() {
        assertTrue(platform instanceof OperatorPlatform);
        // List.copyOf turns the map's values view into a list so it can equal List.of(platform):
        // exactly one listener, the platform itself.
        assertEquals(List.of(platform), List.copyOf(Manager.getListeners()));
        // setup() already ran create, start and resume; this walks a full stop and restart cycle.
        controller.pause().stop().restart().resume().newIntent(new Intent());
        activity.onActivityResult(1, 0, null);
        controller.pause().stop().destroy();
        // "logout null" is GameTestBase's logout after setup, with no account signed in yet, so it
        // follows onResume.
        assertEquals(List.of("onCreate", "onStart", "onResume", "logout null", "onPause", "onStop", "onRestart",
                "onStart", "onResume", "onNewIntent", "onActivityResult", "onPause", "onStop", "onDestroy"), quickSdkLogs());
    }

    @Test
    public void backKeyShowsTheExitDialogWhoseCancelOnlyDismisses() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title means Notice and the message asks whether to exit the game.
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        assertEquals("确定要退出游戏吗？", shadowOf(dialog).getMessage().toString());
        // The negative button reads OK and the positive reads Cancel, so clicking BUTTON_POSITIVE
        // is the cancel that must leave the activity running.
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("取消", click(AlertDialog.BUTTON_POSITIVE).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void qqSupportOpensAChatWithTheNumber() {
        platform.callFunByTypeName("ConnectQQSupport", "123456");
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=123456", chat.getDataString());
        // An unknown type name starts nothing, so the next started activity is null.
        platform.callFunByTypeName("OpenWebsite", "123456");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareAndLikeResultsReachTheGame() {
        platform.onShare(true, "s");
        platform.onGiveALike(false, "g");
        assertEquals(List.of("share true s", "giveALike false g"), results);
    }
}
