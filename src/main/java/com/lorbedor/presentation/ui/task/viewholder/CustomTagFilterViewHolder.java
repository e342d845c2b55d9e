/*
 * Shows one tag option in a filter list with its text, plus a mark when the option is selected,
 * and forwards taps on the row to the optional item listener with the current layout position.
 * bind redraws from the option each time the holder is reused.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.tag.TagCircleView;

import rx.functions.Action1;

public class CustomTagFilterViewHolder extends RecyclerView.ViewHolder {

    TagCircleView mTcvTagColor;
    TextView mTvTagName;
    ImageView mIvTagSelected;

    public CustomTagFilterViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_tag, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskProjectOption option) {
        // The colour circle is hidden on every bind, so this row never shows a tag colour.
        mTcvTagColor.setVisibility(View.GONE);
        // A null or empty value is shown as an empty string.
        mTvTagName.setText(TextUtils.isEmpty(option.value) ? "" : option.value);
        mIvTagSelected.setVisibility(option.isSelected ? View.VISIBLE : View.GONE);
    }
}
