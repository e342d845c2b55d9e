/*
 * Lets the user choose which control supplies a card's cover image, switch the cover off, and open
 * another screen to pick the cover display mode. setView loads all controls from WeakDataHolder
 * under a key ending in mEventBusId. It keeps only type-14 candidates that are not hidden and
 * marks the one matching mWorkSheetView.coverCid. Taps and the switch edit coverCid and the
 * mIsSelected flags together. The mode screen replies with EventSelectCoverMode carrying
 * mEventBusId, and pressing back posts the edited mWorkSheetView in EventChangeCardShowFiled.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCardCoverAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeCardShowFiled;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectCoverMode;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectCardCoverActivity extends BaseActivityV2 {

    /**
     * Defaults to a random UUID. It suffixes the WeakDataHolder key and is passed to the mode
     * screen, so replies from other screens can be told apart.
     */
    public String mEventBusId = UUID.randomUUID().toString();

    /**
     * Ids of controls to leave out of the list; null leaves all candidates in.
     */
    ArrayList<String> mHideControlIds;

    TextView mTvCardShowFiledValue;
    LinearLayout mLlCoverShow;
    RecyclerView mRecyclerView;
    LinearLayout mLlSetting;
    SwitchButton mSbShowCover;

    private SelectCardCoverAdapter mAdapter;
    /**
     * Candidate controls in adapter order; their mIsSelected flags are the selection shown in the
     * list.
     */
    ArrayList<WorksheetTemplateControl> mAllControls = new ArrayList<>();

    /**
     * An empty coverCid means no cover. coverType selects the display mode, and this same object
     * is posted on back press.
     */
    WorkSheetView mWorkSheetView = new WorkSheetView();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_card_cover;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        ///注册参数
        Bundler.inject(this);
        // Registered here and unregistered in onDestroy, so onEventSelectCoverMode receives events
        // only while the activity is alive.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);

    }

    @Override
    protected void setView() {
        try {
            // If nothing is stored the empty list is kept. A stored object that is not an
            // ArrayList makes the cast throw, which is caught and also leaves the list empty.
            Object obj = WeakDataHolder.getInstance().getData("WorkSheetControls" + mEventBusId);
            if (obj != null) mAllControls = (ArrayList<WorksheetTemplateControl>) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        setTitle(R.string.show_cover);
        // An explicit iterator is needed because elements are removed during the loop; a for-each
        // loop would throw ConcurrentModificationException.
        Iterator<WorksheetTemplateControl> iterator = mAllControls.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();
            // A control stays if either its own type or its source control type is 14; e.g. type 2
            // with source type 14 stays, and type 2 with source type 0 is removed.
            if (control.mType != 14 && control.mSourceControlType != 14) {
                iterator.remove();
                continue;
            }
            if (mHideControlIds != null) {
                for (String controlsId : mHideControlIds) {
                    if (control.mControlId.equals(controlsId)) {
                        iterator.remove();
                    }
                }
            }
        }
        WorksheetTemplateControl nullControl = new WorksheetTemplateControl(14);
        nullControl.mControlId = "";
        nullControl.mControlName = res().getString(R.string.legend_null);

        if (mWorkSheetView != null) {
            if (TextUtils.isEmpty(mWorkSheetView.coverCid)) {
                nullControl.mIsSelected = true;
            } else {
                // If no candidate's id equals coverCid, nothing is marked while the switch still
                // shows on.
                for (WorksheetTemplateControl control : mAllControls) {
                    if (control.mControlId.equals(mWorkSheetView.coverCid)) {
                        control.mIsSelected = true;
                    }
                }
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectCardCoverAdapter(mAllControls);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Single selection: every flag is cleared before the tapped one is set, and
                // coverCid follows the tapped control.
                for (WorksheetTemplateControl control : mAllControls) {
                    control.mIsSelected = false;
                }
                mAllControls.get(position).mIsSelected = true;
                mWorkSheetView.coverCid = mAllControls.get(position).mControlId;
                mAdapter.notifyDataSetChanged();
            }
        });

        refreshShowOrHide(!TextUtils.isEmpty(mWorkSheetView.coverCid));
        // The switch is set before its listener is attached, so this initial state does not fire
        // the listener and overwrite coverCid.
        mSbShowCover.setChecked((!TextUtils.isEmpty(mWorkSheetView.coverCid)));
        mSbShowCover.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                refreshShowOrHide(isChecked);
                if (isChecked) {
                    // Switching on picks the first candidate by default; with no candidates,
                    // coverCid is left as it was.
                    if (mAllControls != null && !mAllControls.isEmpty()) {
                        mWorkSheetView.coverCid = mAllControls.get(0).mControlId;
                        mAllControls.get(0).mIsSelected = true;
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Switching off clears coverCid and every selection flag, which means no
                    // cover.
                    mWorkSheetView.coverCid = "";
                    if (mAllControls != null && !mAllControls.isEmpty()) {
                        for (WorksheetTemplateControl control : mAllControls) {
                            control.mIsSelected = false;
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }
        });
        refreshShowMode();

        initClickListener();

    }

    private void initClickListener() {
        RxViewUtil.clicks(mLlCoverShow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // Passes mEventBusId so the mode screen's reply can be matched, along with
                        // the current coverType, or 0 when there is no view.
                        Bundler.selectCoverShowModeActivity(mEventBusId, mWorkSheetView == null ? 0 : mWorkSheetView.coverType).start(SelectCardCoverActivity.this);
                    }
                });
    }

    private void refreshShowOrHide(boolean isChecked) {
        mLlSetting.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }

    private void refreshShowMode() {
        // Only modes 0 (fit) and 1 (full show) have labels; any other value leaves the text
        // unchanged.
        switch (mWorkSheetView.coverType) {
            case 0:
                mTvCardShowFiledValue.setText(R.string.cover_fit);
                break;
            case 1:
                mTvCardShowFiledValue.setText(R.string.cover_full_show);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The result is delivered over the event bus rather than setResult; subscribers get
        // mWorkSheetView with coverCid and coverType as edited here.
        MDEventBus.getBus().post(new EventChangeCardShowFiled(mWorkSheetView));

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    @Subscribe
    public void onEventSelectCoverMode(EventSelectCoverMode event) {
        // Events carrying another screen's id are ignored, so several open instances do not update
        // each other.
        if (event.mId.equals(mEventBusId)) {
            mWorkSheetView.coverType = event.converType;
            refreshShowMode();
        }

    }
}
