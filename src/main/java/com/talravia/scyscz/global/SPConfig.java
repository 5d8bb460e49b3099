/*
 * Shared-preference file name and key strings, plus a shortcut to the logged-in user's id, which
 * HomeFragment uses to choose a per-user preference file.
 */
package com.talravia.scyscz.global;

public class SPConfig {
    public static final String NAME_app = "app",
            KEY_user_login_info = "user_login_info",
            KEY_permission_isagree = "home_permission_isagree",
            KEY_home_location_info = "home_location_info",
            KEY_verify_code_time_login = "verify_code_time_login",
            KEY_verify_code_time_register = "verify_code_time_register",
            KEY_verify_code_time_modify = "verify_code_time_modify";

    /**
     * Reads AppConfig's stored login info on every call, so its result follows the current login.
     */
    public static String getUserId() {
        return AppConfig.getUserLoginInfo().getId();
    }
}
