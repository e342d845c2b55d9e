/*
 * Shows a list of contacts passed in as fragment arguments. When one is tapped, it posts an event
 * on the app event bus carrying the origin class, the tapped contact, the company and a true flag.
 * Bundler.inject fills the @Arg fields, and @BindView marks the views the binder assigns. setView
 * turns off pull-to-refresh, and initData either shows the empty layout or sets up the adapter.
 * The fragment has no presenter.
 */
package com.lorbedor.presentation.ui.task;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.SubordinateAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class SubordinateFragment extends BaseFragmentV2{

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mLayoutNoData;
    @Arg
    Company mCompany;
    @Arg
    ArrayList<Contact> list = new ArrayList<>();
    @Arg
    Class mFromClass;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Refresh is disabled because the list comes only from the arguments and is never reloaded
        // here.
        mRefreshLayout.setEnabled(false);
    }

    @Override
    protected void initData() {

        // With an empty list, the no-data layout is shown, the recycler is hidden and adapter
        // setup is skipped entirely.
        if (list.size() == 0) {
            mLayoutNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        mLayoutNoData.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        final SubordinateAdapter adapter = new SubordinateAdapter(getActivity(), list);

        adapter.setOnContactItemClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Each tap builds a new event from the fields as they are at that moment;
                // mFromClass and mCompany stay null if those arguments were never supplied.
                EventTaskSelectWorkingWithMe eventTaskSelectWorkingWithMe = new EventTaskSelectWorkingWithMe(mFromClass, contact, mCompany,true);
                MDEventBus.getBus().post(eventTaskSelectWorkingWithMe);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this fragment, so null is returned.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subordinate;
    }
}
