/*
 * Shows a bottom-sheet dialog that hosts the option list for one worksheet control and reports the
 * user's choice back through a listener when it closes. The dialog's ids arrive as arguments, then
 * onActivityCreated places a SelectWorkSheetOptionFragment in the container and gives it a
 * reference back to this dialog. Every close goes through dismiss. It reports either a clear, if
 * the Clear button was used, or the selected option keys taken from the child fragment.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.widget.SelectOptionDialog;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class SelectWorkSheetOptionDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    WorksheetTemplateControl mControl;
    String mAppId;
    String mWorkSheetId;
    String mProjectId;

    TextView mBtnRemove;
    TextView mTvDepartmentNum;
    TextView mBtnConfirm;
    FrameLayout mContainer;
    Unbinder unbinder;
    /**
     * Set only by the Clear button; dismiss reads it to choose between the clear callback and the
     * selection callback.
     */
    private boolean mIsClearSelect;
    private SelectOptionDialog.OptionSelectListener mOptionSelectListener;
    private SelectWorkSheetOptionFragment selcetOptionFragment;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundler.inject fills mControl and the id fields from the arguments. This runs before
        // onActivityCreated, where initFragment reads them.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initFragment must run before initClick and before any dismiss, because dismiss reads
        // selcetOptionFragment.
        initFragment();
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mBtnRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The flag is set before dismiss so that dismiss reports a clear instead of the
                // current selection.
                mIsClearSelect = true;
                dismiss();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // The child fragment also calls dismiss on a single-choice click, so the selection
        // callback is sent on that path too.
        if (mIsClearSelect) {
            if (mOptionSelectListener != null) {
                mOptionSelectListener.onNeutralClick(0);
            }
        } else {
            if (mOptionSelectListener != null) {
                // The selection is a JSON array of keys, or "" when nothing is selected. The index
                // passed is always 0.
                mOptionSelectListener.onOptionClick(0, selcetOptionFragment.getSelectedString());
            }
        }
        super.dismiss();
    }

    private void initFragment() {
        mBtnRemove.setText(R.string.clear);
        mTvDepartmentNum.setText(mControl.mControlName);
        // The child gets the same control and ids that this dialog received as arguments.
        selcetOptionFragment =  Bundler.selectWorkSheetOptionFragment(mControl, mAppId, mWorkSheetId, mProjectId).create();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, selcetOptionFragment)
                .addToBackStack(null)
                .commit();
        // The back reference lets the child close this dialog after a single-choice tap.
        selcetOptionFragment.setSelectWorkSheetOptionDialogFragment(this);
    }

    public void setOptionSelectListener(SelectOptionDialog.OptionSelectListener optionSelectListener) {
        mOptionSelectListener = optionSelectListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls the four view fields so they do not outlive the view.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        // The dialog uses no presenter of its own; the child fragment owns the presenter.
        return null;
    }

    @Override
    protected void initInjector() {

    }
}
