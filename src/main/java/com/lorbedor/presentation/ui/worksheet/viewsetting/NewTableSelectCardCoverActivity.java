/*
 * Lets the user choose which control of a worksheet supplies a card's cover (a control of type 14,
 * one whose source type is 14, or one of type 47), where the cover sits, how it is fitted, and
 * whether tapping it previews the picture. setView loads the control list from WeakDataHolder,
 * filters it and fills the rows. Each row click opens a picker activity that reports back through
 * MDEventBus events carrying mEventBusId, and the matching @Subscribe handler writes into
 * mWorkSheetView and refreshes that row. All edits change mWorkSheetView in place, and the whole
 * object is posted as EventChangeCardShowFiled when the user presses back.
 */
package com.lorbedor.presentation.ui.worksheet.viewsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventNewSelectCoverMode;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverControl;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverPosition;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class NewTableSelectCardCoverActivity extends BaseActivityV2 {

    /**
     * Random for each instance unless the launch extras replace it. It suffixes the WeakDataHolder
     * key and is passed to each picker, so only events echoing it are applied here.
     */
    public String mEventBusId = UUID.randomUUID().toString();

    /**
     * Replaced by the launch extra when one is given; the handlers edit it in place and it is
     * posted back on back press.
     */
    WorkSheetView mWorkSheetView = new WorkSheetView();

    /**
     * Starts empty so setView still works when the holder has no data for this key.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    /**
     * Ids of controls to drop from the list; null means nothing is hidden.
     */
    ArrayList<String> mHideControlIds;

    /**
     * Assigned by the ViewBinder and nulled again when it unbinds.
     */
    TextView mTvCoverName;
    LinearLayout mLlCoverControl;
    TextView mTvShowPosition;
    LinearLayout mLlShowPosition;
    TextView mTvCoverStyle;
    LinearLayout mLlShowStyle;
    SwitchButton mSbClickPreviewPic;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_table_select_card_cover;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {

        try {
        // A failed lookup or bad cast is only logged, which leaves the empty default list in
        // place.
        Object data = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);//工作表的控件
        if (data != null){
            mAllControls = (ArrayList<WorksheetTemplateControl>) data;
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.show_cover);
        // Filtering works on a shallow copy, so removals do not change the list still held under
        // this key.
        mAllControls = (ArrayList<WorksheetTemplateControl>) mAllControls.clone();
        // Keeps a control when mType or mSourceControlType is 14 or getType() is 47, then drops
        // any kept control whose id is in mHideControlIds.
        for (Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator(); iterator.hasNext(); ) {
            WorksheetTemplateControl value = iterator.next();
            if (value.mType != 14
                    //类型是附件或者来源控件是附件
                    && value.mSourceControlType != 14
                    && value.getType() != 47) {
                        iterator.remove();
            } else {
                if(mHideControlIds != null) {
                    for (String id: mHideControlIds) {
                        if(value.mControlId.equals(id)){
                            iterator.remove();
                        }
                    }
                }
            }
        }
        // A placeholder with an empty id is put first so the picker can offer "none";
        // refreshCoverFiled maps an empty coverCid back to that label.
        WorksheetTemplateControl templateControl = new WorksheetTemplateControl(14);
        templateControl.mControlId = "";
        templateControl.mControlName = res().getString(R.string.none);
        mAllControls.add(0,templateControl);
        // Rows are filled before listeners are attached, so the initial setChecked call in
        // refreshClickView does not reach the switch listener or write openCover.
        refreshView();
        initClick();
    }


    private void initClick() {
        // Stores "1" for on and "2" for off, creating the advance setting first because a view may
        // arrive without one.
        mSbClickPreviewPic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mWorkSheetView != null) {
                    if (!mWorkSheetView.hasWorkSheetAdvanceSetting()) {
                        mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                    }
                    mWorkSheetView.mWorkSheetViewAdvanceSetting.openCover = isChecked ? "1" : "2";
                }
            }
        });
        RxViewUtil.clicks(mLlCoverControl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The filtered list, placeholder included, is stored again under the same key, so
                // whoever reads this key next gets exactly what this screen shows.
                WeakDataHolder.getInstance().saveData("WorkSheetControls" + mEventBusId, mAllControls);
                Bundler.selectCardCoverControlsActivity(mWorkSheetView == null ? "" : mWorkSheetView.coverCid, mEventBusId).start(NewTableSelectCardCoverActivity.this);

            }
        });
        RxViewUtil.clicks(mLlShowPosition).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.selectCoverPositionActivity(mEventBusId,getSelectCoverPosition(), mWorkSheetView).start(NewTableSelectCardCoverActivity.this);
            }
        });

        // When the current cover control has type 47, coverType is forced to 1 and the mode picker
        // is not opened.
        RxViewUtil.clicks(mLlShowStyle).subscribe(aVoid -> {
            WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
            //该类型控件强制铺满，不允许选择
            if(control != null && control.getType()== 47){
                mWorkSheetView.coverType=1 ;
            }else {
                Bundler.newSelectCoverModeActivity(mEventBusId, mWorkSheetView == null ? 0 : mWorkSheetView.coverType, mWorkSheetView).start(NewTableSelectCardCoverActivity.this);
            }
        });
    }

    /**
     * Falls back to "0", which refreshCoverPosition shows as right, when there is no advance
     * setting. An existing but empty coverposition is passed through unchanged.
     */
    private String getSelectCoverPosition(){
        if(mWorkSheetView != null && mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            return mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition;
        }
        return "0";
    }


    private void refreshView() {
        refreshCoverFiled();
        refreshCoverPosition();
        refreshShowMode();
        refreshClickView();
    }

    /**
     * With no advance setting the switch defaults to on; otherwise it follows clickPreviewPic().
     */
    private void refreshClickView() {
        if (mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            if (mWorkSheetView.clickPreviewPic()) {
                mSbClickPreviewPic.setChecked(true);
            } else {
                mSbClickPreviewPic.setChecked(false);
            }
        } else {
            mSbClickPreviewPic.setChecked(true);
        }

    }

    private void refreshShowMode() {
        // Applies the same type 47 rule as the style row, so the stored coverType is corrected
        // even if the view arrived with another value.
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
        //该类型控件强制铺满，不允许选择
        if(control != null && control.getType()== 47){
            mWorkSheetView.coverType=1 ;
        }
        // A coverType of 0 to 3 picks a label, and any other value leaves the previous text.
        // Without an advance setting the label is always "fit", whatever coverType holds.
        if (mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            switch (mWorkSheetView.coverType) {
                case 0:
                    mTvCoverStyle.setText(R.string.cover_fit);
                    break;
                case 1:
                    mTvCoverStyle.setText(R.string.cover_full_show);
                    break;
                case 2:
                    mTvCoverStyle.setText(R.string.cover_circle);
                    break;
                case 3:
                    mTvCoverStyle.setText(R.string.cover_square);
                    break;
            }
        } else {
            //默认适应
            mTvCoverStyle.setText(R.string.cover_fit);
        }
    }

    private void refreshCoverPosition() {
        if (mWorkSheetView.hasWorkSheetAdvanceSetting()) {
            // Null, empty and "0" all mean right, "1" means left and "2" means top. Any other
            // string leaves the text unchanged.
            if (TextUtils.isEmpty(mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition)) {//默认右侧
                mTvShowPosition.setText(R.string.cover_right);
            } else {
                switch (mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition) {
                    case "0":
                        mTvShowPosition.setText(R.string.cover_right);
                        break;
                    case "1":
                        mTvShowPosition.setText(R.string.cover_left);
                        break;
                    case "2":
                        mTvShowPosition.setText(R.string.cover_top);
                        break;
                }
            }
        } else {
            mTvShowPosition.setText(R.string.cover_right);
        }
    }

    private void refreshCoverFiled() {
        if (mWorkSheetView != null) {
            // The label falls back to "none" both for an empty id and for an id missing from the
            // filtered list, for example a hidden control.
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {//无
                mTvCoverName.setText(R.string.none);
            } else {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
                if (control != null) {
                    mTvCoverName.setText(control.mControlName);
                } else {
                    mTvCoverName.setText(R.string.none);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // The edited view is handed back only on back press; onDestroy posts nothing.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector.
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectCoverControl(EventSelectCoverControl event) {
        // Events from pickers opened by another instance carry a different id and are ignored.
        if (event.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                mWorkSheetView.coverCid = event.mCoverId;
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mAllControls, mWorkSheetView.coverCid);
                //该类型控件强制铺满，不允许选择
                if(control != null && control.getType()== 47){
                    mWorkSheetView.coverType=1 ;
                    refreshShowMode();
                }
                refreshCoverFiled();
            }
        }
    }

    @Subscribe
    public void onEventSelectCoverPosition(EventSelectCoverPosition event) {
        if (event.mEventBusId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                // The position lives in the advance setting, which is created on first use.
                if(!mWorkSheetView.hasWorkSheetAdvanceSetting()){
                    mWorkSheetView.mWorkSheetViewAdvanceSetting = new WorkSheetView.WorkSheetViewAdvanceSetting();
                }
                mWorkSheetView.mWorkSheetViewAdvanceSetting.coverposition = event.mPosition;
                refreshCoverPosition();
            }
        }
    }

    @Subscribe
    public void onEventNewSelectCoverMode(EventNewSelectCoverMode event) {
        if (event.mId.equals(mEventBusId)) {
            if (mWorkSheetView != null) {
                // The mode picker's value is stored without the type 47 check, but refreshShowMode
                // reapplies that check right after.
                mWorkSheetView.coverType = event.converType;
                refreshShowMode();
            }
        }
    }
}
