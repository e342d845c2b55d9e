/*
 * Runs a settings screen that shows the account's data usage against its limit and a switch that
 * stores a Wi-Fi-only choice in preferences. initInjector fills mPresenter through Dagger and then
 * reads intent extras through Bundler. initData asks the presenter for usage and later receives
 * the result through loadUsage, which replaces the loading panel with the usage panel. The switch
 * and its row both change the stored value.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigfat.numberprogressbar.NumberProgressBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.views.SizeTextView;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeSettingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class KnowledgeSettingActivity extends BaseActivityV2 implements IKnowledgeSettingView {

    /**
     * Preference key for the switch state, written on every check change and read back in initData
     * with a default of false.
     */
    public static final String KNOWLEDGE_CENTER_ONLY_WIFI = "knowledge_center_only_wifi";

    @Inject
    IKnowledgeSettingPresenter mPresenter;

    /**
     * Package-visible so the view binder can assign these views directly; they are null before
     * binding and after unbinding.
     */
    TextView mTvFileCenterSettingDataUsage;
    SizeTextView stvDataUsage;
    NumberProgressBar npbDataUsage;
    RelativeLayout rlDataUsage;
    TextView tvDataUsageLoadingFailed;
    RelativeLayout rlDataUsageLoading;
    SwitchButton swTransformOnlyOnWifi;
    RelativeLayout rlTransformOnlyOnWifi;
    TextView mFootText;

    @Override
    protected void initInjector() {
        // mPresenter stays null until this injection runs, and bindPresenter returns that field.
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge_setting;
    }

    @Override
    protected void setView() {

        setTitle(getString(R.string.setting));
        // Tapping anywhere on the row flips the switch, and the flip reaches the checked-change
        // listener below, which saves the new state.
        RxViewUtil.clicks(rlTransformOnlyOnWifi).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                swTransformOnlyOnWifi.toggle();
            }
        });
        swTransformOnlyOnWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                util().preferenceManager().put(KNOWLEDGE_CENTER_ONLY_WIFI, isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAccountUsage();
        // If the listener from setView is already attached, this setChecked fires it and writes
        // the same value back to preferences.
        swTransformOnlyOnWifi.setChecked(util().preferenceManager().get(KNOWLEDGE_CENTER_ONLY_WIFI, false));
    }

    @Override
    public void loadUsage(KcAccountUsage usage) {
        // Hides the loading panel and shows the usage panel, so the two are never visible together
        // once data arrives.
        rlDataUsageLoading.setVisibility(View.GONE);
        rlDataUsage.setVisibility(View.VISIBLE);
        // The maximum is set before the progress so the usage is measured against the new limit.
        npbDataUsage.setMax(usage.limit);
        npbDataUsage.setProgress(usage.usage);
        stvDataUsage.setSize(usage.usage);
        // The footer shows usage and limit as formatted sizes separated by a slash.
        mFootText.setText(FileUtil.getFormatSize(usage.usage) + "/" + FileUtil.getFormatSize(usage.limit));
    }
}
