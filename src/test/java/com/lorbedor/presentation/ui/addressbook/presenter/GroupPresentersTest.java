package com.lorbedor.presentation.ui.addressbook.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.addressbook.view.IGroupCreateView;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J15: a group is created through the group view data, and a company's group pages each learn of
 * their own failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GroupPresentersTest {

    private final AppsFlowFakes mGroups = new AppsFlowFakes();

    private GroupViewData groupViewData() {
        return new GroupViewData(AddressBookTestViews.fake(IGroupRepository.class, mGroups),
                AddressBookTestViews.fake(IGroupDataSource.class, mGroups), AddressBookTestViews.fake(IChatDataSource.class, mGroups));
    }

    @Test
    public void aCreatedGroupReachesTheView() {
        GroupDetail detail = new GroupDetail();
        mGroups.answer("createGroup", Observable.just(detail));
        GroupCreatePresenter<IGroupCreateView> presenter = new GroupCreatePresenter<>(groupViewData(),
                new CompanyViewData(AddressBookTestViews.fake(ICompanyRepository.class, mGroups), AddressBookTestViews.fake(ICompanyDataSource.class, mGroups)));
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, IGroupCreateView.class);

        Group group = new Group();
        group.groupName = "Design";
        presenter.createGroup(group);

        assertSame(group, mGroups.argsOfAll("createGroup").get(0)[0]);
        assertSame(detail, view.argsOf("createSuccess")[0]);
    }

    @Test
    public void joinedAndAllGroupsLoadAndFailApart() {
        List<Group> joined = new ArrayList<>(Collections.singletonList(new Group()));
        mGroups.answer("getJoinedGroups", Observable.just(joined));
        mGroups.answer("getCompanyGroups", Observable.error(new RuntimeException("offline")));
        CompanyGroupPresenter<ICompanyGroupView> presenter = new CompanyGroupPresenter<>(groupViewData(),
                new ContactViewData(AddressBookTestViews.fake(IContactDataSource.class, mGroups), AddressBookTestViews.fake(ICompanyDataSource.class, mGroups),
                        AddressBookTestViews.fake(IContactRepository.class, mGroups), AddressBookTestViews.fake(IChatDataSource.class, mGroups)));
        TaskViewRecorder view = AddressBookTestViews.attach(presenter, ICompanyGroupView.class);

        presenter.refreshJoinedGroup("c1");
        presenter.refreshAllGroup("c1");

        assertEquals("c1", mGroups.argsOfAll("getJoinedGroups").get(0)[0]);
        assertSame(joined, view.argsOf("updateJoinedGroup")[0]);
        assertTrue(view.calls.contains("updateAllGroupFailed"));
        assertTrue(!view.calls.contains("updateJoinedGroupFailed"));
    }
}
