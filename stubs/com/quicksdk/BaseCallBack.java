/** Stand-in for the QuickSDK channel SDK, which can't be had here: not the real SDK. */
package com.quicksdk;

public abstract class BaseCallBack {
    public abstract void onSuccess(Object... objects);

    public abstract void onFailed(Object... objects);
}
