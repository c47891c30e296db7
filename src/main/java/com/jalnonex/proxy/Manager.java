/*
 * Static holder of the game's activity, platform, role info and lifecycle listeners, and the entry
 * points through which the platform's results reach the game. GameActivity.onCreate calls init
 * first; until then getPlatform and getContext return null. Each on* method logs, then forwards a
 * fixed event name and its values to NativeBridge.send.
 */
package com.jalnonex.proxy;

import android.app.Activity;
import android.util.Log;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds the game's activity and platform, and hands the platform's results to NativeBridge. */
public class Manager {
    private static final String tag = "Manager";
    private static Activity context;
    private static IOperatePlatform platform;
    /**
     * One UserInfo for the process; the game fills it in place, and the final field is never
     * replaced.
     */
    private static final UserInfo userInfo = new UserInfo();
    /**
     * LinkedHashMap keeps listeners in insertion order, the order GameActivity calls them; adding
     * under a name already used replaces that listener but keeps its first slot.
     */
    private static final Map<String, ILifecycleListener> listeners = new LinkedHashMap<>();

    /**
     * Replaces any earlier activity and platform; listeners already added stay in the map.
     */
    public static void init(Activity activity, IOperatePlatform operatePlatform) {
        context = activity;
        platform = operatePlatform;
        platform.build(activity);
    }

    public static IOperatePlatform getPlatform() {
        return platform;
    }

    public static Activity getContext() {
        return context;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void addListener(ILifecycleListener listener, String name) {
        listeners.put(name, listener);
    }

    public static Collection<ILifecycleListener> getListeners() {
        return listeners.values();
    }

    public static void onInit(boolean success) {
        Log.i(tag, "onInit " + success);
        // No values follow, so GameTestBase records this as "init true " with a trailing space.
        NativeBridge.send("init", success);
    }

    public static void onLogin(boolean success, String uid, String token, String name, String channel) {
        Log.i(tag, "onLogin " + success + " uid=" + uid + " name=" + name + " channel=" + channel);
        // The token is passed on but left out of the log line.
        NativeBridge.send("login", success, uid, token, name, channel);
    }

    public static void onLogout(boolean success) {
        Log.i(tag, "onLogout " + success);
        NativeBridge.send("logout", success);
    }

    public static void onPurchase(boolean success, String orderId, String extra) {
        Log.i(tag, "onPurchase " + success + " " + orderId);
        NativeBridge.send("purchase", success, orderId, extra);
    }

    public static void onShare(boolean success, String params) {
        Log.i(tag, "onShare " + success);
        NativeBridge.send("share", success, params);
    }

    public static void onGiveALike(boolean success, String params) {
        Log.i(tag, "onGiveALike " + success);
        NativeBridge.send("giveALike", success, params);
    }
}
