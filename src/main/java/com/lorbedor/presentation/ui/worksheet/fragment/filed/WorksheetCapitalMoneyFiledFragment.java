/*
 * Edits a capital-amount worksheet field that is linked to another money field chosen from
 * mControlArrayList. At start, initData shows the linked field named by the control's mDataSource.
 * Clicking the related row opens a relate activity, and two event-bus handlers then apply either a
 * newly added field or a selected one. Only eventSelectMoneyFiled writes the choice back into
 * mTemplateControl.mDataSource.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.SelectRelateMoneyFiledEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorksheetCapitalMoneyFiledFragment extends BaseFiledFragment {
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;
    DrawableBoundsTextView mTvRelate;
    RelativeLayout mLlRelated;
    RelativeLayout mRlInputMust;
    LinearLayout mLlNotAllowSame;
    Unbinder unbinder;
    /**
     * Control id of the currently linked money field; it is null until initData or an event sets
     * it.
     */
    private String mRelateFiledId;

    /**
     * Candidate money fields. initData iterates over this list and eventAddMoneyFiled appends to
     * it, so it must be non-null before either runs.
     */
    ArrayList<WorksheetTemplateControl> mControlArrayList;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRlInputMust.setVisibility(View.GONE);
        RxViewUtil.clicks(mLlRelated).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The fragment class and the null passed here are the same pair that
                // eventSelectMoneyFiled later hands to event.check.
                Bundler.worksheetRelateMoneyActivity(WorksheetCapitalMoneyFiledFragment.class,
                        null, mControlArrayList, mRelateFiledId, mTemplateControl.mControlId).start(getContext());
            }
        });
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.capital_amount);
    }

    @Override
    protected void initData() {
        super.initData();
        // With a data source set, the first control whose id matches supplies the label. If none
        // matches, the label keeps whatever text it already had.
        if (!TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            mRelateFiledId = mTemplateControl.mDataSource;
            for (WorksheetTemplateControl control : mControlArrayList) {
                if (TextUtils.equals(control.mControlId, mRelateFiledId)) {
                    mTvRelate.setText(control.mControlName);
                    break;
                }
            }
        } else {
            mTvRelate.setText(getString(R.string.please_select));
        }
    }

    @Subscribe
    public void eventAddMoneyFiled(AddWorksheetFiledEvent event) {
        // The added control is appended to the candidates and becomes the linked field. Here only
        // mRelateFiledId and the label change, not mDataSource.
        mControlArrayList.add(event.mControl);
        mRelateFiledId = event.mControl.mControlId;
        mTvRelate.setText(event.mControl.mControlName);
    }

    @Subscribe
    public void eventSelectMoneyFiled(SelectRelateMoneyFiledEvent event) {
        // The selection is applied only when event.check accepts this fragment class and a null
        // second argument.
        if (event.check(WorksheetCapitalMoneyFiledFragment.class, null)) {
            mRelateFiledId = event.mControl.mControlId;
            mTvRelate.setText(event.mControl.mControlName);
            // Writing mDataSource here is what carries the chosen link in the template control
            // returned by getTemplateControl.
            mTemplateControl.mDataSource = mRelateFiledId;
        }
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound once the base class has inflated the layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views; a click subscription or event arriving later would find
        // them null.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public String getDefaultFiledValue() {
        // An empty default value, unlike the auto-number field's "1".
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_capital_money;
    }
}
