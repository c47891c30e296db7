package com.jalnonex.proxy;

/** The role info that the game fills before it reports or purchases. */
public class UserInfo {
    public String server_id;
    public String server_name;
    public String role_name;
    public String role_id;
    public String role_level;
    public String role_create_time;
    public String vip_level;
    public String balance;
    public String clan_name;
    public String gem_num;
    public String attack_num;
}
