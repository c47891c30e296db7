/*
 * The game's activity: onCreate stores it and a new OperatorPlatform in Manager, and each
 * lifecycle callback calls super first, then the same callback on every listener Manager holds, in
 * registration order. The back key goes to the platform's showExitDialog, whose result becomes
 * onKeyDown's result; other keys go to Activity.
 */
package com.tormetix.longnv.ysyoupublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.jalnonex.op.OperatorPlatform;
import com.jalnonex.proxy.ILifecycleListener;
import com.jalnonex.proxy.Manager;

/** The game's activity: builds the platform through Manager and hands it the lifecycle. */
public class GameActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the loop below: the platform is built here, and GameActivityTest
        // expects it to be in the listener list by then, so it too gets onCreate.
        Manager.init(this, new OperatorPlatform());
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Listeners receive this as onReStart.
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onReStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ILifecycleListener listener : Manager.getListeners())
            listener.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super.onKeyDown; the platform decides, and GameActivityTest expects
        // an exit dialog to open.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return Manager.getPlatform().showExitDialog();
        return super.onKeyDown(keyCode, event);
    }
}
