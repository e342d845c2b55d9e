/*
 * Lists previously used private API hosts and lets the user pick one. initData reads a JSON list
 * stored in preferences under private_api_history, shows it, and asks the presenter for the
 * settings of each entry's apiInfoUrl. renderSettingInfo marks the matching entries as loaded and
 * refreshes their rows. Clicking a loaded row marks it selected and hands its settings and URL to
 * the presenter to save. mDataList is shared by the adapter, the click handler and the render
 * callback, so items are changed in place and the adapter is notified.
 */
package com.lorbedor.presentation.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.model.net.login.PrivateDeploySetting;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.adapter.PirvateApiHistoryAdapter;
import com.lorbedor.presentation.ui.login.component.DaggerLoginComponent;
import com.lorbedor.presentation.ui.login.presenter.IPrivateApiHistoryPresenter;
import com.lorbedor.presentation.ui.login.view.IPrivateApiHistoryView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class PrivateApiHistoryActivity extends BaseActivityV2 implements IPrivateApiHistoryView {

    @Inject
    IPrivateApiHistoryPresenter mPresenter;

    RecyclerView mRecyclerView;

    private PirvateApiHistoryAdapter mAdapter;

    /**
     * The adapter is given this same instance, so the list is only filled with addAll and is never
     * reassigned.
     */
    private ArrayList<PrivateApiHostHistory> mDataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerLoginComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.history_result);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter = new PirvateApiHistoryAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PrivateApiHostHistory apiHostHistory = mDataList.get(position);
                // Rows that renderSettingInfo has not yet marked as loaded do nothing when
                // clicked.
                if (apiHostHistory.isLoaded) {
                    apiHostHistory.isSelected = true;
                    mPresenter.savePrivateHostInfo(apiHostHistory.deploySetting, apiHostHistory.apiInfoUrl);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // initData uses mAdapter, so it depends on setView having run first.
        String history = util().preferenceManager().get("private_api_history", "");
        Gson gson = new Gson();
        ArrayList<PrivateApiHostHistory> list = new ArrayList<>();
        // A missing or empty preference skips parsing. A parse failure is logged and leaves the
        // empty list in place.
        if (!TextUtils.isEmpty(history)) {
            try {
                list = gson.fromJson(history, new TypeToken<ArrayList<PrivateApiHostHistory>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Gson returns null for the JSON text null, so this keeps the list non-null before it is
        // merged.
        if (list == null) {
            list = new ArrayList<>();
        }

        if (!list.isEmpty()) {
            mDataList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();

        getAllDataInfo();
    }

    private void getAllDataInfo() {
        if (mDataList != null) {
            for (PrivateApiHostHistory data : mDataList) {
                // One request per entry. renderSettingInfo matches each reply to its entries by
                // this URL.
                mPresenter.getInfoByUrl(data.apiInfoUrl);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderSettingInfo(PrivateDeploySetting deploySetting, String apiInfoUrl) {
        // Every entry whose apiInfoUrl equals the reply's URL is updated, so duplicate history
        // entries all refresh. indexOf gives the row position to notify.
        for (PrivateApiHostHistory data : mDataList) {
            int index = mDataList.indexOf(data);
            if (data.apiInfoUrl.equals(apiInfoUrl)) {
                data.isLoaded = true;
                data.version = deploySetting.version;
                data.deploySetting = deploySetting;
                mAdapter.notifyItemChanged(index);
            }
        }
    }
}
