/*
 * Declares the activity callbacks that a listener gets from GameActivity, which calls each one on
 * every listener held by Manager, in the order the listeners were added, after its own super call.
 */
package com.jalnonex.proxy;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

/** The activity callbacks that the game's activity hands to each listener held by Manager. */
public interface ILifecycleListener {
    void onCreate(Bundle bundle);

    void onStart();

    /**
     * GameActivity.onRestart calls this method under this spelling.
     */
    void onReStart();

    void onStop();

    void onSaveInstanceState(Bundle outState);

    void onWindowFocusChanged(boolean hasFocus);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onResume();

    void onPause();

    void onDestroy();

    void onNewIntent(Intent intent);

    Context attachBaseContext(Context base);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onConfigurationChanged(Configuration newConfig);

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
