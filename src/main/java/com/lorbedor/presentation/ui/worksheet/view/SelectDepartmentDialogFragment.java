/*
 * Bottom-sheet dialog that lets the user pick departments for one row and reports the result over
 * the app event bus. After its @Arg fields are filled, onActivityCreated builds a
 * SelectDepartmentFragment child from those arguments and wires the listeners. In single-select
 * mode a department click posts EventDepartSelected with just that department. In multiple-select
 * mode the confirm button posts the child's whole selection, and the remove button posts
 * EventRemoveDepartment. Every outgoing event carries mClass and mRowId so a receiver can tell
 * which caller and row it answers, and while created the dialog also listens for
 * EventDepartmentSelectedNum to update its count label.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.task.event.EventRemoveDepartment;
import com.lorbedor.presentation.ui.worksheet.event.EventDepartmentSelectedNum;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectDepartmentFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 选择部门
 */
public class SelectDepartmentDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mRowId;
    @Arg
    boolean isMulitipleSelect;
    @Arg
    ArrayList<SelectDepartment> mSelectedDepartMents;
    /**
     * Defaults to true and keeps that value when the caller never sets it, because the builder
     * writes only non-null values and the parser assigns only keys that are present.
     */
    @Arg
    Boolean mCanCancelSelected = true;

    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @BindView(R.id.btn_remove)
    TextView mBtnEmpty;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    Unbinder unbinder;

    private SelectDepartmentFragment selectDepartmentFragment;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are injected here so that the @Arg fields hold their values by the time
        // onActivityCreated runs initFragment, which reads them.
        Bundler.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy, which is longer than the view's life, so the
        // count handler has to check for unbound views.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    private void initFragment() {
        // The confirm button only appears in multiple-select mode, and in single-select mode a
        // department click alone finishes the dialog.
        mBtnConfirm.setVisibility(isMulitipleSelect ? View.VISIBLE : View.GONE);
        selectDepartmentFragment = Bundler.selectDepartmentFragment(mProjectId,
                isMulitipleSelect, mSelectedDepartMents)
                .mCanCancelSelected(mCanCancelSelected)
                .mClass(mClass)
                .create();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, selectDepartmentFragment)
                .addToBackStack(null)
                .commit();
        // Wraps the single clicked department in a new one-element list so the same
        // EventDepartSelected type serves both modes, then closes the dialog.
        selectDepartmentFragment.setOnDepartmentClickListener(new SelectDepartmentFragment.OnDepartmentClickListener() {
            @Override
            public void onDepartClick(SelectDepartment department) {
                ArrayList<SelectDepartment> list = new ArrayList<>();
                list.add(department);
                MDEventBus.getBus().post(new EventDepartSelected(list, mClass, mRowId));
                dismiss();
            }
        });
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mBtnEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        MDEventBus.getBus().post(new EventRemoveDepartment(mClass, mRowId));
                        dismiss();
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Non-null whenever the buttons are wired, since initFragment assigns the
                        // child before it calls initClick.
                        if (selectDepartmentFragment != null) {
                            MDEventBus.getBus().post(new EventDepartSelected(selectDepartmentFragment.getSelectDepartments(), mClass, mRowId));
                            dismiss();
                        }
                    }
                });
    }

    @Subscribe
    public void onEventDepartmentSelectedNum(EventDepartmentSelectedNum event) {
        // Null after onDestroyView has unbound the views while the bus registration is still live,
        // in which case the event is dropped.
        if (mTvDepartmentNum == null) {
            return;
        }
        // A count of 0 shows the plain department label, and any other count is appended in
        // full-width parentheses, so a count of 3 shows the label followed by （3）.
        if (event.count == 0) {
            mTvDepartmentNum.setText(getString(R.string.department));
        } else {
            mTvDepartmentNum.setText(getString(R.string.department) + "（" + event.count + "）");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which the count handler relies on to detect a destroyed
        // view.
        unbinder.unbind();
    }
}
