package com.lorbedor.presentation.ui.addressbook.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.DepartmentsWithParentDepartmentContacts;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.role.IRoleRepository;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.domain.viewdata.role.RoleViewData;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyColleagueView;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactFilterView;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J16: a company's colleagues are browsed department by department, from the top level down to a
 * department's own people, and the contact filter lists the user's companies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CompanyColleaguePresenterTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private CompanyViewData mCompanyViewData;
    private CompanyColleaguePresenter<ICompanyColleagueView> mPresenter;
    private TaskViewRecorder mView;

    private static CompanyDepartment department(String id, String name, String parentId) {
        CompanyDepartment department = new CompanyDepartment();
        department.department_id = id;
        department.department_name = name;
        department.parent_id = parentId;
        return department;
    }

    @Before
    public void setUp() {
        mCompanyViewData = new CompanyViewData(AddressBookTestViews.fake(ICompanyRepository.class, mData), AddressBookTestViews.fake(ICompanyDataSource.class, mData));
        mPresenter = new CompanyColleaguePresenter<>(
                new ContactViewData(AddressBookTestViews.fake(IContactDataSource.class, mData), AddressBookTestViews.fake(ICompanyDataSource.class, mData),
                        AddressBookTestViews.fake(IContactRepository.class, mData), AddressBookTestViews.fake(IChatDataSource.class, mData)),
                new GroupViewData(AddressBookTestViews.fake(IGroupRepository.class, mData), AddressBookTestViews.fake(IGroupDataSource.class, mData),
                        AddressBookTestViews.fake(IChatDataSource.class, mData)),
                mCompanyViewData, new RoleViewData(AddressBookTestViews.fake(IRoleRepository.class, mData)));
        mView = AddressBookTestViews.attach(mPresenter, ICompanyColleagueView.class);
        mData.answer("getDepartmentListWithId", Observable.just(Arrays.asList(
                department("d1", "Sales", null), department("d2", "North", "d1"), department("d3", "South", "d1"), department("d4", "Lab", ""))));
    }

    @Test
    public void departmentsOpenLevelByLevelWithTheirPeople() {
        mPresenter.refreshDepartmentName("c1");
        DepartmentsWithParentDepartmentContacts top = (DepartmentsWithParentDepartmentContacts) mView.argsOf("updateDepartmentOnlyName")[0];
        assertEquals(2, top.selectDepartments.size());
        assertEquals("d1", top.selectDepartments.get(0).departmentId);
        assertEquals("d4", top.selectDepartments.get(1).departmentId);
        assertNull(top.contacts);

        ContactStamp stamp = new ContactStamp();
        stamp.contacts = new ArrayList<>(Arrays.asList(new Contact()));
        mData.answer("getProjectContactsByDepartment", Observable.just(stamp));
        mPresenter.getDepartmentsByParentId("c1", new SelectDepartment("Sales", "d1"));
        DepartmentsWithParentDepartmentContacts sales = (DepartmentsWithParentDepartmentContacts) mView.argsOf("updateDepartmentOnlyName")[0];
        assertEquals(2, sales.selectDepartments.size());
        assertEquals("d1", sales.selectDepartments.get(0).mParentDepartmentId);
        assertSame(stamp.contacts, sales.contacts);
        assertEquals("d1", mData.argsOfAll("getProjectContactsByDepartment").get(0)[3]);
    }

    @Test
    public void aFailedLevelOrTabReportsItsOwnFailure() {
        mData.answer("getDepartmentListWithId", Observable.error(new RuntimeException("offline")));
        mData.answer("getSubordinates", Observable.error(new RuntimeException("offline")));
        mPresenter.refreshDepartmentName("c1");
        mPresenter.refreshSubordinate("c1");
        assertTrue(mView.calls.contains("updateDepartmentFailed"));
        assertTrue(mView.calls.contains("updateSubordinateFailed"));
        assertTrue(!mView.calls.contains("updateAllColleagueFailed"));
    }

    @Test
    public void theFilterListsTheCompanies() {
        List<Company> companies = new ArrayList<>(Arrays.asList(new Company("c1", "Acme")));
        mData.answer("getCompanyList", Observable.just(companies));
        MyContactFilterPresenter filter = new MyContactFilterPresenter(mCompanyViewData);
        TaskViewRecorder view = AddressBookTestViews.attach(filter, IMyContactFilterView.class);
        filter.initCompanyList();
        assertSame(companies, view.argsOf("updateCompany")[0]);
    }
}
