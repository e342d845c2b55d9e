/*
 * Shows a list row whose arrow icon reflects whether finished sub-tasks are listed, and passes
 * taps on the whole row to a click listener given at construction.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SubTaskFinishLabelViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;

    public SubTaskFinishLabelViewHolder(ViewGroup parent, final View.OnClickListener onClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_finish_label, parent, false));
        ButterKnife.bind(this, itemView);
        // The subscription is made once per holder, not per bind, so a recycled row keeps
        // reporting taps; the row's itemView is passed as the clicked view, and a null listener
        // leaves taps ignored.
        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onClickListener != null) {
                            onClickListener.onClick(itemView);
                        }
                    }
                });
    }

    public void bind(boolean showFinishedTasks) {
        // True picks btn_task_detail_drop_down and false picks btn_task_detail_drop_down2; nothing
        // else in the row depends on the flag.
        mIvArrow.setImageResource(showFinishedTasks ? R.drawable.btn_task_detail_drop_down : R.drawable.btn_task_detail_drop_down2);
    }
}
