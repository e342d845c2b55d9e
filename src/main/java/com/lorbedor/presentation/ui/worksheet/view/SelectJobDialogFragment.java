/*
 * Bottom-sheet dialog that hosts a SelectJobFragment child and returns the jobs the user picked
 * through the app event bus. After the @Arg fields are injected, onActivityCreated builds the
 * child from the preselected jobs and project id, sets the label and wires the buttons, in that
 * order. The child's change listener keeps mClickJobs in step with its current picks. Confirm
 * posts EventSlectJobs with that list plus mClass and mRowId before closing, and remove closes
 * without posting anything. Unlike the department dialog, it subscribes to no bus events.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.worksheet.event.EventSlectJobs;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectJobFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

public class SelectJobDialogFragment extends BaseBottomSheetDialogFragment {

    @Arg
    String mProjectId;
    @Arg
    Class mClass;
    @Arg
    String mRowId;
    @Arg
    ArrayList<CompanyJob> mSelectJobs;

    @BindView(R.id.btn_remove)
    TextView mBtnRemove;
    @BindView(R.id.tv_department_num)
    TextView mTvDepartmentNum;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;
    @BindView(R.id.container)
    FrameLayout mContainer;
    Unbinder unbinder;

    private SelectJobFragment selectJobFragment;
    /**
     * Starts empty and is only filled by the child's change listener, so a confirm before any
     * change posts an empty list even when mSelectJobs held preselected jobs.
     */
    ArrayList<CompanyJob> mClickJobs = new ArrayList<>();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection in onViewCreated happens before onActivityCreated, where initFragment reads
        // mSelectJobs and mProjectId.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the department dialog's layout, which supplies the container, label and both
        // buttons bound above.
        View view = inflater.inflate(R.layout.fragment_select_department_dialog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
        refreshNumShow(mSelectJobs);
        initClick();
    }

    private void initClick() {
        RxViewUtil.clicks(mBtnRemove)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        dismiss();
                    }
                });
        RxViewUtil.clicks(mBtnConfirm)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The event receives the mClickJobs list itself rather than a copy, so it
                        // shares the object that later listener calls clear and refill.
                        MDEventBus.getBus().post(new EventSlectJobs(mClickJobs, mClass, mRowId));
                        dismiss();
                    }
                });
    }

    private void refreshNumShow(ArrayList<CompanyJob> selectJobs) {
        // Always shows the fixed job string, with no count.
        mTvDepartmentNum.setText(R.string.job);
    }

    private void initFragment() {
        selectJobFragment = Bundler.selectJobFragment(mSelectJobs, mProjectId).create();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, selectJobFragment)
                .addToBackStack(null)
                .commit();
        selectJobFragment.setOnJobClickChangedListener(new SelectJobFragment.OnJobClickChangedListener() {
            @Override
            public void onClickChanged(ArrayList<CompanyJob> selectJobs) {
                // Clearing before addAll replaces the previous picks, so the list mirrors the
                // child's latest selection rather than accumulating.
                mClickJobs.clear();
                mClickJobs.addAll(selectJobs);
                refreshNumShow(selectJobs);
            }
        });
    }
}
