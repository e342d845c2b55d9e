/*
 * Lets the user pick option values of a worksheet control as a filter condition and pushes the
 * selected keys to a container on every tap. setView prepares the control's option list,
 * rebuilding it as numbered grades for controls of type 28, then marks each option selected if its
 * key appears in the filter item's values. The adapter shows that same list, so taps change the
 * options' isSelected flags in place and the whole list is redrawn. Back and confirm only delegate
 * to the container, which setContainerView must supply before any click.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetFilterOptionAdapter;
import com.lorbedor.presentation.ui.worksheet.view.IAddWorkSheetFilterConditionContainer;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 工作表筛选选中选项值
 */

public class SelectWorkSheetFilterOptionValueFragment extends BaseFragmentV2 {

    /**
     * Required: setView reads its type and options without a null check.
     */
    @Arg
    WorksheetTemplateControl mControl;

    /**
     * Existing condition whose values preselect options; when it is null, the options keep their
     * current flags.
     */
    @Arg
    WorkSheetFilterItem mWorkSheetFilterItem;

    @Arg
    boolean mShowBack;

    Unbinder unbinder;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SelectWorkSheetFilterOptionAdapter mAdapter;

    private IAddWorkSheetFilterConditionContainer mContainerView;
    /**
     * Starts true and nothing in this class changes it, so taps toggle each option independently
     * unless it is set to false.
     */
    boolean mIsMulitipleSelect = true;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_worksheet_filter_option_value;
    }

    @Override
    protected void setView() {
        mIvBack.setVisibility(mShowBack ? View.VISIBLE : View.GONE);
        initClick();
        //评分处理
        if(mControl.mType == 28 || mControl.mSourceControlType == 28){
            mControl.mOptions = new ArrayList<>();
            int count = 10;
            if(mControl.mEnumDefault == 1) {
                // Called before mMaxProgress is read as the count.
                mControl.parseSeekBarSetting();
                count = mControl.mMaxProgress;
            }
            for(int i = 1; i <= count; i++){
                TaskProjectOption option = new TaskProjectOption();
                option.key = String.valueOf(i);
                option.value = getString(R.string.relation_grade_seek_bar, i);
                mControl.mOptions.add(option);
            }
        }
        if(mWorkSheetFilterItem != null){
            if(mWorkSheetFilterItem.values==null || mWorkSheetFilterItem.values.isEmpty()){
                //清除所有子项选中
                for(TaskProjectOption option : mControl.mOptions){
                    option.isSelected = false;
                }
            } else {
                // An option ends up selected only if its key equals one of the values; duplicate
                // values just set the same flag again.
                for(TaskProjectOption option : mControl.mOptions){
                    option.isSelected = false;
                    for(String value : mWorkSheetFilterItem.values) {
                        if(option.key.equals(value)){
                            option.isSelected = true;
                        }
                    }
                }
            }
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectWorkSheetFilterOptionAdapter(mControl.mOptions);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mIsMulitipleSelect) {
                    mControl.mOptions.get(position).isSelected = !mControl.mOptions.get(position).isSelected;
                } else {
                    // Single-select clears every other option by key, then toggles the tapped one,
                    // so tapping the already selected option leaves nothing selected.
                    for(TaskProjectOption option : mControl.mOptions){
                        if(!option.key.equals(mControl.mOptions.get(position).key)){
                            option.isSelected = false;
                        }
                    }
                    mControl.mOptions.get(position).isSelected = !mControl.mOptions.get(position).isSelected;
                }
                mAdapter.notifyDataSetChanged();

                // Sends the full current selection, not just the change, so the container always
                // holds the latest key list.
                mContainerView.setValues(getOptionValues());

            }
        });
    }

    /**
     * Collects the keys of selected options in list order; the list is empty when none is
     * selected.
     */
    private ArrayList<String> getOptionValues(){
        ArrayList<String> values = new ArrayList<>();
        for(TaskProjectOption option : mControl.mOptions){
            if(option.isSelected){
               values.add(option.key);
            }
        }
        return values;
    }

    private void initClick(){
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.goBack();
            }
        });

        RxViewUtil.clicks(mBtnConfirm).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mContainerView.createFilterAndDismiss();
            }
        });

    }

    @Override
    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the unbinder so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setContainerView(IAddWorkSheetFilterConditionContainer mContainerView) {
        this.mContainerView = mContainerView;
    }
}
