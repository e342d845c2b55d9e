/*
 * Settings screen for a location-type worksheet field, where every change is written straight into
 * the injected WorksheetTemplateControl. initInjector fills the Bundler arguments and registers on
 * the event bus; setView hides the preview rows that do not apply, syncs the show-map switch and
 * the area rows from the control, and wires the click handlers. mEnumDefault holds the show-map
 * switch as 1 or 0, mEnumDefault2 the location limit, and mWorkSheetRowAdvanceSetting.distance the
 * radius chosen in a dialog. The limit is picked in a separate activity and comes back as an
 * EventSelectLocationLimit; onDestroyView unbinds the views and unregisters from the bus.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowAdvanceSetting;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.customview.EditTextWithScrollView;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectLocationLimit;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetFiledLocationDetailFragment extends BaseFiledFragment {
    /**
     * Set in onCreateView and released in onDestroyView, which calls unbind on it without a null
     * check.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_filed_name_tip)
    TextView mTvFiledNameTip;
    @BindView(R.id.sb_input_must)
    SwitchButton mSbInputMust;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.sb_not_allow_same)
    SwitchButton mSbNotAllowSame;
    @BindView(R.id.sb_show_map)
    SwitchButton mSbShowMap;
    @BindView(R.id.l_show_map)
    RelativeLayout mLShowMap;
    @BindView(R.id.tv_filed_desc)
    EditTextWithScrollView mTvFiledDesc;
    @BindView(R.id.ll_filed_desc)
    LinearLayout mLlFiledDesc;
    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;

    @BindView(R.id.tv_location_around_area_value)
    TextView mTvRangeValue;
    @BindView(R.id.rl_around_area)
    RelativeLayout mRlAroundArea;
    @BindView(R.id.rl_select_area_value)
    RelativeLayout mRlSelectAroundAreaValue;
    @BindView(R.id.tv_select_around_area_value)
    TextView mTvSelectRangeValue;
    /**
     * Built on the first dialog and kept; the position of each entry is the index the dialog
     * callback maps back to a distance string.
     */
    private String[] mCanSelectAreas;

    @Override
    public String getDefaultFiledTitle() {
        return res().getString(R.string.location_filed);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_location;
    }

    /**
     * Injection runs before registration, so by the time an EventSelectLocationLimit can reach
     * this fragment its mTemplateControl is already set.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        super.setView();
        if (mTvValuePreview != null) {
            // Failures while adjusting these base rows are printed and swallowed, so the setup
            // below still runs.
            try {
                mTvValuePreview.setText(R.string.location_current);
                mLlNotAllowSame.setVisibility(View.GONE);
                if (mLlValue != null) {
                    mLlValue.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The switch is synced before its listener is attached, so this initial setChecked does
        // not write back into mEnumDefault.
        refreshShowMap();
        refreshAreaShow();

        mSbShowMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.mEnumDefault = isChecked ? 1 : 0;
            }
        });
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mRlAroundArea)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the limit picker with the current mEnumDefault2; its choice
                        // returns through onEventSelectLocationLimit rather than an activity
                        // result.
                        Bundler
                                .selectLocationAreaRangeLimitActivity(mTemplateControl.mEnumDefault2)
                                .start(getActivity());
                    }
                });
        RxViewUtil.clicks(mRlSelectAroundAreaValue)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSelectRangeLimitMeaterDialog();
                    }
                });
    }

    private void showSelectRangeLimitMeaterDialog() {
        if (mCanSelectAreas == null) {
            mCanSelectAreas = new String[]{
                    getString(R.string.area_around_m, "100"),
                    getString(R.string.area_around_m, "300"),
                    getString(R.string.area_around_m, "500"),
                    getString(R.string.area_around_m, "1000"),
                    getString(R.string.area_around_m, "2000"),
            };
        }
        //默认选择
        int selectIndex = 0;
        // Preselects the entry matching the stored distance, for example "500" gives index 2;
        // without a setting, or with a value other than the five listed, the first entry stays
        // selected.
        if (mTemplateControl.mWorkSheetRowAdvanceSetting != null) {
            String distance = mTemplateControl.mWorkSheetRowAdvanceSetting.distance;
            switch (distance) {
                case "100":
                    selectIndex = 0;
                    break;
                case "300":
                    selectIndex = 1;
                    break;
                case "500":
                    selectIndex = 2;
                    break;
                case "1000":
                    selectIndex = 3;
                    break;
                case "2000":
                    selectIndex = 4;
                    break;
            }
        }
        new DialogBuilder(getActivity())
                .items(mCanSelectAreas)
                .itemsCallbackSingleChoice(selectIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // No advance setting exists until a distance is first chosen or the
                        // limited case is shown, so it is created here on demand.
                        if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                            mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                        }
                        // Index 0 and any unexpected index fall back to "100"; for example which =
                        // 3 stores "1000", the fourth entry of mCanSelectAreas.
                        String distance = "100";
                        switch (which) {
                            case 1:
                                distance = "300";
                                break;
                            case 2:
                                distance = "500";
                                break;
                            case 3:
                                distance = "1000";
                                break;
                            case 4:
                                distance = "2000";
                                break;
                            default:
                                break;
                        }
                        mTemplateControl.mWorkSheetRowAdvanceSetting.distance = distance;
                        // Redraws the summary row so the new radius shows at once.
                        refreshAreaShow();
                        return false;
                    }
                })
                .show();
    }

    /**
     * Only the values 0 and 1 of mEnumDefault2 change the views; any other value leaves both rows
     * as they were.
     */
    private void refreshAreaShow() {
        // 0: no location limit, 1: limited around the current location
        if (mTemplateControl.mEnumDefault2 == 0) {
            mTvRangeValue.setText(R.string.not_limit_location);
            mRlSelectAroundAreaValue.setVisibility(View.GONE);
        } else if (mTemplateControl.mEnumDefault2 == 1) {
            mTvRangeValue.setText(R.string.current_location);
            mRlSelectAroundAreaValue.setVisibility(View.VISIBLE);
            // Showing the limited case also repairs the model: a missing setting or an empty
            // distance becomes "100", so the text reads the 100 m entry and that default stays in
            // mTemplateControl.
            if (mTemplateControl.mWorkSheetRowAdvanceSetting == null) {
                mTemplateControl.mWorkSheetRowAdvanceSetting = new WorkSheetRowAdvanceSetting();
                mTemplateControl.mWorkSheetRowAdvanceSetting.distance = "100";
            }
            if (TextUtils.isEmpty(mTemplateControl.mWorkSheetRowAdvanceSetting.distance)) {
                mTemplateControl.mWorkSheetRowAdvanceSetting.distance = "100";
            }
            mTvSelectRangeValue.setText(getString(R.string.area_around_m, mTemplateControl.mWorkSheetRowAdvanceSetting.distance));
        }
    }

    private void refreshShowMap() {
        // Any mEnumDefault other than 1 shows the switch off.
        mSbShowMap.setChecked(mTemplateControl.mEnumDefault == 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the base class returns, after it has been inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching refreshAreaShow once the bound views have
        // been released.
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Subscribe
    public void onEventSelectLocationLimit(EventSelectLocationLimit event) {
        // Stores the chosen limit and redraws; choosing 1 also fills in a default 100 m distance
        // if none is stored.
        mTemplateControl.mEnumDefault2 = event.default2;
        refreshAreaShow();
    }
}
