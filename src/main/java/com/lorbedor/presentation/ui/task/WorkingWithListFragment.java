/*
 * Shows two lists of working members in a fixed, non-refreshable RecyclerView and reports a tapped
 * member by posting EventTaskSelectWorkingWithMe on the event bus. mTaskWorkingMembers, mFromClass
 * and mCompany are filled by Bundler.inject from the fragment's arguments, and setView reads them,
 * so they must be set before the view is built. The fragment has no presenter, and initData does
 * nothing.
 */
package com.lorbedor.presentation.ui.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.TaskWorkingMember;
import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TeamWorkListAdapter;
import com.lorbedor.presentation.ui.task.event.EventTaskSelectWorkingWithMe;

import in.workarounds.bundler.Bundler;

public class WorkingWithListFragment extends BaseFragmentV2 {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Dereferenced in setView without a null check, so the arguments must include it.
     */
    TeamWorkMemberCollection mTaskWorkingMembers;
    /**
     * Passed through unchanged in the posted event together with mCompany.
     */
    Class mFromClass;
    Company mCompany;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // Pull-to-refresh is disabled because the list is fixed once built and nothing reloads it.
        mRefreshLayout.setEnabled(false);
        // The adapter receives both member lists from the collection: the
        // frequently-working-with-me list and the task working members.
        TeamWorkListAdapter teamWorkListAdapter = new TeamWorkListAdapter(getActivity(),
                mTaskWorkingMembers.mMembersFrequentlyWorkingWithMe, mTaskWorkingMembers.mTaskWorkingMembers);
        teamWorkListAdapter.setWorkingMemberClickListener(new OnContactItemClickListener() {
            @Override
            public void onContactItemClick(int position, Contact contact) {
                // Only TaskWorkingMember contacts post an event, since isSubordinate is read from
                // that type; any other Contact is ignored.
                if (contact instanceof TaskWorkingMember) {
                    MDEventBus.getBus().post(new EventTaskSelectWorkingWithMe(mFromClass, contact, mCompany, ((TaskWorkingMember) contact).isSubordinate));
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(teamWorkListAdapter);
    }

}
