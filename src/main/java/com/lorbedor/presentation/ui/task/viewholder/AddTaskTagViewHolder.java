/*
 * Row holder for a list entry that offers to create a new tag from the typed text. The constructor
 * inflates the row and binds its text view. bind shows the tag name through a format string and
 * forwards row clicks to the listener. The listener can be set before or after bind, because it is
 * read at click time.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.task.interfaces.TaskTagClickListener;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddTaskTagViewHolder extends RecyclerView.ViewHolder {
    TextView mTvAddTagTips;

    private TaskTagClickListener mTagClickListener;

    public AddTaskTagViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_task_tag, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(final String newTagName) {
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicks made while no listener is set are ignored.
                if (mTagClickListener != null) {
                    mTagClickListener.onAddNewTagClick(newTagName);
                }
            }
        });
        mTvAddTagTips.setText(itemView.getContext().getString(R.string.add_new_tag_format, newTagName));
    }

    public void setTagClickListener(TaskTagClickListener tagClickListener) {
        mTagClickListener = tagClickListener;
    }
}
