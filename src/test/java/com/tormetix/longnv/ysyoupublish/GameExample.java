/*
 * A manual run rather than a check: it launches SplashActivity as the launcher would, builds the
 * activity the splash starts, then drives the platform through init, login, report, purchase and
 * the back key, printing each call and each result the game's callback receives. The account name
 * comes from the account system property and defaults to player.
 */
package com.tormetix.longnv.ysyoupublish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.jalnonex.op.SplashActivity;
import com.jalnonex.proxy.IOperatePlatform;
import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.NativeBridge;
import com.jalnonex.proxy.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as a phone would and plays as the game would, printing what comes back:
 * mvn -B -q test -Dtest=GameExample -Daccount=NAME
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs what the splash posted to the main looper, so its start of the game activity is
        // recorded.
        GameTestBase.idle();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        // The activity is resolved from the manifest, not named, so the run follows wherever the
        // splash's intent points.
        String game = splash.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        System.out.println("splash started " + intent.getAction() + " -> " + game);
        // setup runs create, start and resume, so Manager.init has run and the platform exists
        // after this line.
        Robolectric.buildActivity(Class.forName(game).asSubclass(Activity.class), intent).setup();

        // Set after the activity is built and before init, so every result from here on is
        // printed.
        NativeBridge.setCallback((event, success, values) ->
                System.out.println("<- " + event + " " + success + " " + String.join(", ", values)));
        UserInfo role = Manager.getUserInfo();
        role.server_id = "1";
        role.server_name = "S1";
        role.role_id = "1001";
        role.role_name = "Hero";
        role.role_level = "10";
        role.gem_num = "60";
        IOperatePlatform platform = Manager.getPlatform();

        System.out.println("-> init");
        platform.init("appId", "appKey");
        GameTestBase.idle();
        // Presses Agree on the privacy dialog; init's result arrives on this click.
        GameTestBase.click(AlertDialog.BUTTON_POSITIVE);
        System.out.println("-> login as " + System.getProperty("account", "player"));
        platform.login();
        GameTestBase.idle();
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView())
                .setText(System.getProperty("account", "player"));
        // OK signs in with the name typed into the dialog's EditText just above.
        GameTestBase.click(AlertDialog.BUTTON_POSITIVE);
        System.out.println("-> report enter_game");
        platform.report("enter_game");
        System.out.println("-> purchase 60 gems for 648");
        // 648 is in hundredths, which PurchaseTest expects to become 6.48; Payment here answers
        // every order unpaid.
        platform.purchase("gem60", "60 gems", "store.gem60", 648, "cp-1", "");
        GameTestBase.idle();
        System.out.println("-> back key");
        // Called directly on Manager's activity rather than through a dispatched key event.
        Manager.getContext().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        GameTestBase.idle();
        ShadowAlertDialog exit = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        System.out.println("<- dialog " + exit.getTitle() + ": " + exit.getMessage());
    }
}
