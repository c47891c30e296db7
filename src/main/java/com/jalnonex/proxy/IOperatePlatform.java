/*
 * Declares the operations the game calls on its operator platform; Manager.init calls build with
 * the activity as soon as it stores the platform, before the game calls init, login, report,
 * purchase and the rest.
 */
package com.jalnonex.proxy;

import android.content.Context;

/** The operator platform as the game calls it. Results go back through Manager's on* methods. */
public interface IOperatePlatform {
    void build(Context context);

    void init(String appId, String appKey);

    void login();

    void onLogin(boolean success, Object data);

    void logout();

    void onLogout(boolean success);

    /**
     * LoginTest expects this to be true after logout.
     */
    boolean isVistor();

    /**
     * price is in hundredths: PurchaseTest passes 648 and expects amount 6.48 in the order.
     */
    void purchase(String productId, String productName, String storeProductId, int price, String orderId, String attachment);

    void onPurchase(boolean success, String orderId);

    void report(String name);

    void share();

    void shareToFB(String text, String photopath, String intentParam);

    void onShare(boolean success, String params);

    void onGiveALike(boolean success, String params);

    void callFunByTypeName(String typeName, String params);

    /**
     * GameActivity returns this from onKeyDown for the back key, where true marks the key as
     * handled.
     */
    boolean showExitDialog();

    boolean IsGameCenterEnable();

    void OnSecondVerify(boolean success);

    void OpenGameCenter();

    void OpenReviewInfo();

    void bindAccount();

    boolean hasBindAccount();

    void bindPhone();

    boolean hasBindPhone();

    void onBindAccount(boolean success, String param3rd);

    void onBindPhone(boolean success);

    void giveALike();

    void rateMe();

    void secondVerify(String first, String second);

    void setRechargeUrl(String url);

    void showCustomerService();

    void showUserCenter();
}
