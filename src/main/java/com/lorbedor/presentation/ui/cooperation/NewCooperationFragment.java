/*
 * Builds the older cooperation page from three parts: module cards taken from the presenter's
 * saved list, rows for recently installed extended apps, and an APK panel. The presenter drives
 * the panel through the view methods. mApkShowing records whether the list is open, which the
 * presenter can read back through isApkShowing. On start the cards are drawn and the presenter
 * loads its data; the APK list is fetched only if the presenter reports it was opened before.
 * Choosing an APK saves it through the presenter, shows its name and opens that APK's app list. A
 * CardClearCountEvent resets the matching cards and redraws them all.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.app.ExtendedApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.fragment.HRFragmentBundler;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.CooperationCardAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.CardClearCountEvent;
import com.lorbedor.presentation.ui.cooperation.model.Card;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.view.INewCooperationView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Earlier cooperation page: the module cards in their saved order, the recently installed
 * extended apps and the APK panel. The panel stays closed until first opened; after that it shows
 * the APK list and the APK last chosen (or the one a shortcut names).
 */
public class NewCooperationFragment extends BaseFragmentV2 implements INewCooperationView {

    /**
     * Filled by the Dagger component in initInjector, so it is null until then.
     */
    @Inject
    INewCooperationPresenter mPresenter;

    boolean mOnBoardUpdated;

    /**
     * Passed unchanged to every getApkList call as the APK to pick once the list is loaded; it may
     * be null.
     */
    String shortcutApkId;

    /**
     * Replaced as a whole in initData. renderCards indexes into it, so it must hold the same cards
     * the adapter was built from.
     */
    private List<Card> mCards = new ArrayList<>();
    private LinearLayout mLlCards;
    private LinearLayout mLlRecentApps;
    private TextView mTvRecentCount;
    private View mLlApk;
    private TextView mTvOpenApk;
    private TextView mTvApkName;
    private TextView mTvApkLoading;
    private TextView mTvApkError;
    private LinearLayout mLlApkList;
    /**
     * True only after showAPKLayout(). showDefaultAPK and hideApk set it back to false.
     */
    private boolean mApkShowing;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_cooperation;
    }

    @Override
    protected void initInjector() {
        // Bundler fills the injected arguments before Dagger supplies the presenter. The bus
        // registration is paired with the unregister in onDestroy, and the @Subscribe handlers
        // receive events only between the two.
        Bundler.inject(this);
        DaggerCooperationComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        mLlCards = (LinearLayout) mView.findViewById(R.id.ll_cards);
        mLlRecentApps = (LinearLayout) mView.findViewById(R.id.ll_recent_apps);
        mTvRecentCount = (TextView) mView.findViewById(R.id.tv_recent_count);
        mLlApk = mView.findViewById(R.id.ll_apk);
        mTvOpenApk = (TextView) mView.findViewById(R.id.tv_open_apk);
        mTvApkName = (TextView) mView.findViewById(R.id.tv_apk_name);
        mTvApkLoading = (TextView) mView.findViewById(R.id.tv_apk_loading);
        mTvApkError = (TextView) mView.findViewById(R.id.tv_apk_error);
        mLlApkList = (LinearLayout) mView.findViewById(R.id.ll_apk_list);
        // Opening the panel first records the opened state through the presenter, then forces a
        // load (true) of the APK list.
        RxViewUtil.clicks(mTvOpenApk).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.saveLoadedAPKStatus();
                mPresenter.getApkList(true, shortcutApkId);
            }
        });
        // Retry after a failed load forces the same reload but does not record the opened state
        // again.
        RxViewUtil.clicks(mTvApkError).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.getApkList(true, shortcutApkId);
            }
        });
        // The HR card (approval and attendance counts) that the approval and attendance shortcuts open.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_hr, HRFragmentBundler.build().create()).commit();
        RxViewUtil.clicks(mView.findViewById(R.id.tv_more_apps)).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.extendAppsActivity().start(getActivity());
            }
        });
    }

    @Override
    protected void initData() {
        // Each saved card is set back to its default description before the first render.
        mCards = mPresenter.getSavedCards();
        for (Card card : mCards) {
            card.showDefaultDescription();
        }
        renderCards();
        mPresenter.initData();
        // The unforced load (false) runs only for a panel that was opened before. Otherwise the
        // panel waits for the open button.
        if (mPresenter.hasOpenedApk()) {
            mPresenter.getApkList(false, shortcutApkId);
        }
    }

    /**
     * Clears the container and inflates every card again from a new adapter, passing a null
     * convertView so each view is new. Each click subscription captures its own Card. The loop is
     * bounded by the adapter's count but reads mCards, so the two sizes must match.
     */
    private void renderCards() {
        mLlCards.removeAllViews();
        CooperationCardAdapter adapter = new CooperationCardAdapter(mCards);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final Card card = mCards.get(i);
            View cardView = adapter.getView(null, i, mLlCards);
            RxViewUtil.clicks(cardView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openCard(card);
                }
            });
            mLlCards.addView(cardView);
        }
    }

    /**
     * A card type outside these five cases does nothing when tapped. The task screen is opened
     * with mLoadRemember(false), and posts are opened with 0 and null.
     */
    private void openCard(Card card) {
        switch (card.mType) {
            case Card.Type.KC:
                Bundler.knowledgeActivity().start(getActivity());
                break;
            case Card.Type.SCHEDULE:
                Bundler.scheduleActivity().start(getActivity());
                break;
            case Card.Type.WORK_SHEET:
                Bundler.workSheetModuleActivity().start(getActivity());
                break;
            case Card.Type.TASK:
                Bundler.taskActivity().mLoadRemember(false).start(getActivity());
                break;
            case Card.Type.POST:
                Bundler.postActivity(0, null).start(getActivity());
                break;
        }
    }

    /**
     * Every card whose type equals the event's type is reset, including duplicates. All card views
     * are rebuilt afterwards, even when no card matched.
     */
    @Subscribe
    public void onCardClearCountEvent(CardClearCountEvent event) {
        for (Card card : mCards) {
            if (card.mType == event.type) {
                card.showDefaultDescription();
            }
        }
        renderCards();
    }

    @Override
    public boolean isApkShowing() {
        return mApkShowing;
    }

    /**
     * Shows the panel with only the open button, hiding the list and any error.
     */
    @Override
    public void showDefaultAPK() {
        mLlApk.setVisibility(View.VISIBLE);
        mTvOpenApk.setVisibility(View.VISIBLE);
        mLlApkList.setVisibility(View.GONE);
        mTvApkError.setVisibility(View.GONE);
        mApkShowing = false;
    }

    @Override
    public void hideApk() {
        mLlApk.setVisibility(View.GONE);
        mApkShowing = false;
    }

    /**
     * Opens the list and hides the open button and the error; the APK name is set separately by
     * the overload below.
     */
    @Override
    public void showAPKLayout() {
        mLlApk.setVisibility(View.VISIBLE);
        mTvOpenApk.setVisibility(View.GONE);
        mTvApkError.setVisibility(View.GONE);
        mLlApkList.setVisibility(View.VISIBLE);
        mApkShowing = true;
    }

    /**
     * Sets only the chosen APK's name; a null APK clears it.
     */
    @Override
    public void showAPKLayout(ApkInfo apkInfo) {
        mTvApkName.setText(apkInfo != null ? apkInfo.apkName : "");
    }

    @Override
    public void showDefaultApps() {
        mLlRecentApps.removeAllViews();
        mTvRecentCount.setText(R.string.no_recent_installed_apps);
    }

    /**
     * The count text shows total, not the number of rows drawn. For example, 3 apps passed with
     * total 12 draw 3 rows and show 12.
     */
    @Override
    public void showRecentApps(List<ExtendedApp> recentApps, int total) {
        mLlRecentApps.removeAllViews();
        for (ExtendedApp app : recentApps) {
            TextView item = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_cooperation_text_row, mLlRecentApps, false);
            item.setText(app.appName);
            mLlRecentApps.addView(item);
        }
        mTvRecentCount.setText(getString(R.string.recent_installed_apps_count, total));
    }

    @Override
    public void showApkLoading() {
        mTvApkLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideApkLoading() {
        mTvApkLoading.setVisibility(View.GONE);
    }

    /**
     * Hides both the list and the open button, so only the error text stays tappable for a retry.
     * A null message falls back to the reload prompt.
     */
    @Override
    public void showLoadApkError(String errorMsg) {
        mLlApkList.setVisibility(View.GONE);
        mTvOpenApk.setVisibility(View.GONE);
        mTvApkError.setVisibility(View.VISIBLE);
        mTvApkError.setText(errorMsg != null ? errorMsg : getString(R.string.load_failed_click_reload));
    }

    /**
     * Draws the list, then opens the first APK whose apkId equals tag, as if it had been tapped.
     * If no APK matches, only the list is shown. tag must be non-null whenever the list has
     * entries.
     */
    @Override
    public void renderApkList(ApkOutData apkOutData, String tag) {
        renderApkList(apkOutData);
        if (apkOutData != null && apkOutData.mApkInfos != null) {
            for (ApkInfo apkInfo : apkOutData.mApkInfos) {
                if (tag.equals(apkInfo.apkId)) {
                    openApk(apkInfo);
                    break;
                }
            }
        }
    }

    /**
     * A null result or a null list leaves the panel empty, because the old rows are removed first.
     */
    @Override
    public void renderApkList(ApkOutData apkOutData) {
        mLlApkList.removeAllViews();
        if (apkOutData == null || apkOutData.mApkInfos == null) {
            return;
        }
        for (final ApkInfo apkInfo : apkOutData.mApkInfos) {
            TextView item = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.item_cooperation_text_row, mLlApkList, false);
            item.setText(apkInfo.apkName);
            RxViewUtil.clicks(item).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    openApk(apkInfo);
                }
            });
            mLlApkList.addView(item);
        }
    }

    /**
     * The choice is saved and its name shown before the APK's app list screen is started.
     */
    private void openApk(ApkInfo apkInfo) {
        mPresenter.saveSelectApk(apkInfo);
        showAPKLayout(apkInfo);
        Bundler.apkAppListActivity(apkInfo).start(getActivity());
    }
}
