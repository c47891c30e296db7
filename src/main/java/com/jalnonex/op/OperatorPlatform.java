/*
 * Adapts the game's platform interface to the Quick SDK: requests from Manager are posted to the
 * main thread and handed to the SDK. The SDK's answers come back through notifiers set in
 * initQkNotifiers and are forwarded to Manager. The activity given to build is shared by every
 * call, and onCreate must run before init so the notifiers exist when the SDK reports back.
 * Boolean flags carry state across these asynchronous steps: a privacy prompt gates the first
 * init, a login requested before init is replayed after init succeeds, and an account switch
 * stores credentials that the next login reports directly.
 */
package com.jalnonex.op;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.jalnonex.proxy.ILifecycleListener;
import com.jalnonex.proxy.IOperatePlatform;
import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.NativeBridge;
import com.jalnonex.util.Resource;
import com.jalnonex.util.SysUtil;
import com.jalnonex.util.TaskUtil;
import com.quicksdk.BaseCallBack;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class OperatorPlatform implements IOperatePlatform, ILifecycleListener {
    private AdultsStatus adultsStatus;
    private final String tag = "OperatorPlatform";
    /**
     * Set by build; every SDK call uses it, so build must run before any other method.
     */
    private Activity context = null;

    /**
     * Set when login is called before init has succeeded; onInit replays login once init succeeds,
     * and onLogin clears it.
     */
    private boolean waitLogin = false;
    private boolean waitLogout = false;
    /**
     * Set by a successful account switch; the next login reports the stored credentials to Manager
     * instead of opening the SDK login, then clears it.
     */
    private boolean isSwitchUser = false;
    /**
     * True while the privacy prompt is showing, so repeated init calls are ignored until the
     * player answers.
     */
    private boolean waitAgree = false;
    /**
     * Marks that the privacy prompt has been shown once; later init calls skip it and go straight
     * to initSdk.
     */
    private boolean callAgreeFlag = false;
    /**
     * Only ever turned on, by onInit with success; a later failed init does not clear it.
     */
    private boolean hasInited = false;
    private boolean hasBind = false;   // 是否绑定了新的账号

    /**
     * Credentials from the last SDK login or account switch, filled by updateUserInfo and handed
     * to Manager on login; empty strings until then.
     */
    private String userId = "";
    private String token = "";
    private String name = "";



    @Override
    public void build(Context context) {
        // The cast means build must receive an Activity; any other Context throws
        // ClassCastException.
        this.context = (Activity) context;
        // Registering here makes Manager forward the activity's lifecycle calls and results to
        // this object.
        Manager.addListener(this, "OpPlatform");
    }

    private UserInfo tempUserInfo;

    @Override
    public void init(final String appId, final String appKey) {
        // Once initialized, a repeat init only re-reports success to Manager without touching the
        // SDK.
        if(hasInited){
            onInit(true);
            return ;
        }

        if (waitAgree)
            return;
        if (!callAgreeFlag) {
            callAgreeFlag = true;
            waitAgree = true;
            // The prompt is shown on the main thread and init returns at once; the init result
            // arrives later through initSdk and the InitNotifier.
            TaskUtil.runOnMainThread(() -> {
                Sdk.getInstance().showPrivace(context, new BaseCallBack() {
                    @Override
                    public void onSuccess(Object... objects) {
                        waitAgree = false;
                        initSdk(appId,appKey);
                    }


                    @Override
                    public void onFailed(Object... objects) {
                        waitAgree = false;
                        // Refusing the privacy terms asks the SDK to exit instead of starting
                        // init.
                        Sdk.getInstance().exit(context);
                    }
                });
            });
            return ;
        }
        initSdk(appId,appKey);
    }

    @Override
    public void login() {
        // Before init the request is only remembered; onInit calls login again after a successful
        // init.
        if (hasInited == false) {
            waitLogin = true;
            return;
        }
        Log.i(tag, "do login");
        try {
            // After an account switch, the credentials stored by updateUserInfo are reported
            // directly without opening the SDK login.
            if (isSwitchUser){

                isSwitchUser = false;
                Manager.onLogin(true,userId, token, name, "quick");
            }else {
                // The result comes back through the LoginNotifier, which stores credentials and
                // then calls onLogin.
                TaskUtil.runOnMainThread(() -> User.getInstance().login(context));
            }




        }catch (NullPointerException e){
            Log.e("crash:","报空指针异常");
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Clears the pending-login flag; on success it reports the credentials already stored by
     * updateUserInfo, since data is only logged, and on failure it reports empty strings.
     */
    @Override
    public void onLogin(boolean success, Object data) {
        Log.i(tag, "on login " + success);
        Log.i(tag, "on login " + data);
        waitLogin = false;
        if (success) {
            Manager.onLogin(true,userId, token, name, "quick");
        } else {
            Manager.onLogin(false,"","","","quick");
        }
    }

    @Override
    public void logout() {
        Log.i(tag, "do logout");
        // The logout is posted to the SDK and reported to Manager right away without waiting; when
        // the SDK answers, the LogoutNotifier calls onLogout again.
        TaskUtil.runOnMainThread(() ->{
            User.getInstance().logout(context);
        });

        onLogout(true);
    }

    @Override
    public void onLogout(boolean success) {
        Log.i(tag, "on logout");
        waitLogout = false;
        // Clearing hasBind makes isVistor return true after any logout.
        hasBind = false;

        Manager.onLogout(success);
    }


    /**
     * Returns true whenever hasBind is false; onLogout resets it to false.
     */
    @Override
    public boolean isVistor() {
        // 手动管理vistor
        return  hasBind == false;
    }

    @Override
    public void purchase(final String productId, final String productName, String storeProductId, int price, String orderId, final String attachment) {
        Log.i("QQUICK PAYINFO", "productId:" + productId + "  productName:" + productName + "  storeProductId:" + storeProductId+
         "  price:"+ price+"  orderId:"+ orderId+"  attachment:"+ attachment);

        // Role and order are built inside the main-thread task from Manager's user info, so they
        // reflect the role at the time the task runs.
        TaskUtil.runOnMainThread(()->{
            com.jalnonex.proxy.UserInfo userInfo = Manager.getUserInfo();
            GameRoleInfo roleInfo = new GameRoleInfo();
            roleInfo.setServerID(userInfo.server_id);
            roleInfo.setServerName(userInfo.server_name);
            roleInfo.setGameRoleName(userInfo.role_name);
            roleInfo.setGameRoleID(userInfo.role_id);
            roleInfo.setGameUserLevel(userInfo.role_level);
            roleInfo.setRoleCreateTime(userInfo.role_create_time);
            roleInfo.setVipLevel(userInfo.vip_level);
            roleInfo.setGameBalance(userInfo.balance);
            roleInfo.setPartyName(userInfo.clan_name);
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setCpOrderID(orderId);
            orderInfo.setGoodsName(productName);
            // gem_num must be a decimal integer string; otherwise parseInt throws inside the task
            // and pay is never called.
            orderInfo.setCount(Integer.parseInt(userInfo.gem_num));
            // price is in hundredths of the unit: 600 becomes 6.0, used for both amount and unit
            // price.
            double yuan = price/100.0;
            orderInfo.setAmount(yuan);// 单位为元
            orderInfo.setGoodsID(productId);
            orderInfo.setGoodsDesc(productName);
            orderInfo.setPrice(yuan);
            orderInfo.setExtrasParams(attachment);
            Log.i("QQUICK", "roleInfo:"+roleInfo);
            Log.i("QQUICK", "orderInfo:"+orderInfo);
            Payment.getInstance().pay(context, orderInfo, roleInfo);
        } ,context);

    }


    @Override
    public void onPurchase(boolean success, String orderId) {
        Log.i(tag, "on purchase " + success);
        Manager.onPurchase(success, orderId, "");
    }

    @Override
    public void report(String name) {
        // Reports arriving before a successful init are dropped.
        if (!hasInited)
            return;
        Log.i(tag, "report " + name);
        // enter_game is built and sent by reportEnterGame on the main thread.
        if (name.equals("enter_game")){
            TaskUtil.runOnMainThread(this::reportEnterGame);
            return;
        }
        // For other names the role info is built on the calling thread and captured by the task
        // below.
        com.jalnonex.proxy.UserInfo userInfo = Manager.getUserInfo();
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(userInfo.server_id);
        roleInfo.setServerName(userInfo.server_name);
        roleInfo.setGameRoleName(userInfo.role_name);
        roleInfo.setGameRoleID(userInfo.role_id);
        roleInfo.setGameUserLevel(userInfo.role_level);
        roleInfo.setVipLevel(userInfo.vip_level);
        roleInfo.setGameBalance(userInfo.balance);
        roleInfo.setPartyName(userInfo.clan_name);
        roleInfo.setRoleCreateTime(userInfo.role_create_time);
        // Fields not taken from the user info are sent as the string "0".
        roleInfo.setPartyId("0");
        roleInfo.setGameRoleGender("0");			//性别
        roleInfo.setGameRolePower(userInfo.attack_num);
        roleInfo.setPartyRoleId("0");
        roleInfo.setPartyRoleName("0");
        roleInfo.setProfessionId("0");
        roleInfo.setProfession("0");				//游戏角色职业名称或者编号
        roleInfo.setFriendlist("0");

        TaskUtil.runOnMainThread(()->{
            // Only create_role (third argument true) and level_up (false) reach the SDK; any other
            // name builds the info but sends nothing.
            switch (name) {
                case "create_role": {
                    User.getInstance().setGameRoleInfo(context, roleInfo, true);
                    break;
                }
                case "level_up": {
                    User.getInstance().setGameRoleInfo(context, roleInfo, false);
                    break;
                }
            }
        } ,context);

    }

    @Override
    public void share() {

    }

    @Override
    public void shareToFB(String text, String photopath, String intentParam) {

    }

    @Override
    public void onShare(boolean success, final String params) {
        Log.i(tag, "on share " + success);
        Manager.onShare(success, params);
    }

    @Override
    public void onGiveALike(boolean success, final String params) {
        Log.i(tag, "on share " + success);
        Manager.onGiveALike(success, params);
    }

    @Override
    public void callFunByTypeName(String typeName, String params) {
        // Only ConnectQQSupport is handled, passing params through; other type names are ignored.
        switch (typeName) {
            case "ConnectQQSupport":
                SysUtil.ConnectQQSupport(this.context, params);
                break;
            default:
                break;
        }
    }



    @Override
    public void onCreate(Bundle bundle) {
        Log.i("QQUICK", " --- quick privace --- ");
        // Notifiers are installed before the SDK's onCreate so results of init, login, pay, logout
        // and exit reach this class.
        initQkNotifiers();
        Sdk.getInstance().onCreate(context);
    }

    /**
     * Each lifecycle callback here forwards to the SDK with the shared activity; those with empty
     * bodies forward nothing.
     */
    @Override
    public void onStart() {
        Sdk.getInstance().onStart(context);

    }

    @Override
    public void onReStart() {
        Sdk.getInstance().onRestart(context);
    }

    @Override
    public void onStop() {
        Sdk.getInstance().onStop(context);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onResume() {
        Sdk.getInstance().onResume(context);
    }

    @Override
    public void onPause() {
        Sdk.getInstance().onPause(context);
    }

    @Override
    public void onDestroy() {
        Sdk.getInstance().onDestroy(context);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    @Override
    public Context attachBaseContext(Context base) {
        return base;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for every key code without looking at the event.
        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }


    @Override
    public boolean showExitDialog() {
        Log.i("Quick---Log", "sdk exit");
        // The check runs on the main thread and the method returns true at once, before any dialog
        // shows.
        TaskUtil.runOnMainThread(()->{
            // When the channel supplies its own exit dialog the SDK's exit is used, and on success
            // the ExitNotifier ends the game via NativeBridge.
            if (QuickSDK.getInstance().isShowExitDialog()){
                Log.i("Quick---Log", "\u6E20\u9053\u6709\u9000\u51FA\u6846");
                Sdk.getInstance().exit(this.context);
            }else{
                // The fallback dialog uses Manager's activity and looks up its texts by resource
                // name.
                Activity activity = Manager.getContext();
                AlertDialog.Builder builder = new AlertDialog.Builder(
                                activity);
                builder.setMessage(Resource.getIdByName(activity.getApplicationContext(),
                        "string",
                        "ayjs_game_exit_tip"));
                builder.setTitle(Resource.getIdByName(activity.getApplicationContext(),
                        "string",
                        "ayjs_game_tip"));
                // The positive slot carries the cancel label and only dismisses; the negative slot
                // carries the confirm label and ends the app.
                builder.setPositiveButton(Resource.getIdByName(activity.getApplicationContext(),
                                "string",
                                "ayjs_game_cancel"),
                        (dialog, which) -> dialog.dismiss());
                builder.setNegativeButton(Resource.getIdByName(activity.getApplicationContext(),
                                "string",
                                "ayjs_game_confirm"),
                        (dialog, which) -> {
                            dialog.dismiss();
                            // Finishes the activity and then ends the whole process.
                            activity.finish();
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        });
                builder.create().show();
            }
        });
        return true;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to the SDK and returns false for every request.
        Sdk.getInstance().onActivityResult(context, requestCode, resultCode, data);
        return false;
    }




    /*初始化notifiers，只需要设置一次*/
    private void initQkNotifiers() {
        Log.i("QQUICK", " quick init method ");
        // Each notifier turns an SDK result into the matching callback on this class, which then
        // informs Manager.
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {


                    @Override
                    public void onSuccess() {
                        Log.i("Quick---Log", "初始化成功");
                        // Success or failure goes to onInit, which updates hasInited and may
                        // replay a pending login.
                        OperatorPlatform.this.onInit(true);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.i("Quick---Log", "初始化失败");
                        OperatorPlatform.this.onInit(false);
                    }
                })
                .setLoginNotifier(new LoginNotifier() {

                    @Override
                    public void onCancel() {
                        // 登陆取消掉当作登陆失败
                        OperatorPlatform.this.onLogin(false,null);
                        Log.i("Quick---Log", "取消登陆");
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // A success with null user info reports nothing, so Manager gets no login
                        // result for it.
                        if (userInfo != null) {
                            Log.i(
                                    "Quick---Log",
                                    "登陆成功\n\r"
                                            + "UserID:  "
                                            + userInfo.getUID()
                                            + "\n\r"
                                            + "UserName:  "
                                            + userInfo.getUserName()
                                            + "\n\r"
                                            + "userInfo:  "
                                            + userInfo);

                            // Credentials must be stored before onLogin, because onLogin reports
                            // these fields rather than its data argument.
                            OperatorPlatform.this.updateUserInfo(userInfo);
                            OperatorPlatform.this.onLogin(true,userInfo);
                        }
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        OperatorPlatform.this.onLogin(false,null);
                        Log.i("Quick---Log", "登陆失败：" + code);
                    }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    @Override
                    public void onSuccess() {
                        Log.i("Quick---Log", "注销成功");
                        OperatorPlatform.this.onLogout(true);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.i("Quick---Log", "注销失败" + code);
                        OperatorPlatform.this.onLogout(false);
                    }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        Log.i("Quick---Log", "切换账号success");
                        // The switch reports the old account as logged out, then stores the new
                        // credentials; the next login call reports them through isSwitchUser.
                        OperatorPlatform.this.isSwitchUser = true;
                        OperatorPlatform.this.onLogout(true);
                        OperatorPlatform.this.updateUserInfo(userInfo);

                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.i("Quick---Log", "切换账号失败");
                        // A failed or cancelled switch is reported as a failed logout.
                        OperatorPlatform.this.onLogout(false);
                    }

                    @Override
                    public void onCancel() {
                        OperatorPlatform.this.onLogout(false);
                        Log.i("Quick---Log", "取消切换账号");
                    }
                })
                .setPayNotifier(new PayNotifier() {
                    @Override
                    public void onCancel(String cpOrderID) {
                        // Cancel reports an empty order id, failure passes the SDK message in the
                        // order-id slot, and success passes the game's own order id.
                        OperatorPlatform.this.onPurchase(false,"");
                        Log.i("Quick---Log", "支付取消，cpOrderID:" + cpOrderID);
                    }

                    @Override
                    public void onFailed(String cpOrderID, String message, String sdkOrderID) {
                        Log.i("Quick---Log", "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
                        OperatorPlatform.this.onPurchase(false,message);
                    }

                    @Override
                    public void onSuccess(String sdkOrderID, String cpOrderID, String userID) {
                        Log.i("Quick---Log","支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
                        OperatorPlatform.this.onPurchase(true,cpOrderID);
                    }
                })
                .setExitNotifier(new ExitNotifier() {
                    @Override
                    public void onSuccess() {
                        // A successful SDK exit ends the game through the native bridge.
                        NativeBridge.exitTheGame();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        Log.i("Quick---Log", "退出失败");
                    }
                });
    }


    private void initSdk(final String appId, final String appKey){
        Log.i("QQUICK", " --- quick init --- ");
        TaskUtil.runOnMainThread(() -> {
            // The outcome arrives through the InitNotifier, not here.
            Sdk.getInstance().init(context, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
        });
    }



    /**
     * Builds the same role info as report and sends it with false as the third argument; it
     * already runs on the main thread and posts the send once more.
     */
    private void reportEnterGame() {
        com.jalnonex.proxy.UserInfo userInfo = Manager.getUserInfo();
        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(userInfo.server_id);
        roleInfo.setServerName(userInfo.server_name);
        roleInfo.setGameRoleName(userInfo.role_name);
        roleInfo.setGameRoleID(userInfo.role_id);
        roleInfo.setGameUserLevel(userInfo.role_level);
        roleInfo.setVipLevel(userInfo.vip_level);
        roleInfo.setGameBalance(userInfo.balance);
        roleInfo.setPartyName(userInfo.clan_name);
        roleInfo.setRoleCreateTime(userInfo.role_create_time);

        roleInfo.setPartyId("0");
        roleInfo.setGameRoleGender("0");			//性别
        roleInfo.setGameRolePower(userInfo.attack_num);
        roleInfo.setPartyRoleId("0");
        roleInfo.setPartyRoleName("0");
        roleInfo.setProfessionId("0");
        roleInfo.setProfession("0");				//游戏角色职业名称或者编号
        roleInfo.setFriendlist("0");
        TaskUtil.runOnMainThread(() -> {
            User.getInstance().setGameRoleInfo(this.context, roleInfo, false);

        });
    }



    /**
     * hasInited |= success keeps it true once any init has succeeded; every result still goes to
     * Manager.
     */
    private void onInit(boolean success) {
        Log.i(this.tag, "on init " + success);
        hasInited |= success;
        Manager.onInit(success);

        // 若调用了login函数，但是login函数内没有真正执行，则执行正常的自动登录
        if(hasInited && waitLogin){
            login();
        }
    }
    /**
     * Called by the login and switch-account notifiers before credentials are reported.
     */
    private void updateUserInfo(UserInfo userInfo){
        this.userId = userInfo.getUID();
        this.token = userInfo.getToken();
        this.name = userInfo.getUserName();
        Log.i(tag, "userName=" + this.name +  " uid=" + this.userId);
    }


    /**
     * This and the following platform methods do nothing or return false.
     */
    @Override
    public boolean IsGameCenterEnable() {
        return false;
    }

    @Override
    public void OnSecondVerify(boolean success) {

    }

    @Override
    public void OpenGameCenter() {

    }

    @Override
    public void OpenReviewInfo() {

    }

    @Override
    public void bindAccount() {

    }

    @Override
    public boolean hasBindAccount() {
        return false;
    }

    @Override
    public void bindPhone() {

    }

    @Override
    public boolean hasBindPhone() {
        return false;
    }

    @Override
    public void onBindAccount(boolean success, String param3rd) {

    }

    @Override
    public void onBindPhone(boolean success) {

    }

    @Override
    public void giveALike() {

    }

    @Override
    public void rateMe() {

    }

    @Override
    public void secondVerify(String first, String second) {

    }

    @Override
    public void setRechargeUrl(String url) {

    }

    @Override
    public void showCustomerService() {
    }

    @Override
    public void showUserCenter() {

    }

    /**
     * Holds a real-name and adult check result with an error text; its public fields are set by
     * the constructor.
     */
    public class AdultsStatus{
        public boolean isRealName;
        public boolean isAdults;
        public String error ;
        AdultsStatus(boolean isRealName,boolean isAdults,String error){
            this.isRealName = isRealName;
            this.isAdults = isAdults;
            this.error = error;
        }
    }

}
