/*
 * Tests of login through the QuickSDK sign-in dialog after GameTestBase's setup.
 */
package com.tormetix.longnv.ysyoupublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class LoginTest extends GameTestBase {
    @Test
    public void loginReportsTheSignedInAccount() {
        initAgreed();
        signIn("alice");
        assertEquals(2, results.size());
        // results.get(0) is "init true "; the login values are the uid digits, a 36-character UUID
        // token, the name and the channel quick.
        assertTrue(results.get(1), results.get(1).matches("login true \\d+,[0-9a-f-]{36},alice,quick"));
    }

    @Test
    public void loginBeforeInitIsReplayedByOnInit() {
        platform.login();
        idle();
        // No dialog before init; after initAgreed the privacy dialog and the replayed sign-in
        // dialog make two.
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        initAgreed();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancelAndEmptyAccountGiveLoginFalse() {
        initAgreed();
        platform.login();
        idle();
        click(AlertDialog.BUTTON_NEGATIVE);
        signIn(" ");
        // Cancel and a blank name, trimmed to empty, each answer login false with three empty
        // values and the channel.
        assertEquals(List.of("init true ", "login false ,,,quick", "login false ,,,quick"), results);
    }

    @Test
    public void logoutAnswersTrueAndLeavesAVisitor() {
        initAgreed();
        signIn("alice");
        results.clear();
        platform.logout();
        idle();
        // results was cleared after sign-in, so the logout answer comes first.
        assertEquals("logout true ", results.get(0));
        assertTrue(platform.isVistor());
    }

    @Test
    public void switchedAccountIsReportedByTheNextLoginWithoutAsking() {
        initAgreed();
        signIn("alice");
        signIn("carol");
        // Signing in as carol while alice is signed in is a switch: results are init, alice's
        // login, then logout true at index 2.
        assertEquals("logout true ", results.get(2));
        results.clear();
        int dialogs = ShadowDialog.getShownDialogs().size();
        platform.login();
        idle();
        // The first login after the switch reports carol without a dialog; the second shows one.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(results.get(0), results.get(0).matches("login true \\d+,.*,carol,quick"));
        platform.login();
        idle();
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }
}
