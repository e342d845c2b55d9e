package com.lorbedor.presentation.ui.share.presenter.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.mine.MineMiscTestViews;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.ui.task.presenter.TaskViewRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;

/**
 * J30: the ambassador page shows the user's referral link, or the error when there is none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmbassadorPresenterTest {

    @Test
    public void theReferralLinkIsShownOrTheFailure() {
        AppsFlowFakes data = new AppsFlowFakes();
        AmbassadorPresenter presenter = new AmbassadorPresenter(new AmbassadorData(MineMiscTestViews.fake(IAmbassadorRepository.class, data)));
        TaskViewRecorder view = MineMiscTestViews.attach(presenter, IAmbassadorView.class);

        data.answer("getAmbassadorSpreadUrl", Observable.just("https://example.test/r/abc"));
        presenter.getAmbassadorSpreadUrl();
        assertEquals("https://example.test/r/abc", view.argsOf("loadData")[0]);

        data.answer("getAmbassadorSpreadUrl", Observable.error(new RuntimeException("offline")));
        presenter.getAmbassadorSpreadUrl();
        assertTrue(view.calls.contains("showError"));
        assertFalse(view.calls.lastIndexOf("loadData") > view.calls.lastIndexOf("showError"));
    }
}
