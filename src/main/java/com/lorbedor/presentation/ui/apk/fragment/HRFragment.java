package com.lorbedor.presentation.ui.apk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.event.EventUpdateProjectList;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.apk.presenter.IHrPresenter;
import com.lorbedor.presentation.ui.apk.view.IHrView;
import com.lorbedor.presentation.ui.apk.widget.ApprovalBottomDialog;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.event.EventNewNotify;
import com.lorbedor.presentation.ui.home.OldHomeActivity;
import com.lorbedor.presentation.util.intent.LauncherUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.dalteza.utils.BitmapUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * The view fields below are package-visible so HRFragment$$ViewBinder can assign them; they hold
 * views only between onCreateView and onDestroyView.
 */
public class HRFragment extends BaseFragmentV2 implements IHrView {

    TextView mTvTitle;
    TextView mTvCompany;
    ImageView mIcArrow;
    ImageView mIvDot;
    LinearLayout mLlCompany;
    ImageView mIcApprovalBg;
    TextView mTvMyApplication;
    TextView mTvTodo;
    ImageView mIcAttendanceBg;
    TextView mTvLeaveDays;
    TextView mTvAbnormalities;
    CardView mCardAttendance;
    CardView mCardApproval;
    TextView mTvApproval;
    ImageView mIvMoreAction;
    TextView mTvMyApplicationTitle;
    TextView mTvTodoTitle;
    LinearLayout mLlNoPermissionHr;

    /**
     * Set by HRFragment_MembersInjector during initInjector and returned from bindPresenter; the
     * data requests here all go through it.
     */
    @Inject IHrPresenter mPresenter;

    /**
     * Kept from onCreateView so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;

    private ArrayList<Company> mCompanies;
    private Company mCurrentCompany;
    private FloatMenu mFloatMenu;

    /**
     * Gates the attendance and approval taps; refreshPermissionView sets it from the current
     * company's license, and it starts true so taps work before any company is rendered.
     */
    private boolean mHrCanClick = true;

    @Override
    protected void initInjector() {
        DaggerAPKComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        Bundler.inject(this);
        // The check skips a second registration if initInjector runs again while still registered,
        // which the greenrobot bus rejects with an exception.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hr;
    }

    @Override
    protected void setView() {
        // Puts "--" in the four counters until the presenter's render calls replace them.
        setApprovalLoadStatus();

        // The menu must exist before initClick runs, because initClick attaches its item listener
        // straight to mFloatMenu.
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.setOutsideTouchable(true);
        mFloatMenu.inflate(R.menu.menu_add_hr_to_screen);
        mFloatMenu.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        initClick();
    }

    private void setApprovalLoadStatus(){
        mTvMyApplication.setText("--");
        mTvTodo.setText("--");
        mTvAbnormalities.setText("--");
        mTvLeaveDays.setText("--");
    }

    private void initClick() {
        RxViewUtil.clicks(mLlCompany).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSelectBottomDialog();
            }
        });
        RxViewUtil.clicks(mCardAttendance).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // When the current company's license lacks approval, these taps are ignored and
                // the no-permission panel is shown instead.
                if (mHrCanClick) {
                    jumpToCheck();
                }
            }
        });
        RxViewUtil.clicks(mIcApprovalBg).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mHrCanClick) {
                    jumpToApprovalHome();
                }
            }
        });
        RxViewUtil.clicks(mTvApproval).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mHrCanClick) {
                    jumpToApproval();
                }
            }
        });
        RxViewUtil.clicks(mIvMoreAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The same icon toggles the menu, so a tap while it is open closes it.
                if (mFloatMenu != null && mFloatMenu.isShowing()) {
                    mFloatMenu.dismiss();
                } else {
                    // Places the menu at the icon's window coordinates, moved down by the icon's
                    // height so it opens just below it; an icon at (40, 100) with height 48 opens
                    // the menu at (40, 148).
                    int location[] = new int[2];
                    mIvMoreAction.getLocationInWindow(location);
                    mFloatMenu.show(mIvMoreAction, location[0], location[1] + mIvMoreAction.getHeight());
                }
            }
        });

        mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.add_approval_to_screen:
                        addApprovalAttendanceToScreen(1);
                        break;
                    case R.id.add_attendance_to_screen:
                        addApprovalAttendanceToScreen(2);
                        break;
                }
                // Returning false for both items reports the click as not consumed.
                return false;
            }
        });
    }

    // type: 1 = approval shortcut, 2 = attendance shortcut
    private void addApprovalAttendanceToScreen(int what) {
        // The extra mApprovalOrAttendance carries the shortcut type into OldHomeActivity when the
        // shortcut is launched.
        Bundle bundle = new Bundle();
        bundle.putInt("mApprovalOrAttendance", what);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(getActivity(), OldHomeActivity.class);
        intent.putExtras(bundle);

        // ACTION_MAIN with the launcher category makes the shortcut start OldHomeActivity the way
        // a launcher icon would.
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        // These defaults cover any other value of what: an empty label with the approval icon.
        String string = "";
        int iconResId = R.mipmap.ic_approval_launcher;
        switch (what) {
            case 1:
                string = getString(R.string.approval);
                iconResId = R.mipmap.ic_approval_launcher;
                break;
            case 2:
                string = getString(R.string.attendance);
                iconResId = R.mipmap.ic_attendance_launcher;
                break;
        }

        // The type number also serves as the shortcut id ("1" or "2"), and the icon is passed both
        // as a resource id and as a bitmap drawn from it.
        LauncherUtil.addShortCut(getActivity(), string, String.valueOf(what), intent, iconResId, BitmapUtil.drawableToBitmap2(ContextCompat.getDrawable(getContext(), iconResId)));

    }


    /**
     * This and the two methods below differ only in name: each shows the join-company message when
     * the stored company_current preference is empty, and otherwise does nothing.
     */
    private void jumpToApprovalHome() {
        if (TextUtils.isEmpty(util().preferenceManager().uGet("company_current", ""))) {
            showMsg(R.string.join_company_punch);
        }
    }

    private void jumpToApproval() {
        if (TextUtils.isEmpty(util().preferenceManager().uGet("company_current", ""))) {
            showMsg(R.string.join_company_punch);
        }
    }

    private void jumpToCheck() {
        if (TextUtils.isEmpty(util().preferenceManager().uGet("company_current", ""))) {
            showMsg(R.string.join_company_punch);
        }
    }

    private void showSelectBottomDialog() {
        new ApprovalBottomDialog.Builder(getContext())
                .setCompanies(mCompanies)
                .setCurrentCompanyId(mCurrentCompany != null ? mCurrentCompany.companyId : "")
                .setItemClickListener(new ApprovalBottomDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(Company company) {
                        if (!TextUtils.equals(company.companyId, mCurrentCompany.companyId)) {//选中的公司和当前公司不同
                            setApprovalLoadStatus();
                            mPresenter.saveSelectCompany(company);
                            setCurrentCompany(company);
                            mPresenter.getApprovalTodoCount(company.companyId);
                        }
                    }
                }).show();

    }

    /**
     * A missing license version counts as no approval permission, the same as isHaveApproval being
     * false.
     */
    private void refreshPermissionView(Company company) {
        if (company.mLicenseVersion != null && company.mLicenseVersion.isHaveApproval) {
            mHrCanClick = true;
            mLlNoPermissionHr.setVisibility(View.GONE);
        } else {
            mLlNoPermissionHr.setVisibility(View.VISIBLE);
            mHrCanClick = false;
        }
    }

    @Override
    protected void initData() {
        mPresenter.initCompany();
    }

    @Override
    public void renderCompany(Company company) {
        setCurrentCompany(company);
    }

    /**
     * mCurrentCompany has to be updated before updateUndoStatus, since the dot is computed against
     * it.
     */
    private void setCurrentCompany(Company company) {
        mTvCompany.setText(company.companyName);
        mCurrentCompany = company;
        updateUndoStatus();
        refreshPermissionView(company);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is requested until a company has been rendered.
        if (mCurrentCompany != null) {
            mPresenter.getApprovalTodoCount(mCurrentCompany.companyId);
        }
    }

    @Override
    public void renderApprovalCount(ApprovalTodoEntity entity) {
        if (mCompanies != null && mCurrentCompany != null) {
            for (Company company : mCompanies) {
                if (TextUtils.equals(company.companyId, mCurrentCompany.companyId)) {
                    company.unreadCount = entity.mTodoCount;
                    break;
                }
            }
        }

        // Counts above 99 are capped in the label: 120 shows as "99+", while 99 shows as "99".
        mTvMyApplication.setText(entity.mMyApplyCount > 99 ? "99+" : String.valueOf(entity.mMyApplyCount));
        mTvTodo.setText(entity.mTodoCount > 99 ? "99+" : String.valueOf(entity.mTodoCount));
    }

    @Override
    public void renderCompanies(List<Company> companiesList) {
        // The cast needs the presenter to pass an ArrayList or null.
        mCompanies = (ArrayList<Company>) companiesList;
        // The company switcher appears only for two or more companies; for zero, one or a null
        // list it is hidden.
        if (mCompanies != null && mCompanies.size() > 1) {
            mLlCompany.setVisibility(View.VISIBLE);
        } else {
            mLlCompany.setVisibility(View.GONE);
        }
        updateUndoStatus();

    }

    /**
     * Lights the dot when any company other than the current one has unreadCount above zero. With
     * current company A at 3 and B at 0 the dot hides; with B at 2 it shows. If either field is
     * null, the dot keeps its previous state.
     */
    private void updateUndoStatus() {
        boolean hasUndoInOtherCompany = false;

        if (mCurrentCompany != null && mCompanies != null) {
            for (Company company : mCompanies) {
                if (!TextUtils.equals(company.companyId, mCurrentCompany.companyId)) {
                    if (company.unreadCount > 0) {
                        hasUndoInOtherCompany = true;
                        break;
                    }
                }
            }
            mIvDot.setVisibility(hasUndoInOtherCompany ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void renderAttendance(int leaveTimes, int abnormalTimes) {
        mTvLeaveDays.setText(String.valueOf(leaveTimes));
        mTvAbnormalities.setText(String.valueOf(abnormalTimes));
    }

    @Subscribe
    public void eventUpdateProjectFinished(EventUpdateProjectList event) {
        initData();
    }

    @Subscribe
    public void onEventNewNotify(EventNewNotify eventNewNotify) {
        // Only notifications of type 5 reload the data; other types are ignored.
        if (eventNewNotify.type == 5) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mCompanies is the very list the presenter passed in, so clearing it empties that list
        // object too.
        if (mCompanies != null) {
            mCompanies.clear();
        }
        mCompanies = null;
        mCurrentCompany = null;
        // Pairs with the registration in initInjector, so the bus stops delivering events to a
        // destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class builds the view, so the view fields are usable only
        // from here on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields; the unbinder refuses a second call, so this must run only once
        // per bind.
        unbinder.unbind();
    }
}
