/*
 * Displays a control whose value is a JSON list of relevance entries, built on
 * BaseWorkSheetControlViewHolder, and lists the entries in a nested list that does not scroll. The
 * constructor wires the add link, the whole row and each entry's item and delete clicks to the
 * supplied callbacks, reporting the holder's position at click time. Both bind overloads parse the
 * value with Gson and pass the result to RelevanceListAdapter. They then call updatePermission,
 * which reads the mHasPermission and mShowAdd fields set earlier.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.BaseWorkSheetControlViewHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlRelevanceV2ViewHolder extends BaseWorkSheetControlViewHolder {

    TextView mTvNoPermission;
    RecyclerView mRvRelevance;
    DrawableBoundsTextView mTvAddRelevance;

    private RelevanceListAdapter mAdapter;
    private Boolean mHasPermission;
    private final boolean mShowAdd;

    public TaskControlRelevanceV2ViewHolder(ViewGroup parent, final TaskControlAdapter.RelevanceAction relevanceAction, boolean showAdd, boolean hasPermission, final OnRecyclerItemClickListener recyclerItemListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener normalOtherClickListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, normalOtherClickListener);
        ButterKnife.bind(this, itemView);
        mHasPermission = hasPermission;
        // Nested scrolling is off and the layout manager below refuses vertical scrolling, so the
        // entries never scroll inside the row.
        mRvRelevance.setNestedScrollingEnabled(false);

        RxViewUtil.clicks(mTvAddRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (relevanceAction != null) {
                    // The position is read when the click happens, so it stays correct after rows
                    // above this one were inserted or removed.
                    relevanceAction.addRelevance(TaskControlRelevanceV2ViewHolder.this.getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (null != recyclerItemListener) {
                    recyclerItemListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });

        // Callbacks pass the row position, then the entry index: tapping the third entry in row 4
        // calls onRelevanceItemClick(4, 2, 0).
        mAdapter = new RelevanceListAdapter(mHasPermission, new RelevanceListAdapter.RelevanceClickListener() {
            public void itemClick(final int postion) {
                if (relevanceAction != null) {
                    relevanceAction.onRelevanceItemClick(getLayoutPosition(), postion, 0);
                }
            }

            public void deleteClick(final int postion) {
                if (relevanceAction != null) {
                    relevanceAction.onRelevanceDeleteClick(getLayoutPosition(), postion);
                }
            }
        });

        mRvRelevance.setLayoutManager(new LinearLayoutManager(parent.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRelevance.setAdapter(mAdapter);
        mShowAdd = showAdd;
    }

    /**
     * Gson returns null for a null value. A parse failure is logged and leaves the empty list
     * created just before the call. Both cases give updatePermission a count of 0. A blank
     * controlName keeps the label's previous text.
     */
    public void bind(TaskCustomControl taskCustomControl, boolean hasPermissionEdit) {
        mHasPermission = hasPermissionEdit;
        if (!StringUtil.isBlank(taskCustomControl.controlName)) {
            mTvControlName.setText(taskCustomControl.controlName);
        }

        String value = taskCustomControl.value;
        Gson gson;
        ArrayList<RelevanceControl> list = null;
        try {
            gson = new Gson();
            list = new ArrayList<>();
            list = gson.fromJson(value, new TypeToken<List<RelevanceControl>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        mAdapter.setDataList(list, false);
        updatePermission(null == list ? 0 : list.size());
    }

    @Override
    public void bind(WorksheetTemplateControl taskCustomControl, boolean hasPermissionEdit) {
        // The base bind always gets false for the edit flag; the real flag is stored just after
        // for updatePermission.
        super.bind(taskCustomControl, false);
        mControl = taskCustomControl;
        mHasPermission = hasPermissionEdit;
        Gson gson;
        String value = taskCustomControl.value;
        ArrayList<RelevanceControl> list = null;
        try {
            gson = new Gson();
            // A malformed value is logged and leaves list null, which updatePermission counts as
            // 0.
            list = gson.fromJson(value, new TypeToken<List<RelevanceControl>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        // The second argument is true only when mType equals 30.
        mAdapter.setDataList(list, taskCustomControl.mType == 30);
        updatePermission(null == list ? 0 : list.size());

        // The row accepts clicks only when editing is not permitted.
        itemView.setClickable(!hasPermissionEdit);
    }

    /**
     * The add link shows exactly when mShowAdd and mHasPermission are both true, whatever the
     * count. The no-permission text shows only when there are no entries and no permission. For
     * example, a count of 0 without permission shows the text and hides the link.
     */
    private void updatePermission(int datalistCount) {
        //没有关联时
        if (datalistCount <= 0) {
            mTvNoPermission.setVisibility(mHasPermission ? View.GONE : View.VISIBLE);
            if (!mShowAdd) {
                mTvAddRelevance.setVisibility(View.GONE);
            } else {
                mTvAddRelevance.setVisibility(mHasPermission ? View.VISIBLE : View.GONE);
            }
        } else {
            mTvNoPermission.setVisibility(View.GONE);
            if (mShowAdd && mHasPermission) {
                mTvAddRelevance.setVisibility(View.VISIBLE);
            } else {
                mTvAddRelevance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_task_control_relevance_v2;
    }
}
