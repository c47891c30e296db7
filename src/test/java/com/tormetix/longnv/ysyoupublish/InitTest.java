/*
 * Tests of platform.init behind the privacy dialog: agreeing inits the SDK and answers init true,
 * a second init while the dialog is open shows nothing new, a later init answers again without
 * asking, and refusing finishes the activity and kills the process with no result.
 */
package com.tormetix.longnv.ysyoupublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Process;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.List;

public class InitTest extends GameTestBase {
    @Test
    public void agreeInitsTheSdkAndAnswersInitTrue() {
        initAgreed();
        // The logged product code is YOUR_PRODUCT_CODE, not the appId passed to init.
        assertTrue(quickSdkLogs().contains("init YOUR_PRODUCT_CODE"));
        assertEquals(List.of("init true "), results);
    }

    @Test
    public void privacyIsAskedOnceAndInitWhileItIsOpenIsDropped() {
        platform.init("appId", "appKey");
        idle();
        platform.init("appId", "appKey");
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        click(AlertDialog.BUTTON_POSITIVE);
        platform.init("appId", "appKey");
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // One result from the agree click and one from the third init; the second init gave none.
        assertEquals(List.of("init true ", "init true "), results);
    }

    @Test
    public void refusingExitsTheGame() {
        platform.init("appId", "appKey");
        idle();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(List.of(), results);
    }
}
