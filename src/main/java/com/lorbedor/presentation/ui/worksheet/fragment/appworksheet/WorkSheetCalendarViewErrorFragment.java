/*
 * Shows the error screen for a worksheet calendar view whose setup cannot be used. It reads the
 * worksheet template from WeakDataHolder under a key built from TEMPLATE_ID, the app id and the
 * worksheet id. It gathers the template's controls and runs them through
 * WorkSheetControlUtils.addSystemControls. It then picks the message and whether the edit button
 * is visible, depending on whether the user is an admin or owner. The edit button saves the
 * template back under the same key and starts the add-worksheet-view activity. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class WorkSheetCalendarViewErrorFragment extends LazyBaseNoShdowFragment {

    @BindView(R.id.tv_empty_content)
    TextView mTvEmptyContent;
    @BindView(R.id.tv_edit_filed)
    TextView mTvEditFiled;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Arg
    AppWorkSheet mAppWorkSheet;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    boolean isAdminOrOwner;
    @Arg
    String mProjectId;
    @Arg
    String mAppId;
    public WorksheetTemplateEntity mTemplateEntity;
    Unbinder unbinder;

    //所有控件
    private ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();


    /**
     * No presenter is used; the screen's data comes from its arguments and from WeakDataHolder.
     */
    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_view_error;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initLazyData() {

    }


    @Override
    protected void setView() {
        // Any exception here, including one from a null mAppWorkSheet or a failed cast, is caught.
        // mTemplateEntity then keeps its earlier value, null on first use, and the id lookups
        // below see no template controls.
        try {
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        }catch (Exception e){
            e.printStackTrace();
        }

        // The list is cleared first so that running setView again does not add the controls twice.
        if (mAllControls != null) {
            mAllControls.clear();
        }

        if (mTemplateEntity != null) {
            // Runs only when a template was found. Otherwise the lookups below see only what
            // addSystemControls leaves in the list.
            mAllControls.addAll((ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone());
        }
        WorkSheetControlUtils.addSystemControls(mAllControls);


        // Admins and owners see the edit button. If the configured start control id is not among
        // the controls, the message says the start time field was deleted; otherwise the layout's
        // own text stays. On this path mWorkSheetView and its mWorkSheetViewAdvanceSetting must be
        // non-null.
        if (isAdminOrOwner) {
            String startTimeControlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.begindate;


            String endTimeControlId = mWorkSheetView.mWorkSheetViewAdvanceSetting.enddate;

            WorksheetTemplateControl startControl = WorkSheetControlUtils.getControlById(mAllControls, startTimeControlId);

            WorksheetTemplateControl endControl = WorkSheetControlUtils.getControlById(mAllControls, endTimeControlId);

            if (startControl == null){
                mTvEmptyContent.setText(R.string.worksheet_view_start_time_deleted);
            }

            mTvEditFiled.setVisibility(View.VISIBLE);
        } else {
            mTvEditFiled.setVisibility(View.GONE);
            mTvEmptyContent.setText(R.string.worksheet_view_configure_error);

        }


        // The click handler saves mTemplateEntity, which may be null, under the same key read
        // above. It then starts the add-view activity with this view, the project, app and
        // worksheet ids, and null as the second argument. mAppWorkSheet must be non-null when the
        // button is clicked.
        RxViewUtil.clicks(mTvEditFiled).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);

                Bundler.addWorkSheetViewActivity(mWorkSheetView, null, mProjectId, mAppId, mAppWorkSheet.workSheetId)
                        .start(getActivity());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding on the view returned by super fills the three @BindView fields. The Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. A second unbind on the same binding would throw
        // IllegalStateException.
        unbinder.unbind();
    }
}
