/*
 * Renders one worksheet activity log entry: an icon chosen from the log type, the log message as
 * formatted tappable text, and the log's time. The row has no listeners of its own, so setViews is
 * empty and all the work happens in bind.
 */
package com.lorbedor.presentation.ui.worksheet.adapteritem;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.views.gifview.MyTextViewEx;
import com.lorbedor.data.model.net.worksheet.WorkSheetLog;
import com.lorbedor.domain.viewdata.worksheet.vm.WorkSheetLogVm;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.dalteza.utils.DateUtil;

import java.util.List;

public class WorkSheetLogAdapterItem extends BaseAdapterItem<WorkSheetLogVm> {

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
    public void setViews() {
    }

    @Override
    public void bind(List<WorkSheetLogVm> items, WorkSheetLogVm item, int position) {
        WorkSheetLog workSheetLog = item.getData();
        // TaskBiz maps the log's numeric type to the icon resource shown in the avatar slot.
        int resId = TaskBiz.getActImgResByType(workSheetLog.type);
        mIvAvatar.setImageResource(resId);
        SpannableStringBuilder ssbBuilder = new SpannableStringBuilder();
        // Drop the HTML anchor tags, keeping only their text
        String message = workSheetLog.message.replaceAll("<a href[^>]*>", "").replaceAll("</a>", "");
        ssbBuilder.append(new MDStringFormatter(message)
                .addEvent(true, mView.getContext())
                .format());
        mTvMessage.insertGif(ssbBuilder);
        // Without LinkMovementMethod, the clickable spans that the formatter produces would not
        // respond to taps.
        mTvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // cTime is read with the yyyy-MM-dd HH:mm pattern and turned into the date string that is
        // displayed.
        mTvTime.setText(DateUtil.getDateStrFromAPI(workSheetLog.cTime, "yyyy-MM-dd HH:mm"));
    }
}
