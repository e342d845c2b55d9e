/*
 * Fragment that shows a container, two icons and a dot marking unread approval items. initInjector
 * runs Bundler injection and registers the fragment on the app event bus. setView wires the
 * clicks: the container posts EventOpenApk, and each icon checks the stored current company id and
 * shows a message when it is empty. Unread counts arrive through onEventUnReadCountUpdated, are
 * cached in mUnReadCountCache and applied to the dot, and initLazyData applies whatever is cached
 * at lazy load. onDestroy unregisters from the bus and drops the cache.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.lorbedor.presentation.ui.apk.event.EventOpenApk;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class HRIconFragment extends LazyBaseFragment {
    public UnReadCount mUnReadCountCache;
    ImageView mIvApproval;
    ImageView mIvCheck;
    LinearLayout mLlContainer;
    View mUnreadView;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // The isRegistered check stops a repeated initInjector from registering twice, which the
        // greenrobot EventBus rejects with an exception.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected void setView() {
        RxViewUtil.clicks(mLlContainer).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventOpenApk());
            }
        });

        RxViewUtil.clicks(mIvApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                jumpToApproval();
            }
        });

        RxViewUtil.clicks(mIvCheck).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                jumpToCheck();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initLazyData() {
        updateUnreadStatus();
    }

    // Only prompts the user to join a company when none is selected
    private void jumpToApproval() {
        // An absent preference falls back to the empty default, so it is treated the same as
        // having no company.
        String hrCompanyId = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(hrCompanyId)) {
            showMsg(R.string.join_company_punch);
        }
    }

    // Only prompts the user to join a company when none is selected
    private void jumpToCheck() {
        String hrCompanyId = util().preferenceManager().uGet("company_current", "");
        if (TextUtils.isEmpty(hrCompanyId)) {
            showMsg(R.string.join_company_punch);
        }

    }


    @Subscribe
    public void onEventUnReadCountUpdated(EventUnReadCountUpdated eventUnReadCountUpdated) {
        mUnReadCountCache = eventUnReadCountUpdated.mUnReadCount;
        updateUnreadStatus();
    }

    private void updateUnreadStatus() {
        // Both checks are needed: the cache stays null until an event or injection fills it, and
        // the view is null while unbound. An approval count of 3 shows the dot, while 0 hides it
        // with GONE.
        if (mUnReadCountCache != null && mUnreadView != null) {
            mUnreadView.setVisibility(mUnReadCountCache.approval > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        mUnReadCountCache = null;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hr_icon;
    }

}
