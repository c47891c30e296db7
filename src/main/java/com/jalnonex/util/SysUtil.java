/*
 * Opens a QQ chat by starting an ACTION_VIEW intent for an mqqwpa URL with the number appended
 * unencoded.
 */
package com.jalnonex.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class SysUtil {
    /** Opens a QQ chat with the given number. */
    public static void ConnectQQSupport(Activity activity, String qq) {
        String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        Log.i("SysUtil", "ConnectQQSupport " + url);
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
