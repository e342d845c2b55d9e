/*
 * Lets the user choose how a worksheet record card is laid out, previewing the choice on one
 * sample record. Launch extras come in through Bundler.inject, and setView reads the control list
 * and sample record from WeakDataHolder. The three row clicks write mAppCardShowType onto the
 * shared mWorkSheetView and redraw the preview. The style button hands the same data to another
 * screen, and EventChangeCardShowFiled events replace mWorkSheetView here. On back press the
 * screen posts that event with its current view.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetTableCardSettingActivity extends BaseActivityV2 {
    /**
     * This comes from the launch extras and is shared with the adapter. The row clicks mutate it,
     * and it is posted back on back press.
     */
    WorkSheetView mWorkSheetView;
    public WorksheetRecordListEntity mEntity;
    RadioButton mRbOneLineOne;
    LinearLayout mLlOneLineOne;
    RelativeLayout mRlOneLineOne;
    RadioButton mRbOneLineTwo;
    LinearLayout mLlOneLineTwo;
    RelativeLayout mRlOneLineTwo;
    RadioButton mRbOneLineThree;
    LinearLayout mLlOneLineThree;
    RelativeLayout mRlOneLineThree;
    TextView mTvEditCardStyle;
    RecyclerView mRecyclerViewPreview;
    /**
     * Passed on unchanged to the card style screen.
     */
    ArrayList<String> mHideControlIds;
    /**
     * Starts empty, so the clone in the style click still works when nothing was stored.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();
    /**
     * Used as a key suffix; for example, the id "abc" gives the key "WorkSheetControlsabc".
     */
    String mEventBusId;
    String mAppId;
    private WorkSheetHistoryListAdapter mAdapter;
    /**
     * Gets the one sample record in setView when one is stored; otherwise it stays empty and the
     * preview shows no rows.
     */
    private ArrayList<WorksheetRecordListEntity> mPreviewList = new ArrayList<>();

    @Override
    protected void initInjector() {
        // Fields are injected from the extras, and the bus registration made here is undone in
        // onDestroy.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        try {
            // The cast is unchecked; any exception is printed and the empty list is kept.
            Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (data != null) {
                mAllControls = (ArrayList<WorksheetTemplateControl>) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object data = WeakDataHolder.getInstance().getData("WorkSheetRecordHistoryEntity");
            if (data != null) {
                mEntity = (WorksheetRecordListEntity) data;
                mPreviewList.add(mEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.card_view_setting);
        // Gives the view an empty advance setting so refreshShow and the row clicks have an object
        // to read and write.
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting == null) {
            mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
        }
        mRecyclerViewPreview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPreview.setHasFixedSize(true);
        // The adapter gets the same mWorkSheetView object, so changes made by the clicks show
        // after notifyDataSetChanged.
        mAdapter = new WorkSheetHistoryListAdapter(this, mWorkSheetView, null);
        // The preview is a single fixed list, so paging is turned off.
        mAdapter.setIsPreview(true);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerViewPreview.setAdapter(mAdapter);
        mAdapter.setData(mPreviewList);
        refreshShow();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvEditCardStyle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stores a copy of the control list and the sample record under the same keys
                // setView reads, so the style screen can pick them up.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls.clone());
                WeakDataHolder.getInstance().saveData("WorkSheetRecordHistoryEntity", mEntity);
                Bundler.editWorkSheetCardStyleActivity(mWorkSheetView, mEventBusId, mHideControlIds, mAppId).start(WorkSheetTableCardSettingActivity.this);
            }
        });
        RxViewUtil.clicks(mRlOneLineOne).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // "1" maps to the first row, "2" to the second and "0" to the third. All three
                // buttons are set each time so only the clicked one stays checked.
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "1";
                mRbOneLineOne.setChecked(true);
                mRbOneLineTwo.setChecked(false);
                mRbOneLineThree.setChecked(false);
                mAdapter.notifyDataSetChanged();
            }
        });
        RxViewUtil.clicks(mRlOneLineTwo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "2";
                mRbOneLineOne.setChecked(false);
                mRbOneLineTwo.setChecked(true);
                mRbOneLineThree.setChecked(false);
                mAdapter.notifyDataSetChanged();
            }
        });
        RxViewUtil.clicks(mRlOneLineThree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType = "0";
                mRbOneLineOne.setChecked(false);
                mRbOneLineTwo.setChecked(false);
                mRbOneLineThree.setChecked(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Checks the button for the stored type once at setup. A null or empty type counts as "0": for
     * example, "" becomes "0", which checks mRbOneLineThree. An unknown value leaves every button
     * unchecked.
     */
    private void refreshShow() {
        if (mWorkSheetView != null && mWorkSheetView.mWorkSheetViewAdvanceSetting != null) {
            String mAppCardShowType;
            if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType)) {
                mAppCardShowType = "0";
            } else {
                mAppCardShowType = mWorkSheetView.mWorkSheetViewAdvanceSetting.mAppCardShowType;
            }
            switch (mAppCardShowType) {
                case "1":
                    mRbOneLineOne.setChecked(true);
                    break;
                case "2":
                    mRbOneLineTwo.setChecked(true);
                    break;
                case "0":
                    mRbOneLineThree.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hands the possibly edited view to subscribers as the screen closes.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
    }

    @Subscribe
    public void onEventChangeCardShowFiled(EventChangeCardShowFiled event) {
        try {
            mWorkSheetView = event.mWorkSheetView;
            mAdapter.setWorkSheetView(event.mWorkSheetView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worksheet_table_card_setting;
    }
}
