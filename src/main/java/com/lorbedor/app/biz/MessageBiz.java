package com.lorbedor.app.biz;

import android.text.TextUtils;

import com.lorbedor.R;

/**
 * Maps a message card type key to its icon, background and label resources; each lookup is
 * case-sensitive on the exact key.
 */
public class MessageBiz {


    /**
     * Returns 0 for null, empty or unknown types, so callers must treat 0 as "no icon".
     */
    public static int getCardIconRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "post":
                return R.drawable.ic_message_card_post;
            case "task":
                return R.drawable.ic_message_card_task;
            case "calendar":
                return R.drawable.ic_message_card_calendar;
            case "vote":
                return R.drawable.ic_message_card_poll;
            // A worksheet row card has an icon and background but no label; getCardTypeStringRes
            // returns 0 for it.
            case "worksheetrow":
                return R.drawable.ic_share_line;
        }
        return 0;
    }

    /**
     * Unlike the other lookups this never returns 0; an empty or unknown type falls back to a
     * colour resource, not a drawable.
     */
    public static int getCardBgRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return R.color.blue_lorbedor;
        }
        switch (type) {
            case "post":
                return R.drawable.cooperation_card_post;
            case "task":
                return R.drawable.cooperation_card_task;
            case "calendar":
                return R.drawable.cooperation_card_calendar;
            case "vote":
                return R.drawable.cooperation_card_vote;
            case "worksheetrow":
                return R.drawable.cooperation_card_worksheet;
        }
        return R.color.blue_lorbedor;
    }

    public static int getCardTypeStringRes(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "post":
                return R.string.trend;
            case "task":
                return R.string.task;
            case "calendar":
                return R.string.schedule;
            case "vote":
                return R.string.vote;
        }
        return 0;
    }
}
