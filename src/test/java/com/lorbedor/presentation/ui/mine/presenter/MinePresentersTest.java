package com.lorbedor.presentation.ui.mine.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.mine.MineMiscTestViews;
import com.lorbedor.presentation.ui.mine.view.INewPasswordView;
import com.lorbedor.presentation.ui.mine.view.IPushSettingsView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J25 a new password's rules (its change runs against the stand-in in SecuritySettingActivityTest),
 * J27 the push settings page reading the device's push registration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MinePresentersTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();

    @Test
    public void aNewPasswordOfTheWrongFormOrTwoDifferentOnesAreNotSent() {
        // no passport data at all: nothing may be sent
        NewPasswordPresenter<INewPasswordView> presenter = new NewPasswordPresenter<>(new PassportViewData(null));
        TaskViewRecorder view = MineMiscTestViews.attach(presenter, INewPasswordView.class);

        presenter.modifyPassword("old12345", "onlyletters", "onlyletters");
        presenter.modifyPassword("old12345", "12345678", "12345678");
        presenter.modifyPassword("old12345", "short1", "short1");
        assertEquals(3, count(view.calls, "showPasswordFormatError"));

        presenter.modifyPassword("old12345", "newpass123", "newpass124");
        assertTrue(view.calls.contains("showPasswordConfirmError"));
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
