/*
 * Builds one click listener per label in setView, each bound to its position in TYPE_VIEW_IDS, and
 * routes the tap through onViewTypeSelected. For the two grouped types, it first makes sure
 * WeakDataHolder holds a template under TEMPLATE_ID plus the app and worksheet ids, then starts
 * the matching field picker. Every branch ends by finishing this screen. No presenter is bound,
 * and initData does nothing.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.view.View;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeViewType;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;

import in.workarounds.bundler.Bundler;

/**
 * Offers the view types: table 0, stage 1, structure 2, gallery 3, calendar 4. Stage and
 * structure go on to their grouping field picker; the others open the add-view screen when
 * mIsAdd, or post EventChangeViewType back to mClass / mId.
 */
public class SelectWorkSheetViewTypeActivity extends BaseActivityV2 {
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    boolean mIsAdd;
    String mAppId;
    String mWorkSheetId;
    String mProjectId;
    String mId;
    Class mClass;
    /**
     * Grouping control of the view being edited, preselected in the stage field picker.
     */
    String mStageGroupFiled;

    /**
     * An entry's position is the view-type code sent onward, so reordering this array changes
     * which type each label sends.
     */
    private static final int[] TYPE_VIEW_IDS = {R.id.tv_view_type_table, R.id.tv_view_type_stage,
            R.id.tv_view_type_structure, R.id.tv_view_type_gallery, R.id.tv_view_type_calendar};

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_view_type;
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: this screen only routes taps to other screens or the event bus.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_view_type);
        for (int i = 0; i < TYPE_VIEW_IDS.length; i++) {
            // Copied into a final local so each anonymous listener captures its own index; the
            // loop counter itself cannot be captured.
            final int viewType = i;
            TextView typeView = (TextView) findViewById(TYPE_VIEW_IDS[i]);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onViewTypeSelected(viewType);
                }
            });
        }
    }

    @Override
    protected void initData() {

    }

    private void onViewTypeSelected(int viewType) {
        if (viewType == 1 || viewType == 2) {
            // The field pickers read the template from the holder under the same key.
            Object data = WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId);
            // Saves only when the holder has nothing under the key and a template was passed in,
            // so an entry already held is never replaced.
            if (data == null && mWorksheetTemplateEntity != null) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetId, mWorksheetTemplateEntity);
            }
            if (viewType == 1) {
                // The stage picker gets mStageGroupFiled as its preselected control, while the
                // structure picker below gets null in that position.
                Bundler.selectWorkSheetStageViewFiledActivity(mWorksheetTemplateEntity, mStageGroupFiled, mIsAdd, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(this);
            } else {
                Bundler.selectWorkSheetGradeViewFiledActivity(mWorksheetTemplateEntity, null, mIsAdd, mProjectId, mAppId, mWorkSheetId, mId, mClass).start(this);
            }
        } else if (mIsAdd) {
            // The remaining types go to the add-view screen with the chosen code set as
            // mAddViewType and null for its first two arguments.
            Bundler.addWorkSheetViewActivity(null, null, mProjectId, mAppId, mWorkSheetId).mAddViewType(viewType).start(this);
        } else {
            // Editing an existing view posts the type with mClass and mId instead of opening a
            // screen; the second argument is null.
            MDEventBus.getBus().post(new EventChangeViewType(viewType, null, mClass, mId));
        }
        // Runs after every branch, so this screen closes whether a picker was launched, the add
        // screen opened, or an event posted.
        finishView();
    }
}
