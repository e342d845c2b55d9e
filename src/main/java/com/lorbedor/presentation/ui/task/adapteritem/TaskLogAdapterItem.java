/*
 * Fills one row of a task activity log. The row shows an icon picked by the log's type, then the
 * author's full name, a space and the formatted message as one text, then the creation time. The
 * three view fields are filled by the matching view binder, and setViews has nothing to prepare.
 */
package com.lorbedor.presentation.ui.task.adapteritem;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.local.TaskLog;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.DateUtil;

import java.util.List;

public class TaskLogAdapterItem extends BaseAdapterItem<TaskLogVM> {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_message)
    MyTextViewEx mTvMessage;
    @BindView(R.id.tv_time)
    TextView mTvTime;

    @Override
    public int getLayoutResId() {
        return R.layout.item_task_log;
    }

    @Override
    public void setViews() {}

    @Override
    public void bind(List<TaskLogVM> dataList, TaskLogVM item, int position) {
        TaskLog taskLog = item.getData();
        // The type is stored as a string and parsed to an int for the icon lookup, so a
        // non-numeric type throws NumberFormatException.
        mIvAvatar.setImageResource(TaskBiz.getActImgResByType(Integer.parseInt(taskLog.type)));
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        // The name is appended before the formatted message, so the name comes first in the text
        // and the message follows the space.
        spannableString.append(taskLog.account.fullName).append(" ")
                .append(new MDStringFormatter(taskLog.message).addEvent(true, mView.getContext()).format());
        mTvMessage.insertGif(spannableString);
        // LinkMovementMethod is needed for any clickable spans in the text to respond to taps.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mTvTime.setText(DateUtil.getDateStrFromAPI(taskLog.create_time, "yyyy-MM-dd HH:mm"));
    }
}
