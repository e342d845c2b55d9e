/*
 * Lets the user choose which worksheet controls are shown on a card. The launch extras supply an
 * event-bus id and a WorkSheetView, and the control list is read from WeakDataHolder under
 * "WorkSheetControls" plus that id. setView filters that list, adds system controls, marks those
 * named in displayControls and shows them as a switch list. The auto switch moves between
 * automatic display, where the list is hidden and all selections are cleared, and custom display;
 * a table view (viewType 0) allows at most three fields. On back the checked control ids are
 * written into the view, which is then posted on MDEventBus as an EventChangeCardShowFiled.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCardFiledSettingAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

public class WorkSheetCardFiledSettingActivity extends BaseActivityV2 {
    RecyclerView mRecyclerView;
    SwitchButton mSbAuto;
    TextView mTvStageTips;
    SwitchButton mSbShowControlName;
    RelativeLayout mRlShowControlName;
    String mEventBusId;
    /**
     * This default is used when the launch extras carry no view, because the Parser only replaces
     * fields whose keys are present.
     */
    WorkSheetView mWorkSheetView = new WorkSheetView();
    ArrayList<String> mHideControlIds;

    /**
     * Working list that the adapter is built on; the mIsCardShow flags on its items hold the
     * current selection, and switch positions index straight into it.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    private WorkSheetCardFiledSettingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_card_filed_setting;
    }

    @Override
    protected void initInjector() {
        // Copies the extras into mEventBusId, mWorkSheetView and mHideControlIds; setView reads
        // the first two.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        try {
            // The event-bus id in the key keeps each caller's list apart. If nothing is stored,
            // the list stays empty, and a stored value of another type is caught and leaves the
            // empty default.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);

            if (data != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Table views hide both the stage tips and the show-control-name row.
        mTvStageTips.setVisibility(isTableView() ? View.GONE : View.VISIBLE);
        mRlShowControlName.setVisibility(isTableView() ? View.GONE : View.VISIBLE);

        if (mWorkSheetView != null) {
            // The auto switch is on exactly when customDisplay is false. The list is only made
            // visible here for custom display; otherwise its visibility is left as it was.
            mSbAuto.setChecked(!mWorkSheetView.customDisplay);
            if (mWorkSheetView.customDisplay) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // Drop title and unshowable controls, and type-30 controls whose source control has mEnumDefault 2
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            // The removal goes through the iterator so the list can shrink during the loop. The
            // lookup searches the same list, so a source control that was already removed is not
            // found. For example, a mDataSource of "$abc$" looks up the control with id "abc".
            if (control.mAttribute != 1 && !control.canNotShow()) {
                if (control.mType == 30 && !TextUtils.isEmpty(control.mDataSource)) {
                    String sourceControlId = control.mDataSource.replace("$", "");
                    WorksheetTemplateControl sourceControl = getControlById(mAllControls, sourceControlId);

                    if (sourceControl != null && control.mDataSource.contains(sourceControl.mControlId)
                            && sourceControl.mEnumDefault == 2) {
                        iterator.remove();
                    }
                }
            } else {
                iterator.remove();
            }
        }

        // System controls are appended after filtering, so the filter never drops them, and they
        // can still be marked from displayControls below.
        WorkSheetControlUtils.addSystemControls(mAllControls);
        if (mWorkSheetView != null && mWorkSheetView.displayControls != null) {
            // Each id in displayControls marks every control with an equal id. An id with no match
            // is ignored, and a repeated id marks the same control again.
            for (String controlId : mWorkSheetView.displayControls) {
                for (WorksheetTemplateControl templateControl : mAllControls) {
                    if (templateControl.mControlId.equals(controlId)) {
                        templateControl.mIsCardShow = true;
                    }
                }
            }
        }
        refreshTitle();
        // The adapter receives the same list object, so flags changed later show up on
        // notifyDataSetChanged.
        mAdapter = new WorkSheetCardFiledSettingAdapter(mAllControls, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // The row is visible only for non-table views, so only those views restore showControlName
        // into the switch.
        if (mRlShowControlName.getVisibility() == View.VISIBLE) {
            mSbShowControlName.setChecked(mWorkSheetView.showControlName);
        }

        // The listeners are attached after the setChecked calls above, so restoring the switches
        // does not fire refreshRecyclerViewShow and wipe the restored selection.
        initClickListener();
    }

    @Override
    protected void initData() {
    }

    /**
     * Linear search by exact id; returns the first match, or null when none is found.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> allControls, String controlId) {
        for (WorksheetTemplateControl control : allControls) {
            if (control.mControlId.equals(controlId)) {
                return control;
            }
        }
        return null;
    }

    private void initClickListener() {
        mAdapter.setOnSwitchCheckChangeListener(new WorkSheetCardFiledSettingAdapter.OnSwitchCheckChangeListener() {
            @Override
            public void onCheckChanged(boolean isChecked, int position) {
                mAllControls.get(position).mIsCardShow = isChecked;
                if (isChecked && isTableView()) {
                    // The count includes the switch just turned on. With three already checked, a
                    // fourth makes it 4, which is more than 3, so that flag goes back to false,
                    // the list is redrawn to undo the switch and a message is shown with the title
                    // unchanged.
                    int selectedCount = 0;
                    for (WorksheetTemplateControl control : mAllControls) {
                        if (control.mIsCardShow) {
                            selectedCount++;
                        }
                    }
                    if (selectedCount > 3) {
                        mAllControls.get(position).mIsCardShow = false;
                        // notifyDataSetChanged may not run while the RecyclerView is computing
                        // layout, which happens when a switch fires during binding, so in that
                        // case the refresh is posted to run afterwards.
                        if (!mRecyclerView.isComputingLayout()) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        }

                        showMsg(R.string.at_more_select_three_filed);
                        return;
                    }
                }

                refreshTitle();
            }
        });

        mSbAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Auto on hides the list and empties displayControls; auto off shows the list and
                // clears every selection. refreshTitle reads the switch, which already holds the
                // new state here.
                refreshRecyclerViewShow(!isChecked);
                mWorkSheetView.customDisplay = !isChecked;
            }
        });

        mSbShowControlName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mWorkSheetView.showControlName = isChecked;
            }
        });
    }

    private void refreshTitle() {
        if (mSbAuto.isChecked()) {
            setTitle(R.string.card_show_filed);
        } else {
            if (isTableView()) {
                // A table view shows the count out of three, e.g. the title text followed by "2/3"
                // with no space when two are selected.
                setTitle(res().getString(R.string.card_show_filed) + getSelectCount() + "/3");
            } else {
                // Other views append " (n)" only when at least one control is selected, so with
                // none the plain title is shown.
                String selectCount = getSelectCount() > 0 ? " (" + getSelectCount() + ")" : "";
                setTitle(getString(R.string.card_show_filed) + selectCount);
            }
        }
    }

    private int getSelectCount() {
        int selectNum = 0;
        for (WorksheetTemplateControl control : mAllControls) {
            if (control.mIsCardShow) {
                selectNum++;
            }
        }
        return selectNum;
    }

    private void refreshRecyclerViewShow(boolean show) {
        mRecyclerView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            clearSelectSetDefault();
        } else {
            // displayControls can be null when the incoming view had none, so it is created before
            // being cleared.
            if (mWorkSheetView.displayControls == null) {
                mWorkSheetView.displayControls = new ArrayList<>();
            }
            mWorkSheetView.displayControls.clear();
            refreshTitle();
        }
    }

    private void clearSelectSetDefault() {
        for (int i = 0; i < mAllControls.size(); i++) {
            mAllControls.get(i).mIsCardShow = false;
        }

        refreshTitle();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only custom display rebuilds displayControls from the checked controls, in list order.
        // In auto mode it keeps what it held, which refreshRecyclerViewShow empties when auto is
        // switched on.
        if (mWorkSheetView.customDisplay) {
            ArrayList<String> selectControls = new ArrayList<>();
            for (WorksheetTemplateControl control : mAllControls) {
                if (control.mIsCardShow) {
                    selectControls.add(control.mControlId);
                }
            }

            mWorkSheetView.displayControls = selectControls;
        }
        // The event carries the same WorkSheetView instance, whose customDisplay and
        // showControlName the switch listeners have already updated.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public boolean isTableView() {
        // viewType 0 counts as a table view, which caps the selection at three and hides the stage
        // tips and show-name row.
        return mWorkSheetView.viewType == 0;
    }
}
