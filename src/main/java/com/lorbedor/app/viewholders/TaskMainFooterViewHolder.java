/*
 * Footer row of the task list with a single entry that reveals more data and, once revealed, three
 * further rows. All four forward taps to the one moreListener the caller passes in, and bind
 * switches between the two states.
 */
package com.lorbedor.app.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;

public class TaskMainFooterViewHolder extends BaseRecyclerViewHolder {

    public TaskMainFooterViewHolder(View rView,
                                    OnRecyclerItemClickListener itemClickListener,
                                    OnRecyclerItemLongClickListener itemLongClickListener,
                                    View.OnClickListener moreListener) {
        super(rView, itemClickListener, itemLongClickListener);

        // This must come before the listener calls below, because the fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, rView);
        rlHidden.setOnClickListener(moreListener);
        rlFiled.setOnClickListener(moreListener);
        rlUnlinked.setOnClickListener(moreListener);
        mViewMore.setOnClickListener(moreListener);
    }
    View mViewMore;
    LinearLayout mllOtherCollection;
    RelativeLayout rlHidden,rlFiled,rlUnlinked;

    public void bind(boolean showMoreData) {
        // Exactly one of the two is visible: true shows the collection and hides the more entry,
        // and false does the reverse.
        if (showMoreData) {
            mViewMore.setVisibility(View.GONE);
            mllOtherCollection.setVisibility(View.VISIBLE);
        } else {
            mViewMore.setVisibility(View.VISIBLE);
            mllOtherCollection.setVisibility(View.GONE);
        }
    }
}
