/*
 * Fragment that shows the application icons of one ApkInfo in a fixed horizontal row. Tapping one
 * of the first four icons of an APK that is not deleted opens a list screen chosen by the app
 * type; other taps, and taps on the container, post EventOpenApk. Event-bus subscribers keep
 * mApkInfo current: one marks the whole APK as deleted, and the other removes a single app from
 * the list. The fragment registers with the bus in initInjector and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.APKIconAdapter;
import com.lorbedor.presentation.ui.apk.event.EventOpenApk;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApplicationDeletedStatus;
import com.lorbedor.presentation.ui.apk.event.EventUpdateDeletedStatus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class APKIconFragment extends LazyBaseFragment {

    /**
     * Filled from the fragment arguments by Bundler.inject only when the key is present; setView
     * dereferences it, so the fragment must be created with an ApkInfo.
     */
    @Arg
    ApkInfo mApkInfo;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_container)
    LinearLayout mLinearLayout;

    private APKIconAdapter mAPKIconAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // The greenrobot EventBus throws if the same subscriber registers twice, so registration
        // is skipped when it is already registered.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; this fragment works only through the event bus and Bundler navigation.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_icon;
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void setView() {
        // Scrolling is disabled in both directions so the icons stay as one fixed row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAPKIconAdapter = new APKIconAdapter(mApkInfo.applications);
        mRecyclerView.setAdapter(mAPKIconAdapter);
        mAPKIconAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Only positions 0 to 3 navigate: a tap at position 2 of a live APK opens that
                // app, while position 4, or any position once isDeleted is set, posts
                // EventOpenApk.
                if (!mApkInfo.isDeleted && position < 4) {
                    ApkApplication apkApplication = mApkInfo.applications.get(position);
                    // appType: 3 worksheet entity, 4 file library, 5 task library
                    switch (apkApplication.appType) {
                        // Any appType other than 3, 4 or 5 matches no case, so the tap does
                        // nothing and posts no event.
                        case 3:
                            Bundler.appEntityWorkSheetListActivity(apkApplication, mApkInfo.apkName)
                                    .start(getActivity());
                            break;
                        case 4:
                            Bundler.appEntityFilesListActivity(apkApplication, mApkInfo.apkName, mApkInfo.projectId)
                                    .start(getActivity());
                            break;
                        case 5:
                            Bundler.appEntityProjectListActivity(apkApplication, mApkInfo.apkName, mApkInfo.projectId)
                                    .start(getActivity());
                            break;
                    }
                } else {
                    MDEventBus.getBus().post(new EventOpenApk());
                }
            }
        });
        // A tap on the surrounding container also asks for the APK to be opened.
        RxViewUtil.clicks(mLinearLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventOpenApk());
            }
        });
    }

    @Subscribe
    public void eventUpdateAPKDeletedStatus(EventUpdateDeletedStatus event) {
        // Only the flag is set and the row is not redrawn; from then on every icon tap posts
        // EventOpenApk instead of navigating.
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            mApkInfo.isDeleted = true;
        }
    }

    @Subscribe
    public void eventUpdateAppDeletedStatus(EventUpdateApplicationDeletedStatus event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            // An Iterator is used so the element can be removed during traversal without a
            // ConcurrentModificationException.
            Iterator<ApkApplication> iterator = mApkInfo.applications.iterator();
            int i = 0;
            while (iterator.hasNext()) {
                ApkApplication apkApplication = iterator.next();
                // Only the first matching appId is removed because of the break; if the third
                // element matches, i is 2 and notifyItemRemoved(2) is called.
                if (TextUtils.equals(apkApplication.appId, event.mAppId)) {
                    iterator.remove();
                    mAPKIconAdapter.notifyItemRemoved(i);
                    break;
                }
                i++;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initInjector so the bus stops delivering events to a
        // destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

}
