/*
 * Shows one calendar tag choice as a single line of text and reports clicks on the row by layout
 * position. bind takes a name from the time config's mark, or else from the template control whose
 * id matches the config's begin. It then formats that name into the calendat_tag_use string
 * resource.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetCalendarViewTimeConfig;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectCalendarTagGroupViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_control_name)
    TextView mTvControlName;

    private final OnRecyclerItemClickListener mOnRecyclerClickListener;

    public SelectCalendarTagGroupViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_select_filed, parent, false));
        ButterKnife.bind(this, itemView);


        mOnRecyclerClickListener = onRecyclerItemClickListener;
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks do nothing when the listener is null. The position is read at click time,
                // so it follows the row if the list has moved.
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkSheetCalendarViewTimeConfig config , ArrayList<WorksheetTemplateControl> allControls , String selectedId) {
        // The name starts empty. If mark is empty and no control matches begin, the formatted text
        // gets an empty name.
        String markControlName = "";
        // 类别标记，优先用mark
        if (!TextUtils.isEmpty(config.mark)) {
            markControlName = config.mark;
        }else {
            // This lookup runs only when mark is empty and uses config.begin as the control id. A
            // null result keeps the empty name.
            WorksheetTemplateControl markControl = WorkSheetControlUtils.getControlById(allControls, config.begin);
            if (markControl != null) {
                markControlName = markControl.mControlName;
            }
        }

        String markName = ResUtil.getStringRes(R.string.calendat_tag_use, markControlName);
        mTvControlName.setText(markName);
    }
}
