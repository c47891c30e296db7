/*
 * Tests which report names send role info to QuickSDK and that none is sent before init.
 */
package com.tormetix.longnv.ysyoupublish;

import static org.junit.Assert.assertEquals;

import com.jalnonex.proxy.Manager;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class ReportTest extends GameTestBase {
    private List<String> sentRoles() {
        // Keeps setGameRoleInfo lines and cuts each to its flag, role name and power:
        // "setGameRoleInfo isCreate=true
        // GameRoleInfo{serverID=...gameRoleName=Hero...gameRolePower=900...}" becomes
        // "setGameRoleInfo isCreate=true Hero 900".
        return quickSdkLogs().stream().filter(log -> log.startsWith("setGameRoleInfo"))
                .map(log -> log.replaceAll("GameRoleInfo\\{serverID=.*gameRoleName=(\\w+).*gameRolePower=(\\w+).*", "$1 $2"))
                .collect(Collectors.toList());
    }

    @Test
    public void createRoleIsACreationAndEnterGameAndLevelUpAreUpdates() {
        Manager.getUserInfo().role_name = "Hero";
        Manager.getUserInfo().attack_num = "900";
        initAgreed();
        for (String name : new String[] {"create_role", "enter_game", "level_up", "pay"})
            platform.report(name);
        idle();
        // Four reports give three lines, so "pay" sends no role info.
        assertEquals(List.of("setGameRoleInfo isCreate=true Hero 900", "setGameRoleInfo isCreate=false Hero 900",
                "setGameRoleInfo isCreate=false Hero 900"), sentRoles());
    }

    @Test
    public void nothingIsSentBeforeInit() {
        platform.report("create_role");
        platform.report("enter_game");
        idle();
        assertEquals(List.of(), sentRoles());
    }
}
