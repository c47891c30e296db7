/** Stand-in for the QuickSDK channel SDK, which can't be had here: not the real SDK. */
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String sdkOrderID, String cpOrderID, String userID);
    void onCancel(String cpOrderID);
    void onFailed(String cpOrderID, String message, String sdkOrderID);
}
