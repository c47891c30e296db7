/*
 * Tests that purchase builds the QuickSDK order from its arguments and the role, and how pay
 * results reach the game.
 */
package com.tormetix.longnv.ysyoupublish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnonex.proxy.Manager;
import com.jalnonex.proxy.UserInfo;
import com.quicksdk.QuickSDK;

import org.junit.Test;

import java.util.List;

public class PurchaseTest extends GameTestBase {
    @Test
    public void orderIsBuiltFromTheRoleAndAnsweredUnpaid() {
        UserInfo role = Manager.getUserInfo();
        role.role_name = "Hero";
        role.gem_num = "60";
        platform.purchase("gem60", "60 gems", "store.gem60", 648, "cp-1", "extra");
        idle();
        String pay = quickSdkLogs().get(quickSdkLogs().size() - 1);
        // 648 becomes 6.48 for amount and price, and count comes from the role's gem_num of 60.
        assertTrue(pay, pay.contains("cpOrderID=cp-1, goodsID=gem60, goodsName=60 gems, goodsDesc=60 gems, count=60,"
                + " amount=6.48, price=6.48, extrasParams=extra}"));
        assertTrue(pay, pay.contains("gameRoleName=Hero"));
        // Payment here answers every order with onFailed "unpaid", which reaches the game as
        // purchase false.
        assertEquals(List.of("purchase false unpaid,"), results);
    }

    @Test
    public void paidOrderAnswersPurchaseTrueWithTheCpOrderId() {
        // Calls the pay notifier directly as a paid order would, with the cp order id second.
        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-1", "cp-1", "alice");
        assertEquals(List.of("purchase true cp-1,"), results);
    }
}
