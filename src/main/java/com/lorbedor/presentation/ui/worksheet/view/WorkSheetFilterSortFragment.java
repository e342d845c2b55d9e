/*
 * Shows a bottom-sheet dialog for choosing how worksheet records are sorted and reports the choice
 * over the event bus when it closes. A controls list is added to the fl_container child area
 * first; enterSortFragment2 stacks a second list on top through the back stack and shows the back
 * arrow. A selection from that list arrives as RecordSortSelectStateEvent, while the reset button
 * computes default values; either path sets mSortRuleChage and dismisses, and onDismiss posts
 * EventWorksheetSortSelected only when that flag is set. The bus registration spans onCreate to
 * onDestroy so the selection event can arrive while the dialog exists.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordSortSelectStateEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorkSheetListSortControlsFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.WorksheetRecordSortFragment2;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetFilterSortFragment extends BaseBottomSheetDialogFragment implements IWorkSheetFilterSortView {
    @BindView(R.id.btn_reset)
    TextView mBtnReset;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    @Arg
    WorkSheetView mWorkSheetView;

    /**
     * Used as the reset direction when mWorkSheetView is null, and passed on to the controls list.
     */
    @Arg
    public Boolean isAsnc;

    @Arg
    Class mClass;

    Unbinder unbinder;

    /**
     * Direction sent in the final event; written either by a selection event or by reset.
     */
    private boolean mNewAsnc;

    private WorkSheetListSortControlsFragment mWorkSheetListSortControlsFragment;

    public String mSelectControlId;

    public boolean mSortRuleChage;

    private WorksheetRecordSortFragment2 mRecordSortFragment2;

    /**
     * Set by reset, sent along with the event, then cleared in onDismiss.
     */
    private boolean mIsReset;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, which precedes onActivityCreated, so isAsnc and mWorkSheetView
        // are filled before initFragment reads them.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void goBack() {
        // The count is read before popping; e.g. with 1 entry the pop returns to the controls list
        // and the back arrow is hidden, while with 2 it stays visible.
        int backStackEntryCount = getChildFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            getChildFragmentManager().popBackStack();
        }
        if (backStackEntryCount == 1) {
            mIvBack.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_worksheet_list_sort, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initClickListener();
        initFragment();
    }

    private void initFragment() {
        WorksheetTemplateEntity groupId = null;
        mWorkSheetListSortControlsFragment = Bundler.workSheetListSortControlsFragment(groupId, mSelectControlId, isAsnc, mWorkSheetView).create();
        mWorkSheetListSortControlsFragment.setSortContainerView(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkSheetListSortControlsFragment).commit();
    }

    @Override
    public void enterSortFragment2(String title, String[] titleValues, String mSelectControlId, int selectPosition) {
        this.mSelectControlId = mSelectControlId;
        mRecordSortFragment2 = Bundler.worksheetRecordSortFragment2(WorkSheetFilterSortFragment.class, "", titleValues, 0, title)
                .mDefaultSelectPosition(selectPosition)
                .showTop(false)
                .create();
        mRecordSortFragment2.setSortContainerView(this);
        // Put on the back stack so goBack can pop it and reveal the controls list underneath.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mRecordSortFragment2).addToBackStack(null).commit();
        mIvBack.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onRecordSortSelectStateEvent(RecordSortSelectStateEvent event) {
        // Only events tagged with this class and the empty string are handled, the same pair given
        // to worksheetRecordSortFragment2 in enterSortFragment2, so selections meant for other
        // hosts are ignored.
        if (!event.check(WorkSheetFilterSortFragment.class, "")) {
            return;
        }
        mNewAsnc = event.isAsc;
        mSortRuleChage = true;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Confirm alone never sets this flag, so closing without a selection or reset posts
        // nothing.
        if (mSortRuleChage) {
            MDEventBus.getBus().post(new EventWorksheetSortSelected(mSelectControlId, mNewAsnc, mClass, mIsReset));
            mIsReset = false;
        }
        super.onDismiss(dialog);
    }

    private void initClickListener() {
        RxViewUtil.clicks(mBtnReset).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Without a worksheet view the current control id is kept; with one it is cleared.
                mSelectControlId = mWorkSheetView == null ? mSelectControlId : "";
                // With a worksheet view the direction is true unless sortType is 1; e.g. sortType
                // 1 gives false, sortType 0 gives true.
                mNewAsnc = mWorkSheetView == null ? isAsnc : mWorkSheetView.sortType != 1;
                mSortRuleChage = true;
                if (mWorkSheetListSortControlsFragment != null) {
                    mWorkSheetListSortControlsFragment.resetSort();
                }
                mIsReset = true;
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                goBack();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references bound in onCreateView; the unbinder throws if this runs a
        // second time.
        unbinder.unbind();
    }
}
