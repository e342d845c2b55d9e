/*
 * Shows one APK's header and its list of applications, both taken from the fragment arguments, and
 * keeps them current through event-bus events. initInjector fills mApkInfo and isFromLorbedor from
 * the arguments and registers for events. setView builds the header, the floating menu, the
 * recycler list and the click handlers. initData switches between the empty panel and the list
 * according to isDeleted. Each @Subscribe handler acts only on events carrying this APK's id,
 * changes mApkInfo in place, and refreshes the title, the panels or single adapter rows. The
 * more-action menu opens a dialog that puts a launcher shortcut on the home screen, which reopens
 * the home activity for this APK.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.ApkAppListAdapter;
import com.lorbedor.presentation.ui.apk.event.EventDeleteApk;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApkName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateAppName;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApplicationDeletedStatus;
import com.lorbedor.presentation.ui.apk.event.EventUpdateDeletedStatus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.utils.BitmapUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class ApkAppListFragment extends BaseFragmentV2 {

    /**
     * Filled from the arguments by Bundler.inject under the key m_apk_info. It is read without
     * null checks throughout, so the arguments must carry it before setView and initData run.
     */
    @Arg
    ApkInfo mApkInfo;
    /**
     * Chooses the header style. When true, the header is a tall 180dp block with the image and
     * white text; when false, it is a compact header without the image and with regular text
     * colors.
     */
    @Arg
    boolean isFromLorbedor;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.ic_arrow)
    ImageView mIcArrow;
    @BindView(R.id.iv_dot)
    ImageView mIvDot;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_image)
    ImageView mIvImage;
    @BindView(R.id.top_container)
    ConstraintLayout mTopContainer;
    @BindView(R.id.tv_reload)
    TextView mTvReload;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @BindView(R.id.iv_more_action)
    ImageView mIvMoreAction;
    @BindView(R.id.container)
    ConstraintLayout mConstraintLayout;

    private ApkAppListAdapter mAdapter;

    /**
     * Created in setView, given its item listener in initClick, and set to null in onDestroy.
     */
    private FloatMenu mFloatMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_package_list;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // The check prevents registering the same fragment twice if initInjector runs again.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter. The fragment works directly from its arguments and from bus
        // events.
        return null;
    }

    @Override
    protected void setView() {
        mTvTitle.setText(mApkInfo.apkName);
        mTvCompany.setText(mApkInfo.projectName);
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.setOutsideTouchable(true);
        // Of this menu's items, only add_to_screen is handled, in initClick.
        mFloatMenu.inflate(R.menu.menu_add_apk_to_screen);
        mFloatMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clips the image to a rounded outline. The API 21 check is needed because outline
            // providers and clipping do not exist below it.
            mIvImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Example: for a 300x200 view the rect is (0,0,300,220) with radius 20.
                        // Its bottom edge lies 20px below the view, so the bottom rounded corners
                        // fall outside and only the top corners appear rounded.
                        outline.setRoundRect(0, 0, 0+view.getWidth(), (int)(0+view.getHeight() + 20.0F), 20.0F);
                    }
                }
            });
            mIvImage.setClipToOutline(true);
        }
        if (isFromLorbedor) {
            mIvImage.setVisibility(View.VISIBLE);
            // The height is set directly on the existing layout params, which leaves room for the
            // image behind the white title and company text.
            mTopContainer.getLayoutParams().height = DisplayUtil.dp2Px(180.0F);
            mTvTitle.setTextColor(res().getColor(R.color.white));
            mTvCompany.setTextColor(res().getColor(R.color.white));
        } else {
            mIvImage.setVisibility(View.GONE);
            mTopContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            mTvTitle.setTextColor(res().getColor(R.color.text_main));
            mTvCompany.setTextColor(res().getColor(R.color.gray_link_bg));
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ApkAppListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The click handler and the event handlers index mApkInfo.applications by adapter
        // position. This list and the adapter's rows must therefore stay in the same order.
        mAdapter.setDataList(mApkInfo.applications);
        mAdapter.setOnRecyclerItemListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ApkApplication apkApplication = mApkInfo.applications.get(position);
                // appType 3, 4 and 5 each open a different activity, and any other type does
                // nothing on click. Type 3 is the only one that does not pass projectId.
                switch (apkApplication.appType) {
                    case 3:
                        Bundler.appEntityWorkSheetListActivity( apkApplication,
                                mApkInfo.apkName).start(getActivity());
                        break;
                    case 4:
                        Bundler.appEntityFilesListActivity(apkApplication,
                                mApkInfo.apkName, mApkInfo.projectId).start(getActivity());
                        break;
                    case 5:
                        Bundler.appEntityProjectListActivity(apkApplication,
                                mApkInfo.apkName, mApkInfo.projectId).start(getActivity());
                        break;
                }
            }
        });
        // This must run after mFloatMenu is created above, because initClick sets the menu's item
        // listener.
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mTvReload).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Posts a delete request carrying this APK's id to the bus for another subscriber
                // to handle. This fragment does not change its own state here.
                MDEventBus.getBus().post(new EventDeleteApk(mApkInfo.apkId));
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping the icon while the menu is showing closes it; otherwise the menu opens.
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                } else {
                    // Places the menu just below the icon. Example: an icon at window position
                    // (600, 40) with height 48 shows the menu at (600, 88).
                    int[] location = new int[2];
                    mIvMoreAction.getLocationInWindow(location);
                    mFloatMenu.show(mIvMoreAction, location[0], location[1]+mIvMoreAction.getHeight());

                }
            }
        });

        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.add_to_screen) {
                    showAddToScreenDialog();
                }
                // Returns false for every item, including add_to_screen after its dialog is shown.
                return false;
            }
        });

    }

    private void showAddToScreenDialog() {
        final View view = getLayoutInflater().inflate(R.layout.dialog_add_apk_to_screen, null);
        final EditText mEtContent = (EditText) view.findViewById(R.id.et_apk_name);
        final TextView mTvErrorMsg = (TextView) view.findViewById(R.id.tv_error);
        // Prefills the name as apkName, a hyphen and the app name; for example, apkName "Sales"
        // becomes "Sales-" followed by the app_name string. The cursor is then moved to the end of
        // the text.
        mEtContent.setText(new StringBuilder(mApkInfo.apkName).append("-").append(res().getString(R.string.app_name)).toString());
        mEtContent.setSelection(mEtContent.getText().length());
        new DialogBuilder(getActivity())
                .customView(view, false)
                .title(R.string.add_to_screen)
                .positiveText(R.string.add)
                .autoDismiss(false)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Empty input and input made only of spaces get different messages. The
                        // empty case is checked first, so the blank check only ever sees non-empty
                        // text.
                        if (TextUtils.isEmpty(mEtContent.getText())) {
                            mTvErrorMsg.setText(R.string.enter_content_cant_be_none);
                            mTvErrorMsg.setVisibility(View.VISIBLE);
                            return;
                        }
                        if (StringUtil.isBlank(mEtContent.getText().toString())) {
                            mTvErrorMsg.setText(R.string.input_can_not_all_space);
                            mTvErrorMsg.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The extras tell the home activity which APK to open and to start on tab
                        // index 1.
                        Bundle bundle = new Bundle();
                        bundle.putString("apkId", mApkInfo.apkId);
                        bundle.putInt("mTabIndex", 1);
                        Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
                        launcherIntent.setClass(getActivity(), OldHomeActivity.class);
                        launcherIntent.putExtras(bundle);
                        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // CLEAR_TOP combined with SINGLE_TOP reuses an existing home activity on
                        // top of the stack instead of stacking another instance when the shortcut
                        // is tapped.
                        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        // The shortcut's label is the typed name and its id is apkId. The
                        // ic_package icon is passed both as a resource id and as a bitmap.
                        LauncherUtil.addShortCut(getActivity(), mEtContent.getText().toString(), mApkInfo.apkId, launcherIntent, R.drawable.ic_package, BitmapUtil.drawableToBitmap2(ContextCompat.getDrawable(getContext(), R.drawable.ic_package)));
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    protected void initData() {
        // isDeleted decides which of the empty panel and the list is visible; exactly one of the
        // two is shown.
        if (mApkInfo.isDeleted) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void eventUpdateAPKDeletedStatus(EventUpdateDeletedStatus event) {
        // Events for other APKs are ignored. TextUtils.equals also counts two null ids as equal.
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            // This handler only ever sets isDeleted to true; no event shown here sets it back to
            // false.
            mApkInfo.isDeleted = true;
            initData();
        }
    }

    @Subscribe
    public void eventUpdateApkName(EventUpdateApkName event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mApkId)) {
            // Updating the model as well as the title means a later add-to-screen dialog prefills
            // the new name.
            mApkInfo.apkName = event.mApkName;
            mTvTitle.setText(event.mApkName);
        }
    }

    @Subscribe
    public void eventUpdateAppName(EventUpdateAppName event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mApkId)) {
            // index tracks the adapter position of the current item. Only the first matching app
            // is renamed and its row refreshed; if nothing matches, nothing changes.
            int index = 0;
            for (ApkApplication apkApplication: mApkInfo.applications) {
                if (TextUtils.equals(apkApplication.appId, event.mAppId)) {
                    apkApplication.appName = event.mAppName;
                    mAdapter.notifyItemChanged(index);
                    return;
                }
                index = index + 1;
            }
        }
    }

    @Subscribe
    public void eventUpdateAppDeletedStatus(EventUpdateApplicationDeletedStatus event) {
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)) {
            // An explicit iterator lets the matching app be removed during traversal. The row at
            // the same index is then reported removed, so the list and the adapter positions stay
            // aligned.
            Iterator<ApkApplication> iterator = mApkInfo.applications.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                if (TextUtils.equals(iterator.next().appId ,event.mAppId)) {
                    iterator.remove();
                    mAdapter.notifyItemRemoved(index);
                    return;
                }
                index = index +1;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops bus events from reaching the fragment after it is destroyed.
        // Nulling mFloatMenu drops the menu, which was created with the activity.
        MDEventBus.getBus().unregister(this);
        mFloatMenu = null;
    }
}
