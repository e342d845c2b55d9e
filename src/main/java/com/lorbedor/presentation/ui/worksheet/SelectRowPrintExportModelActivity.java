/*
 * Lets the user pick one print template for a worksheet row and export it as a Word or PDF file
 * for preview. Launch arguments fill the @Arg fields, and Dagger supplies the presenter in
 * initInjector. setView ties the list adapter to mDataList and wires the clicks, and initData asks
 * the presenter for the template list. The presenter answers through renderModelList, which fills
 * mDataList and preselects an entry. After an export click it answers through intoWordPreview or
 * intoPdfPreview with the file location. Selection lives only in each model's mIsSelected flag,
 * which the item click handler keeps to one entry.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowPrintFile;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectRowPrintAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRowPrintExportModelPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRowPrintExportModelView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

@RequireBundler
public class SelectRowPrintExportModelActivity extends BaseActivityV2 implements ISelectRowPrintExportModelView {

    @BindView(R.id.file_share_empty)
    View mFileShareEmpty;
    @BindView(R.id.top_empty)
    View mTopEmpty;
    @BindView(R.id.tv_row_name)
    TextView mTvRowName;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_export_pdf)
    TextView mTvExportPdf;
    @BindView(R.id.ll_export_pdf)
    LinearLayout mLlExportPdf;
    @BindView(R.id.ll_export_word)
    LinearLayout mLlExportWord;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.tv_no_templates)
    TextView mTvNoTemplates;

    @Inject
    ISelectRowPrintExportModelPresenter mPresenter;
    @Arg
    String mAppId;
    @Arg
    String mWorkSheetId;
    @Arg
    WorkSheetView mWorkSheetView;
    @Arg
    String mRowId;
    @Arg
    String mRowName;
    @Arg
    Class mClass;
    @Arg
    String mEventBusId;
    @Arg
    String mProjectId;

    private SelectRowPrintAdapter mAdapter;
    /**
     * Owned by this activity and handed to the adapter once, so it is changed in place and never
     * replaced; the adapter keeps showing this same list.
     */
    private ArrayList<WorkSheetPrintModel> mDataList = new ArrayList<>();
    /**
     * Null until setView runs. After that it holds the view id of mWorkSheetView, or an empty
     * string when no view was passed.
     */
    private String mViewId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_row_print_export;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTransparent(this);
    }

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the launch Intent before Dagger sets mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mTvRowName.setText(mRowName);
        mViewId = mWorkSheetView != null ? mWorkSheetView.viewId : "";
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectRowPrintAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    /**
     * Each export click reads the current selection and does nothing when no template is selected.
     */
    private void initClick() {
        RxViewUtil.clicks(mLlExportWord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorkSheetPrintModel model = getSelectedModel();
                if (model != null) {
                    // When this check returns true, each button makes its own per-format request
                    // with mViewId. Otherwise both buttons use getPrintWordPdfPathByNet with the
                    // whole model: the Word button passes 1 and the PDF button passes 0.
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(SelectRowPrintExportModelActivity.this, "3.4.0")) {
                        mPresenter.getPrintWordPath(model.mId, mAppId, mWorkSheetId, mRowId, mProjectId, mViewId);
                    } else {
                        //3.4.0版本请求新的接口
                        mPresenter.getPrintWordPdfPathByNet(model, mAppId, mWorkSheetId, mRowId, mProjectId, 1);
                    }
                }
            }
        });

        RxViewUtil.clicks(mLlExportPdf).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WorkSheetPrintModel model = getSelectedModel();
                if (model != null) {
                    if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(SelectRowPrintExportModelActivity.this, "3.4.0")) {
                        mPresenter.getPrintPdfPath(model.mId, mAppId, mWorkSheetId, mRowId, mProjectId, mViewId);
                    } else {
                        //3.4.0版本请求新的接口
                        mPresenter.getPrintWordPdfPathByNet(model, mAppId, mWorkSheetId, mRowId, mProjectId, 0);
                    }
                }
            }
        });
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Clearing every flag before setting the tapped one keeps at most one template
                // selected. For example, tapping position 2 after position 0 leaves only position
                // 2 selected.
                for (WorkSheetPrintModel model : mDataList) {
                    model.mIsSelected = false;
                }
                mDataList.get(position).mIsSelected = true;
                mAdapter.notifyDataSetChanged();
            }
        });
        // Taps on either of the two empty areas close the screen through finishView.
        RxViewUtil.clicks(mTopEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mFileShareEmpty).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
    }

    /**
     * Returns the first model whose mIsSelected is true, or null when the list is empty or nothing
     * is selected.
     */
    private WorkSheetPrintModel getSelectedModel() {
        if (mDataList != null && mDataList.size() > 0) {
            for (WorkSheetPrintModel model : mDataList) {
                if (model.mIsSelected) {
                    return model;
                }
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        // The result does not come back here; it arrives later through renderModelList.
        mPresenter.getModelList(mWorkSheetId, mViewId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after the base onCreate returns, so any code the base method runs
        // before this line sees the @BindView fields still null.
        ButterKnife.bind(this);
    }

    @Override
    public void renderModelList(ArrayList<WorkSheetPrintModel> list) {
        // New entries are appended to the existing list. The first entry of the combined list is
        // then selected, so an export click works without a tap first.
        mDataList.addAll(list);
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.get(0).mIsSelected = true;
        }
        mAdapter.notifyDataSetChanged();
        // The empty check uses the incoming list. With no templates the message shows and both
        // export buttons are hidden; otherwise the reverse.
        if (list == null || list.isEmpty()) {
            mTvNoTemplates.setVisibility(View.VISIBLE);
            mLlExportWord.setVisibility(View.GONE);
            mLlExportPdf.setVisibility(View.GONE);
        } else {
            mTvNoTemplates.setVisibility(View.GONE);
            mLlExportWord.setVisibility(View.VISIBLE);
            mLlExportPdf.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void intoWordPreview(String downloadPath) {
        // The preview file is named after the row, so a row named Report becomes Report.docx. The
        // PDF preview below adds .pdf the same way.
        PreviewUtil.previewPrintFile(this, new WorkSheetRowPrintFile(downloadPath, mRowName + ".docx"));
    }

    @Override
    public void intoPdfPreview(String ajaxUrl) {
        PreviewUtil.previewPrintFile(this, new WorkSheetRowPrintFile(ajaxUrl, mRowName + ".pdf"));
    }
}
