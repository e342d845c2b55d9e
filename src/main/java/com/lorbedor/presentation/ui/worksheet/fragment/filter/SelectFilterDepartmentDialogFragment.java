/*
 * Shows a department picker in a bottom sheet and reports the outcome on the app event bus. Each
 * event is tagged with the caller class and row id, so a listener can tell which filter row it
 * belongs to. Fields are filled by Bundler.inject once the view exists. Then onActivityCreated
 * shows or hides the back arrow and the confirm button, embeds a SelectDepartmentFragment and
 * wires the clicks. A department tap posts a one-item list, confirm posts the child's current
 * selection and remove posts a removal event; each of these closes the sheet.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Department picker of a filter condition: single or multiple choice, posted as
 * EventDepartSelected for the caller class and row id; "remove" clears the condition's value.
 * With mShowBack the back arrow closes the picker without a choice.
 */
public class SelectFilterDepartmentDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    /**
     * Package-visible so the generated argument code can assign them. They hold their defaults
     * until Bundler.inject runs in onViewCreated.
     */
    String mProjectId;
    Class mClass;
    String mRowId;
    boolean isMulitipleSelect;
    ArrayList<SelectDepartment> mSelectedDepartMents;
    boolean mShowBack;

    private ImageView mIvBack;
    private TextView mBtnRemove;
    private TextView mBtnConfirm;
    private SelectDepartmentFragment mSelectDepartmentFragment;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_filter_department_dialog, container, false);
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mBtnRemove = (TextView) view.findViewById(R.id.btn_remove);
        mBtnConfirm = (TextView) view.findViewById(R.id.btn_confirm);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection happens here, and fragments get onActivityCreated after onViewCreated, so the
        // fields read there are already set. Moving this call later would leave mShowBack,
        // isMulitipleSelect and the ids at their defaults when the child is built.
        Bundler.inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        // The confirm button is visible only when isMulitipleSelect is set. Pressing it posts the
        // child's whole selection rather than a single department.
        mBtnConfirm.setVisibility(isMulitipleSelect ? View.VISIBLE : View.GONE);
        // The child gets the project, the mode and the already selected departments, so it can
        // show the current choice. It is replaced into the container, so a repeated call leaves
        // one picker there, not two.
        mSelectDepartmentFragment = Bundler.selectDepartmentFragment(mProjectId, isMulitipleSelect, mSelectedDepartMents)
                .mClass(mClass)
                .create();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, mSelectDepartmentFragment)
                .commit();
        // Wraps the tapped department in a new one-item list, so listeners receive the same
        // list-shaped event that confirm sends.
        mSelectDepartmentFragment.setOnDepartmentClickListener(new SelectDepartmentFragment.OnDepartmentClickListener() {
            @Override
            public void onDepartClick(SelectDepartment department) {
                ArrayList<SelectDepartment> list = new ArrayList<>();
                list.add(department);
                MDEventBus.getBus().post(new EventDepartSelected(list, mClass, mRowId));
                dismiss();
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        RxViewUtil.clicks(mBtnRemove).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The removal event carries no department, only the caller class and row id that
                // identify which condition to clear.
                MDEventBus.getBus().post(new EventRemoveDepartment(mClass, mRowId));
                dismiss();
            }
        });
        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reads the selection from the child at click time, so the posted list holds every
                // pick made before confirm was pressed.
                MDEventBus.getBus().post(new EventDepartSelected(mSelectDepartmentFragment.getSelectDepartments(), mClass, mRowId));
                dismiss();
            }
        });
    }
}
