/*
 * Checks the system settings screen on its own and the logout reached through the home screen's Me
 * tab, against the local server. open builds the screen from its Bundler intent. checkUpdate taps
 * the update row and returns the activity it starts, or asserts that no-update text is shown.
 * pickLanguage goes through the language dialog and returns the home screen the app restarts at.
 * shows and hasText look for exact texts in the view tree. The language tests change the process
 * default Locale, which tearDown puts back.
 */
package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.app.ForceUpdateActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.fragment.MyFragment;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.LoginActivityTest;

import in.workarounds.bundler.Bundler;
import localserver.SignedInApp;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/**
 * The system settings (language, cache), logging out, and the update check's rule that a release for some companies
 * reaches only their members (releases in general: UpdateCheckTest), on the screen the mine tab
 * opens, through the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    /**
     * Taken when JUnit makes the test instance, which happens for each test method, so it holds
     * the locale from before that test.
     */
    private final Locale mLocale = Locale.getDefault();

    @After
    public void tearDown() {
        // Without this, a language picked in one test would stay the default for the tests after
        // it.
        Locale.setDefault(mLocale);
    }

    private SystemSettingActivity open() throws InterruptedException {
        return app.open(SystemSettingActivity.class, Bundler.systemSettingActivity().intent(RuntimeEnvironment.getApplication()));
    }

    /** Me -> Settings -> Check update: the update page it opens, else null (and "no update" shown). */
    private Intent checkUpdate() throws InterruptedException {
        // Returns null only after asserting that the no-update text appears somewhere on the
        // screen.
        SystemSettingActivity activity = open();
        SignedInApp.tap(activity.findViewById(R.id.ll_system_setting_update));
        SignedInApp.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            assertTrue(hasText(activity.getWindow().getDecorView(), activity.getString(R.string.no_update)));
        }
        return next;
    }

    @Test
    public void anUpdateForSomeCompaniesReachesOnlyTheirMembers() throws Exception {
        // Fetches the account's companies first and waits for them, so that the update check has
        // the memberships to compare with a release's organization_ids.
        new CompanyViewData(app.component.companyRepository(), app.component.companyDataSource()).refreshCompanies().toBlocking().single();
        // version_code 1400 is offered to c9 and c0000001. The account matches c0000001, so the
        // update page opens even with force_update false. Once the list is cut to c9 the account
        // matches none, and the check returns null.
        app.put("releases", "{\"id\": \"r-default-3\", \"channel\": \"default\", \"version_code\": 1400, \"version_name\": \"1.2\","
                + " \"log\": \"For two companies\", \"file_size\": 2048, \"force_update\": false, \"organization_ids\": \"c9,c0000001\","
                + " \"server_version\": \"3.6.0\"}");
        assertEquals(ForceUpdateActivity.class.getName(), checkUpdate().getComponent().getClassName());
        // Edits the stored record in place, so the next check sees the narrower list.
        app.record("releases", "r-default-3").addProperty("organization_ids", "c9");
        assertNull(checkUpdate());
    }

    @Test
    public void anotherLanguageIsKeptAndRestartsTheAppAtHome() throws Exception {
        SystemSettingActivity activity = open();
        // Picking the language already set starts nothing.
        activity.mPresenter.changeLanguage(LanguageUtil.getSetLanguageType());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A different language is stored, becomes the default locale, and restarts home with the
        // task cleared.
        activity.mPresenter.changeLanguage(LanguageUtil.ENGLISH);
        assertEquals(LanguageUtil.ENGLISH, LanguageUtil.getSetLanguageType());
        assertEquals(Locale.ENGLISH.getLanguage(), Locale.getDefault().getLanguage());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking keeps only the CLEAR_TASK bit, so this holds only when that flag is set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("English", ((TextView) open().findViewById(R.id.tv_language)).getText().toString());
    }

    /** Me -> Settings -> Language -> the language at `which` of the list: the home screen the app restarts at. */
    private NewHomeActivity pickLanguage(int which) throws InterruptedException {
        SystemSettingActivity settings = open();
        SignedInApp.tap(settings.findViewById(R.id.rl_set_language));
        SignedInApp.idle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView languages = dialog.getListView();
        // The language constants serve as list positions here; the index is used as both position
        // and id, and must be a child the list has drawn.
        languages.performItemClick(languages.getChildAt(which), which, which);
        SignedInApp.tap(dialog.getActionButton(DialogAction.POSITIVE));
        return app.next(settings, NewHomeActivity.class);
    }

    /** Whether the screen shows each of the words. */
    private static boolean shows(Activity screen, String... words) {
        for (String word : words) {
            if (!hasText(screen.getWindow().getDecorView(), word)) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void eachLanguageOfTheListShowsTheScreensInIt() throws Exception {
        assertTrue(shows(pickLanguage(LanguageUtil.TRADITIONAL_CHINESE), "訊息", "應用", "協作", "我"));
        assertTrue(shows(open(), "設定", "繁體中文", "語言"));
        assertTrue(shows(pickLanguage(LanguageUtil.SIMPLIFIED_CHINESE), "消息", "应用", "协作", "我"));
        assertTrue(shows(open(), "设置", "简体中文", "语言"));

        // The device locale becomes Taiwan Chinese. English is picked first so that following the
        // system is a real change, which must then show traditional Chinese.
        RuntimeEnvironment.setQualifiers("zh-rTW");
        assertTrue(shows(pickLanguage(LanguageUtil.ENGLISH), "Messages", "Apps", "Cooperation", "Me"));
        assertTrue(shows(pickLanguage(LanguageUtil.FOLLOW_SYSTEM), "訊息", "應用", "協作", "我"));
        assertTrue(shows(open(), "設定", "跟隨系統"));
    }

    @Test
    public void theCacheRowShowsWhatIsKeptAndClearingEmptiesIt() throws Exception {
        // 2048 bytes in the cache directory are expected to read as 2KB on the cache row.
        File kept = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.bin");
        try (FileOutputStream out = new FileOutputStream(kept)) {
            out.write(new byte[2048]);
        }
        SystemSettingActivity activity = open();
        TextView size = activity.findViewById(R.id.tv_system_setting_clear_cache);
        assertEquals("2KB", size.getText().toString());
        // each row's words shown once, the cache's size on its row
        java.util.List<String> words = SignedInApp.shownWords(activity.getWindow().getDecorView());
        // The word list is the failure message; each row label must appear exactly once.
        for (int row : new int[]{R.string.new_message_notify_setting, R.string.push_settings, R.string.update}) {
            assertEquals(words.toString(), 1, java.util.Collections.frequency(words, activity.getString(row)));
        }
        assertEquals(Arrays.asList(activity.getString(R.string.system_setting_clear_cache), "2KB"),
                SignedInApp.shownWords(activity.findViewById(R.id.rl_system_setting_clear_cache)));

        // Clearing finishes in the background. The loop polls up to 100 times, 50 ms apart (about
        // 5 s), running the main looper until the row reads 0B.
        activity.mPresenter.clearCache();
        for (int i = 0; i < 100 && !"0B".equals(size.getText().toString()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(kept.exists());
        assertEquals("0B", size.getText().toString());
    }

    /** Me -> Log out, asked first: cancelled, Ann stays signed in; confirmed, her session ends and one login screen starts. */
    @Test
    public void loggingOutStartsOneLoginScreen() throws Exception {
        NewHomeActivity home = app.open(NewHomeActivity.class, new Intent());
        // the user opens the home's last tab, Me
        ViewGroup bottom = (ViewGroup) home.findViewById(R.id.view_pager).getParent();
        TabLayout tabs = (TabLayout) bottom.getChildAt(1);
        SignedInApp.tap(tabs.getTabAt(tabs.getTabCount() - 1).view);
        // Lets frames pass so that the Me fragment has its view before it is searched.
        SignedInApp.frames(home);
        View logout = null;
        // logout stays null unless a MyFragment is attached, and the tap below would then fail.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                logout = fragment.getView().findViewById(R.id.btn_logout);
            }
        }
        SignedInApp.tap(logout);
        SignedInApp.idle();
        // Cancelling starts nothing and keeps the same user signed in.
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE));
        SignedInApp.idle();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("a0000001", app.component.globalEntity().getCurUserId());

        SignedInApp.tap(logout);
        SignedInApp.idle();
        SignedInApp.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // Waits until home is finishing before idling and checking the session.
        LoginActivityTest.until(home::isFinishing);
        SignedInApp.idle();
        assertTrue(app.component.globalEntity().getCurUser().isNull());
        int logins = 0;
        // Drains every started intent and counts those for the login screen, so a second login
        // start would fail the test.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            logins += LoginActivity.class.getName().equals(next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, logins);
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given one; partial matches do
     * not count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
