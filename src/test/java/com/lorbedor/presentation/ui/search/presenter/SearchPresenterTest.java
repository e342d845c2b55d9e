package com.lorbedor.presentation.ui.search.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.search.SearchViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.mine.MineMiscTestViews;
import com.lorbedor.presentation.ui.search.view.ISearchView;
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
 * J72: the global search lists local contacts, apps and the server's results for the keyword.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchPresenterTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private SearchPresenter<ISearchView> mPresenter;
    private TaskViewRecorder mView;

    @Before
    public void setUp() {
        mPresenter = new SearchPresenter<>(
                new SearchViewData(MineMiscTestViews.fake(ISearchRepository.class, mData)),
                new CompanyViewData(MineMiscTestViews.fake(ICompanyRepository.class, mData), MineMiscTestViews.fake(ICompanyDataSource.class, mData)),
                new ContactViewData(MineMiscTestViews.fake(IContactDataSource.class, mData), MineMiscTestViews.fake(ICompanyDataSource.class, mData),
                        MineMiscTestViews.fake(IContactRepository.class, mData), MineMiscTestViews.fake(IChatDataSource.class, mData)),
                null,
                new APKViewData(MineMiscTestViews.fake(IAPKRepository.class, mData), MineMiscTestViews.fake(IAppDataSource.class, mData)),
                null);
        mView = MineMiscTestViews.attach(mPresenter, ISearchView.class);
        mPresenter.create();
        mData.answer("searchHomeApps", Observable.just(new ArrayList<HomeApp>()));
    }

    @Test
    public void aKeywordListsContactsAppsAndServerResults() {
        List<Contact> contacts = new ArrayList<>(Arrays.asList(new Contact()));
        GlobalSearch result = new GlobalSearch();
        mData.answer("searchContactByKeyword", Observable.just(contacts));
        mData.answer("smartSearch", Observable.just(result));

        mPresenter.search("Ann");

        assertEquals("ann", mData.argsOfAll("searchContactByKeyword").get(0)[0]);
        assertEquals("ann", mData.argsOfAll("searchHomeApps").get(0)[0]);
        Object[] search = mData.argsOfAll("smartSearch").get(0);
        assertEquals("ann", search[0]);
        assertEquals(4, search[5]);
        assertSame(contacts, mView.argsOf("updateContactData")[0]);
        assertTrue(mView.calls.contains("updateAppsData"));
        assertSame(result, mView.argsOf("renderAllData")[0]);
    }

    @Test
    public void aFailedServerSearchIsReportedAndAnEmptyKeywordSearchesNothing() {
        mData.answer("searchContactByKeyword", Observable.just(new ArrayList<Contact>()));
        mData.answer("smartSearch", Observable.error(new RuntimeException("offline")));
        mPresenter.search("Ann");
        assertTrue(mView.calls.contains("searchNewDataError"));

        int calls = mData.calls.size();
        mPresenter.search("");
        assertEquals(calls, mData.calls.size());
    }
}
