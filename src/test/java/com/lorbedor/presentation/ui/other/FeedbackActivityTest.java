package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.ui.mine.MineMiscTestViews;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;

import in.workarounds.bundler.Bundler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * J29: the feedback page (new feedback, the list of it, the customer-service chat, and the dots of
 * new answers), and the e-mail the help desk needs before it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private CurUser mUser;

    @After
    public void tearDown() {
        MineMiscTestViews.dropSchedulers();
    }

    @Before
    public void setUp() {
        MineMiscTestViews.ioAtOnce();
        GlobalEntity global = app().globalEntity();
        mUser = new CurUser();
        mUser.contactId = "a0000001";
        mUser.email = "ann@example.test";
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token";
        auth.curUserId = mUser.contactId;
        global.setUser(mUser);
        global.setAuthEntity(auth);
    }

    private static ApplicationComponent app() {
        return LorbedorApp.getInstance().getApplicationComponent();
    }

    private static FeedbackActivity open() {
        return Robolectric.buildActivity(FeedbackActivity.class,
                Bundler.feedbackActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theFeedbackPageOpensTheHelpDeskAndShowsWhereAnswersWait() {
        app().preferenceManager().uPut("kf5_chat_new_message", true);
        FeedbackActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_feedback_chat).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_feedback_list_notify).getVisibility());

        activity.findViewById(R.id.tv_feedback_create).performClick();
        assertEquals(LookFeedBackActivity.class.getName(), next(activity));
        activity.findViewById(R.id.ll_feedback_chat).performClick();
        assertEquals(KF5ChatActivity.class.getName(), next(activity));
    }

    @Test
    public void theDotsFollowTheNewAnswers() {
        FeedbackActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.iv_feedback_list_notify).getVisibility());
        app().preferenceManager().uPut("kf5_feedback_new_message", true);
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_feedback_list_notify).getVisibility());

        app().preferenceManager().uPut("kf5_feedback_new_message", false);
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_feedback_list_notify).getVisibility());
    }

    @Test
    public void withoutAnEmailTheHelpDeskAsksToBindOneFirst() {
        assertTrue(app().kF5Manager().checkBindEmail());
        mUser.email = "";
        assertFalse(app().kF5Manager().checkBindEmail());

        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        app().kF5Manager().showEmailBindDialog(mine);
        ShadowLooper.idleMainLooper();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(ModifyEmailActivity.class.getName(), next(mine));
    }
}
