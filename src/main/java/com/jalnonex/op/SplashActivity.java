/*
 * Shows the Quick SDK splash screen on white, then hands off to the game.
 */
package com.jalnonex.op;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;

import com.quicksdk.QuickSdkSplashActivity;

/**闪屏*/
public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        // As task root it starts the activity for the fixed action and finishes; otherwise it only
        // finishes, returning to the task already running.
        if (isTaskRoot()) {
            Intent intent = new Intent();
            intent.setAction("com.tormetix.longnv.ysyoua");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            Log.i(" 跳转 ", " ---- 跳转 ---- " + intent);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }

}
