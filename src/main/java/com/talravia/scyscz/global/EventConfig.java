/*
 * Integer event keys layered on EventHelper, which must stay distinct, with the rich-text key set
 * apart at 0x101.
 */
package com.talravia.scyscz.global;

import com.talravia.copy.helper.EventHelper;

public class EventConfig extends EventHelper {
    public static final int
            KEY_user_login_success = 1,
            KEY_user_pwd_modify_success = 2,
            KEY_main_set_badge_number = 3,
            KEY_user_refresh_success = 4,
            KEY_rich_text_intent_content = 0x101;
}
