/*
 * Tests SplashActivity alone: as the task root it paints a white window, starts the activity that
 * resolves to GameActivity and finishes; when not the task root it starts nothing and only
 * finishes.
 */
package com.tormetix.longnv.ysyoupublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalnonex.op.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void asTaskRootItStartsTheGameActivity() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(Color.WHITE, ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor());
        // Runs onSplashStop, which the splash posts to the main looper during onCreate.
        GameTestBase.idle();
        Intent game = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(),
                splash.getPackageManager().resolveActivity(game, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void otherwiseItOnlyFinishes() {
        // Only created, so the task-root flag can be cleared before the posted onSplashStop runs
        // on idle.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        shadowOf(splash).setIsTaskRoot(false);
        GameTestBase.idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
