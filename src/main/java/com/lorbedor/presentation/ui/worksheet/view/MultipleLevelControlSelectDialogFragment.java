package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventMultipleLevelRelevanceSelected;
import com.lorbedor.presentation.ui.worksheet.presenter.IMultipleLevelControlSelectDialogPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Sheet for picking one record of a multiple-level (cascade) relation control. Each level is a
 * MultipleLevelSelectDatasFragment on a back stack: tapping a row's open arrow (ll_cover_right)
 * shows that row's children, tapping the row picks it. The pick, or a clear, is posted as
 * EventMultipleLevelRelevanceSelected with the JSON list of relevance rows the control stores,
 * tagged with mEvnetBusId and mClass. The control comes from WeakDataHolder under
 * "WorkSheetControl" + mControlId; the related worksheet's detail under "WorkSheetDetail" + its
 * data source, loaded through the presenter when it is not there yet.
 */
public class MultipleLevelControlSelectDialogFragment extends BaseToolbarDownBottomSheetDialogFragment
        implements IMultipleLevelControlSelectDialogView {

    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    String mControlId;
    @Arg
    String mEvnetBusId;
    @Arg
    Class mClass;
    @Arg
    String mSelectRowId;

    @Inject
    IMultipleLevelControlSelectDialogPresenter mPresenter;

    TextView mTvTitle;
    ImageView mIvBack;
    TextView mBtnRemove;

    private WorksheetTemplateControl mControl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(LorbedorApp.getInstance().getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple_level_control_select_dialog, container, false);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mBtnRemove = (TextView) view.findViewById(R.id.btn_remove);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object control = WeakDataHolder.getInstance().getData("WorkSheetControl" + mControlId);
        if (control instanceof WorksheetTemplateControl) {
            mControl = (WorksheetTemplateControl) control;
            mTvTitle.setText(mControl.mControlName);
        }
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                    getChildFragmentManager().popBackStack();
                } else {
                    dismiss();
                }
            }
        });
        RxViewUtil.clicks(mBtnRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                postSelected("");
            }
        });
        if (mControl == null) {
            return;
        }
        if (WeakDataHolder.getInstance().getData("WorkSheetDetail" + mControl.mDataSource) != null) {
            showLevel(null);
        } else {
            mPresenter.getWorkSheetDetail(mAppId, mControl.mDataSource);
        }
    }

    @Override
    public void renderDetail(WorkSheetDetail workSheetDetail) {
        if (mControl == null || getView() == null) {
            return;
        }
        WeakDataHolder.getInstance().saveData("WorkSheetDetail" + mControl.mDataSource, workSheetDetail);
        showLevel(null);
    }

    /**
     * Shows the records under parent (the first level when parent is null) as a new page.
     */
    private void showLevel(WorksheetRecordListEntity parent) {
        MultipleLevelSelectDatasFragment fragment = Bundler.multipleLevelSelectDatasFragment(mAppId, mWorkSheetId, mControlId, parent)
                .mSelectRowId(mSelectRowId)
                .create();
        fragment.setContainerView(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Called by a level page: the open arrow goes one level down, any other part picks the row.
     */
    public void onRowClick(WorksheetRecordListEntity entity, int viewId) {
        if (viewId == R.id.ll_cover_right) {
            showLevel(entity);
        } else {
            onSearchRowClick(entity);
        }
    }

    public void onSearchRowClick(WorksheetRecordListEntity entity) {
        WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
        rowData.sid = entity.getRowId();
        rowData.name = entity.getTitle();
        rowData.sourcevalue = entity.sourceValue;
        ArrayList<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();
        rowDatas.add(rowData);
        postSelected(new Gson().toJson(rowDatas));
    }

    private void postSelected(String newValue) {
        MDEventBus.getBus().post(new EventMultipleLevelRelevanceSelected(mEvnetBusId, mClass, mControlId, newValue));
        dismissAllowingStateLoss();
    }
}
