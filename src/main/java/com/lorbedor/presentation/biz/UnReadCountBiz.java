package com.lorbedor.presentation.biz;

import com.lorbedor.R;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.util.IResUtil;

/**
 * The task center's subtitle from the unread counts: how many tasks have news and how many are
 * new; empty when there is nothing unread.
 */
public class UnReadCountBiz {

    public static String getTaskTips(IResUtil res, UnReadCount unReadCount) {
        if (unReadCount == null || (unReadCount.task <= 0 && unReadCount.newTask <= 0)) {
            return "";
        }
        return res.getString(R.string.task_unread_tips_core_ui, Math.max(unReadCount.task, 0), Math.max(unReadCount.newTask, 0));
    }
}
