/*
 * Shows one selectable tag row: a color circle, the tag name, and a check mark shown only for
 * selected tags. The constructor inflates the row and binds its views. bind fills them from a
 * TaskTagVM. Taps are passed, with the row's layout position, to the listener if one is set.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import rx.functions.Action1;

public class TaskTagViewHolder extends RecyclerView.ViewHolder {

    TagCircleView mTcvTagColor;
    TextView mTvTagName;
    ImageView mIvTagSelected;

    private TaskTagClickListener mTagClickListener;

    public TaskTagViewHolder(ViewGroup vg) {
        super(LayoutInflater.from(vg.getContext()).inflate(R.layout.item_task_tag, vg, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final TaskTagVM tagVM) {
        // The listener field is read at tap time, so setTagClickListener works whether it is
        // called before or after bind.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                if (mTagClickListener != null) {
                    mTagClickListener.onTagItemClick(tagVM, getLayoutPosition());
                }
            }
        });

        mTcvTagColor.setCircleColor(tagVM.getTagColor());
        mTvTagName.setText(tagVM.getTagName());
        if (tagVM.isSelected()) {
            mIvTagSelected.setVisibility(View.VISIBLE);
        } else {
            mIvTagSelected.setVisibility(View.GONE);
        }
    }

    /**
     * A null listener makes taps do nothing.
     */
    public void setTagClickListener(TaskTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }
}
