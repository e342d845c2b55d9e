/*
 * Shows a relevance-type control as a titled row on its own inflated layout. The row holds a
 * nested list of related entries that does not scroll, an add link and a no-permission notice. The
 * constructor binds the views, then wires clicks on the add link, the row, each entry and the
 * description icon to the callbacks, reporting the holder's position at click time. Each bind call
 * parses the control's JSON value into RelevanceControl objects, feeds them to
 * RelevanceListAdapter and sets visibility through updatePermission. The worksheet overload also
 * renders the title's required and rule-error states through updateRequired.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.task.adapter.RelevanceListAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskControlAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TaskControlRelevanceViewHolder extends RecyclerView.ViewHolder {

    TextView mTvControlName;
    RecyclerView mRvRelevance;
    TextView mTvAddRelevance;
    TextView mTvNoPermission;
    ImageView mIvDesc;
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    CustomLayout mCustomLayout;
    LinearLayout mLlControlName;

    private RelevanceListAdapter mAdapter;
    private Boolean mHasPermission;
    private final boolean mShowAdd;
    private WorksheetTemplateControl mControl;

    public TaskControlRelevanceViewHolder(ViewGroup parent, final TaskControlAdapter.RelevanceAction relevanceAction, boolean showAdd, boolean hasPermission, final OnRecyclerItemClickListener recyclerItemListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener normalOtherClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself. ButterKnife.bind must come next, since every line after it reads bound fields.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_control_relevance, parent, false));
        ButterKnife.bind(this, itemView);
        mHasPermission = hasPermission;
        // Nested scrolling is off and the layout manager below refuses vertical scrolling, so the
        // entries never scroll inside the row.
        mRvRelevance.setNestedScrollingEnabled(false);

        RxViewUtil.clicks(mTvAddRelevance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (relevanceAction != null) {
                    // The position is read when the click happens, so it reflects rows inserted or
                    // removed after this holder was created.
                    relevanceAction.addRelevance(TaskControlRelevanceViewHolder.this.getLayoutPosition());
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

        // The adapter receives the permission flag given to the constructor. Callbacks pass the
        // row position first and the entry index second: tapping the third entry of row 4 calls
        // onRelevanceItemClick(4, 2, 0).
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

        // mControl is read at click time. It is the control from the latest worksheet bind, or
        // null if only the task overload has run.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                if (normalOtherClickListener != null) {
                    normalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Gson returns null for a null value, so the count is 0. A parse failure is logged and leaves
     * the empty list created just before the call, which also counts as 0. A blank controlName
     * leaves the label unchanged.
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

    /**
     * No empty list is created first here, so a malformed value leaves list null; updatePermission
     * still receives 0.
     */
    public void bind(WorksheetTemplateControl taskCustomControl, boolean hasPermissionEdit) {
        mControl = taskCustomControl;
        mHasPermission = hasPermissionEdit;
        // The title colour is set before updateRequired. In the error cases updateRequired applies
        // a red span over the whole text, which overrides this colour.
        mTvControlName.setTextColor(taskCustomControl.mTitleColor);
        updateRequired(taskCustomControl);
        Gson gson;
        String value = taskCustomControl.value;
        ArrayList<RelevanceControl> list = null;
        try {
            gson = new Gson();
            list = gson.fromJson(value, new TypeToken<List<RelevanceControl>>() {
            }.getType());
        } catch (Exception e) {
            L.e(e);
        }
        // The second argument is true only when mType equals 30.
        mAdapter.setDataList(list, taskCustomControl.mType == 30);
        updatePermission(null == list ? 0 : list.size());

        // The row accepts clicks only when editing is not permitted. The description icon shows
        // only when mDesc is not empty.
        itemView.setClickable(!hasPermissionEdit);
        mIvDesc.setVisibility(TextUtils.isEmpty(taskCustomControl.mDesc) ? View.GONE : View.VISIBLE);
    }

    /**
     * The add link is visible exactly when mShowAdd and mHasPermission are both true, whatever the
     * count. The no-permission text shows only when there are no entries and no permission. With
     * count 0 and no permission, the text shows and the link hides. With count 2 and no
     * permission, both are hidden.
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

    private void updateRequired(WorksheetTemplateControl customControl) {
        // Any value other than empty or "[]" counts as filled and clears a pending must-input
        // error. An empty value leaves that flag as the caller set it.
        if (!TextUtils.isEmpty(customControl.value) && !"[]".equals(customControl.value))
            customControl.mShowMustInputError = false;
        // With an empty control name the label text is left untouched, and only the shared helper
        // call at the end runs.
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            if (customControl.isRequiredResult()) {
                // When the control is required and flagged, the label becomes the name, a space
                // and the not_empty string, all in red. For example, a name of "Links" yields
                // "Links " followed by that string.
                if (customControl.mShowMustInputError) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(fcsRed, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(fcsRed, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else {
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.mControlName);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(fcsRed, ssb.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                }
            } else {
                // For a control that is not required, only a rule error changes the label;
                // otherwise it shows the bare name.
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                    ssb.setSpan(fcsRed, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ssb);
                } else {
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }
        // Runs in every case, including an empty name, and passes the control together with four
        // of the bound views.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
