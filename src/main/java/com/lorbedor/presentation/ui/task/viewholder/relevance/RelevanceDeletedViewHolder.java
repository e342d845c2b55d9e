/*
 * Shows a related item that has been deleted as a struck-through row. The constructor inflates
 * item_relevance_deleted, binds its views through ButterKnife and connects the clear icon to the
 * adapter's delete callback. bind then picks an icon and a type label from the relevance type and
 * adds the "deleted" text after the label.
 */
package com.lorbedor.presentation.ui.task.viewholder.relevance;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import rx.functions.Action1;

public class RelevanceDeletedViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvIcon;

    ImageView mIvClear;

    TextView mTvName;

    public RelevanceDeletedViewHolder(ViewGroup parent, boolean delVisible, final RelevanceListAdapter.RelevanceClickListener relevanceClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_relevance_deleted, parent, false));
        // This must run before the lines below, because mTvName and mIvClear stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, itemView);
        mTvName.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mIvClear.setVisibility(delVisible ? View.VISIBLE : View.GONE);
        // A delete click passes the holder's layout position at click time. When delVisible is
        // false the icon is GONE and cannot be tapped, and a null listener makes taps do nothing.
        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (relevanceClickListener != null) {
                    relevanceClickListener.deleteClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(RelevanceControl relevanceControl) {
        String str;
        // Types 1 and 6, and any type not listed, share the task icon and label; types 3 and 7
        // share the calendar ones. Type 4 takes its icon from the file extension in ext1. For
        // example, type 2 gives the project icon and the project string followed by the deleted
        // string.
        switch (relevanceControl.type) {
            case 1:
                mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                str = itemView.getContext().getString(R.string.build_task);
                break;
            case 2:
                mIvIcon.setImageResource(R.drawable.ic_relevance_project);
                str = itemView.getContext().getString(R.string.project);
                break;
            case 3:
                mIvIcon.setImageResource(R.drawable.ic_relevance_calendar);
                str = itemView.getContext().getString(R.string.schedule);
                break;
            case 4:
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(relevanceControl.ext1));
                str = itemView.getContext().getString(R.string.task_file);
                break;
            case 5:
                str = itemView.getContext().getString(R.string.approval_list);
                mIvIcon.setImageResource(R.drawable.ic_approval_list);
                break;
            case 6:
            default:
                mIvIcon.setImageResource(R.drawable.ic_relevance_task);
                str = itemView.getContext().getString(R.string.build_task);
                break;
            case 7:
                mIvIcon.setImageResource(R.drawable.ic_relevance_calendar);
                str = itemView.getContext().getString(R.string.schedule);
                break;
        }
        // The type label and the deleted text are joined with no separator, so any spacing between
        // them has to come from the string resources.
        str += itemView.getContext().getString(R.string.deleted);
        mTvName.setText(str);
    }
}
