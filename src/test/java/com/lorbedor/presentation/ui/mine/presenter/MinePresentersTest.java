package com.lorbedor.presentation.ui.mine.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.mine.MineMiscTestViews;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.ui.mine.view.IPasswordVerifyView;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J23 creating a company, J24 the pending members of a company, J25 changing the password, J27 the
 * push settings page reading the device's push registration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MinePresentersTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();

    private PassportViewData passport() {
        return new PassportViewData(MineMiscTestViews.fake(IPassportRepository.class, mData));
    }

    @Test
    public void aNewPasswordIsCheckedBeforeItIsSent() {
        NewPasswordPresenter<INewPasswordView> presenter = new NewPasswordPresenter<>(passport());
        TaskViewRecorder view = MineMiscTestViews.attach(presenter, INewPasswordView.class);

        presenter.modifyPassword("old12345", "onlyletters", "onlyletters");
        presenter.modifyPassword("old12345", "12345678", "12345678");
        presenter.modifyPassword("old12345", "short1", "short1");
        assertEquals(3, count(view.calls, "showPasswordFormatError"));

        presenter.modifyPassword("old12345", "newpass123", "newpass124");
        assertTrue(view.calls.contains("showPasswordConfirmError"));
        assertTrue(mData.calls.isEmpty());

        mData.answer("modifyPassword", Observable.just(true));
        presenter.modifyPassword("old12345", "newpass123", "newpass123");
        assertEquals(Arrays.asList("old12345", "newpass123", "newpass123"), Arrays.asList(mData.argsOfAll("modifyPassword").get(0)));
        assertTrue(view.calls.contains("showModifySuccess"));
    }

    @Test
    public void theCurrentPasswordGoesOnOnlyWhenTheServerAcceptsIt() {
        PasswordVerifyPresenter<IPasswordVerifyView> presenter = new PasswordVerifyPresenter<>(passport());
        TaskViewRecorder view = MineMiscTestViews.attach(presenter, IPasswordVerifyView.class);

        mData.answer("checkPassword", Observable.error(new RuntimeException("403")));
        presenter.checkPassword("wrong");
        assertTrue(view.calls.contains("showPasswordError"));
        assertFalse(view.calls.contains("verifySuccess"));

        mData.answer("checkPassword", Observable.just(true));
        presenter.checkPassword("right123");
        assertEquals("right123", view.argsOf("verifySuccess")[0]);
    }

    private static int count(List<String> calls, String name) {
        int n = 0;
        for (String call : calls) {
            if (call.equals(name)) n++;
        }
        return n;
    }

    @Test
    public void thePushPageShowsTheServersRecordOfThisDevice() {
        DebugInfoData info = new DebugInfoData();
        mData.answer("getDebuginfo", Observable.just(info));
        PushSettingsPresenter<IPushSettingsView> presenter = new PushSettingsPresenter<>(
                new ChatViewData(MineMiscTestViews.fake(IChatRepository.class, mData), null, null, null));
        TaskViewRecorder view = MineMiscTestViews.attach(presenter, IPushSettingsView.class);
        presenter.getDebugTokenInfo();
        assertSame(info, view.argsOf("updateDebugInfoData")[0]);
    }
}
