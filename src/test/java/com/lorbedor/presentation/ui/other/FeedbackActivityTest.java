/*
 * Drives the feedback flow under Robolectric. A helper opens home, switches to its last tab and
 * taps the feedback row in the MyFragment page. Each test then reads which activity the
 * application was asked to start next. The first test checks that the tap reaches
 * FeedbackActivity. It then opens that page with one preference flag set and checks its two dot
 * views and the screen each of its three rows starts. Finally it sets a second flag and posts
 * EventKf5NotifyUpdate, which must reveal the list dot. The second test signs in another account
 * and expects the dialog's positive button to start ModifyEmailActivity.
 */
package com.lorbedor.presentation.ui.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.kf5.sdk.im.ui.KF5ChatActivity;
import com.kf5.sdk.ticket.ui.FeedBackActivity;
import com.kf5.sdk.ticket.ui.LookFeedBackActivity;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.mine.ModifyEmailActivity;
import com.lorbedor.presentation.util.kf5.event.EventKf5NotifyUpdate;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Feedback: Me's feedback row opens the feedback page for a user with an e-mail address (one
 * without is asked to bind one first); the page writes a new feedback, lists the earlier ones or
 * opens the customer-service chat in the help desk (a host: its stand-in screens), and its dots
 * follow the new answers.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /**
     * Each test gets its own rule instance; open, signIn, server and component below are all
     * reached through it.
     */
    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Takes the next start recorded on the application's shadow and returns its class name, or
     * null if nothing was started. Each call consumes one recorded intent, so two calls in a row
     * read two different starts.
     */
    private static String next() {
        Intent intent = shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Taps Me's feedback row (Me: home's last tab). */
    private void tapFeedbackOnMe() throws Exception {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent());
        // Home's own tab bar, under its pages (a page may hold a tab bar of its own).
        ViewPager pages = home.findViewById(R.id.view_pager);
        ViewGroup bar = (ViewGroup) pages.getParent();
        // The tab bar is taken to be the pager's next sibling in the same parent; if the layout
        // put anything else there, this cast would throw.
        TabLayout tabs = (TabLayout) bar.getChildAt(bar.indexOfChild(pages) + 1);
        // The Me tab is the last one, so the index is the count minus one: with five tabs this
        // taps index 4.
        SignedInApp.tap(tabs.getTabAt(tabs.getTabCount() - 1).view);
        SignedInApp.frames(home);
        // Drops starts recorded while home came up, so the caller's next() sees only what the
        // feedback tap starts.
        shadowOf(LorbedorApp.getInstance()).clearNextStartedActivities();
        // Every attached fragment is checked but only a MyFragment is tapped; if none is attached
        // nothing is tapped and the caller's assertion on next() fails.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                // The row is scrolled on screen before it is tapped.
                SignedInApp.scrollTo(fragment.getView().findViewById(R.id.ll_feedback));
                SignedInApp.tap(fragment.getView().findViewById(R.id.ll_feedback));
            }
        }
        // Runs pending work so that whatever the tap starts or shows has happened before the
        // caller checks.
        SignedInApp.idle();
    }

    @Test
    public void theFeedbackPageWritesListsAndChats() throws Exception {
        tapFeedbackOnMe();
        assertEquals(FeedbackActivity.class.getName(), next());
        // Only the chat flag is set when the page opens, so the chat dot shows while the list dot
        // stays hidden.
        app.component.preferenceManager().uPut("kf5_chat_new_message", true);
        FeedbackActivity page = app.open(FeedbackActivity.class, Bundler.feedbackActivity().intent(LorbedorApp.getInstance()));
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_feedback_chat).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_feedback_list_notify).getVisibility());

        // rows and screens are parallel arrays: tapping rows[i] must start screens[i], so the
        // order of one must match the other.
        int[] rows = {R.id.tv_feedback_create, R.id.ll_feedback_list, R.id.ll_feedback_chat};
        String[] screens = {FeedBackActivity.class.getName(), LookFeedBackActivity.class.getName(), KF5ChatActivity.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            SignedInApp.tap(page.findViewById(rows[i]));
            assertEquals(screens[i], next());
        }

        // The list flag is set only after the page is open; posting the update event is what makes
        // the page show the list dot.
        app.component.preferenceManager().uPut("kf5_feedback_new_message", true);
        MDEventBus.getBus().post(new EventKf5NotifyUpdate());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_feedback_list_notify).getVisibility());
    }

    @Test
    public void withoutAnEmailAddressTheUserIsAskedToBindOneFirst() throws Exception {
        // Switches to another account before the tap; for it the row shows a dialog rather than
        // the feedback page.
        app.signIn("13800000004", "dan-pass-4");
        tapFeedbackOnMe();
        // Waits out the click throttle so the dialog button tap is not dropped as a repeat of the
        // row tap just made.
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        // The newest dialog must be a MaterialDialog; its positive action is what starts the
        // e-mail screen.
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        assertEquals(ModifyEmailActivity.class.getName(), next());
    }
}
