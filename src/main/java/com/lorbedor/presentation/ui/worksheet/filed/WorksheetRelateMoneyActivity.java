/*
 * Lets the user pick a control from mControlArrayList, or create a new money control, and reports
 * the choice over MDEventBus before closing. The list, ids and class arrive through
 * Bundler.inject. initData removes controls that fail canBeCaptialMoney, marks the one matching
 * mRelateFiledId, and switches between the list and the empty view. setView builds the adapter and
 * both click handlers. Each handler posts events carrying mClass, mId and mCapitalMoneyFiledId,
 * then calls finish.
 */
package com.lorbedor.presentation.ui.worksheet.filed;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.RelateMoneyFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.SelectRelateMoneyFiledEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import rx.functions.Action1;

public class WorksheetRelateMoneyActivity extends BaseActivityV2 {

    RecyclerView mRecyclerView;
    TextView mTvAdd;
    LinearLayout mLlEmpty;

    /**
     * mClass and mId are passed unchanged into every event this screen posts.
     */
    Class mClass;

    String mId;

    ArrayList<WorksheetTemplateControl> mControlArrayList;

    String mRelateFiledId;

    String mCapitalMoneyFiledId;

    private RelateMoneyFiledAdapter mAdapter;

    private boolean mHasRelated;

    @Override
    protected void setView() {

        setTitle(getString(R.string.relate_filed));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The click handler indexes mControlArrayList by the clicked position, which assumes the
        // adapter shows the items in this list's order.
        mAdapter = new RelateMoneyFiledAdapter(this, mControlArrayList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                mHasRelated = true;
                // Posts the chosen control and closes the screen, so the caller gets the selection
                // through this event.
                MDEventBus.getBus().post(new SelectRelateMoneyFiledEvent(mClass, mId, mCapitalMoneyFiledId, mControlArrayList.get(position)));
                finish();
            }
        });

        RxViewUtil.clicks(mTvAdd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                addMoneyFiled();
            }
        });
    }

    private void addMoneyFiled() {
        // The new control is built locally, with its name, hint and unit taken from string
        // resources, and it is flagged with isNewControl.
        WorksheetTemplateControl control = new WorksheetTemplateControl(8);
        control.mControlName = getString(R.string.money);
        control.mHint = getString(R.string.input_money);
        control.mUnit = getString(R.string.yuan);
        control.mDot = 2;
        control.isNewControl = true;
        // AddWorksheetFiledEvent is posted before SelectRelateMoneyFiledEvent, so a listener that
        // handles both in order sees the control added before it is selected.
        MDEventBus.getBus().post(new AddWorksheetFiledEvent(mClass, mId, control));
        MDEventBus.getBus().post(new SelectRelateMoneyFiledEvent(mClass, mId, mCapitalMoneyFiledId, control));
        finish();
    }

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
        return R.layout.activity_worksheet_relate_money;
    }

    @Override
    protected void initData() {

        // With a null or empty list, the empty view is shown and the method returns before the
        // adapter refresh.
        if (null == mControlArrayList || mControlArrayList.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }

        // Filters in place through the iterator, because removing items inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<WorksheetTemplateControl> iterator = mControlArrayList.iterator();
        while (iterator.hasNext()) {
            WorksheetTemplateControl control = iterator.next();

            if (!control.canBeCaptialMoney()) {
                iterator.remove();
            }
        }

        if (mControlArrayList.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            // Marks at most the first control whose id equals mRelateFiledId. For example, with
            // ids a, b, c and mRelateFiledId b, only b gets mIsSelected and the loop stops there.
            if (!TextUtils.isEmpty(mRelateFiledId)) {
                for (WorksheetTemplateControl control : mControlArrayList) {
                    if (TextUtils.equals(control.mControlId, mRelateFiledId)) {
                        control.mIsSelected = true;
                        mHasRelated = true;
                        break;
                    }
                }
            }
        }

        // mAdapter is created in setView, so this refresh needs setView to have run first.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list received from the launch extras and drops the reference, after
        // super.onDestroy has run.
        if (null != mControlArrayList) {
            mControlArrayList.clear();
            mControlArrayList = null;
        }

    }
}
