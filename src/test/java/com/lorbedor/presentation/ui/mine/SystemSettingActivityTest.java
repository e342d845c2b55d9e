package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.LanguageUtil;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.ui.app.ForceUpdateActivity;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.upgrade.VersionInfo;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.plugins.RxJavaHooks;

/**
 * J26 the system settings (language, cache) and the rule that an update for some companies
 * reaches only their members (J28's releases through the server stand-in: UpdateCheckTest), on
 * the screen the mine tab opens, with the update manager and the company list faked in the app's
 * component.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingActivityTest {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private final Map<String, Object> mSwapped = new HashMap<>();
    private final Locale mLocale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        MineMiscTestViews.ioAtOnce();
        mData.answer("getMaxForceUpdateTime", DAY);
        mSwapped.put("upgradeManager", AppsFlowFakes.repository(IUpgradeManager.class, mData));
        mSwapped.put("companyDataSource", AppsFlowFakes.repository(ICompanyDataSource.class, mData));
        MineMiscTestViews.swapInApp(mSwapped);
    }

    @After
    public void tearDown() {
        MineMiscTestViews.dropSchedulers();
        Locale.setDefault(mLocale);
    }

    private static SystemSettingActivity open() {
        Intent intent = Bundler.systemSettingActivity().intent(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(SystemSettingActivity.class, intent).setup().get();
    }

    private static IPreferenceManager prefs() {
        return LorbedorApp.getInstance().getApplicationComponent().preferenceManager();
    }

    private static VersionInfo version(boolean force, String companies) {
        return new VersionInfo(true, false, "9.1", "fixes", "http://127.0.0.1/app.apk", 2048, 1300, force, companies);
    }

    private Intent checkUpdate(VersionInfo info) {
        mData.answer("checkUpgrade", Observable.just(info));
        SystemSettingActivity activity = open();
        activity.findViewById(R.id.ll_system_setting_update).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            assertTrue(hasText(activity.getWindow().getDecorView(), activity.getString(R.string.no_update)));
        }
        return next;
    }

    @Test
    public void anUpdateForSomeCompaniesReachesOnlyTheirMembers() {
        mData.answer("getCompanyList", Observable.just(new ArrayList<>(Arrays.asList(new Company("c1", "Acme"), new Company("c2", "Bolt")))));
        assertEquals(ForceUpdateActivity.class.getName(), checkUpdate(version(false, "c9,c2")).getComponent().getClassName());
        assertNull(checkUpdate(version(false, "c9")));
        assertNull(checkUpdate(VersionInfo.noUpdate()));
    }

    @Test
    public void anotherLanguageIsKeptAndRestartsTheAppAtHome() {
        SystemSettingActivity activity = open();
        activity.mPresenter.changeLanguage(LanguageUtil.getSetLanguageType());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.mPresenter.changeLanguage(LanguageUtil.ENGLISH);
        assertEquals(LanguageUtil.ENGLISH, LanguageUtil.getSetLanguageType());
        assertEquals(Locale.ENGLISH.getLanguage(), Locale.getDefault().getLanguage());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("English", ((TextView) open().findViewById(R.id.tv_language)).getText().toString());
    }

    @Test
    public void theCacheRowShowsWhatIsKeptAndClearingEmptiesIt() throws Exception {
        File kept = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.bin");
        try (FileOutputStream out = new FileOutputStream(kept)) {
            out.write(new byte[2048]);
        }
        SystemSettingActivity activity = open();
        TextView size = activity.findViewById(R.id.tv_system_setting_clear_cache);
        assertEquals("2KB", size.getText().toString());

        // The image cache is cleared off the main thread only, as the app does it.
        RxJavaHooks.reset();
        activity.mPresenter.clearCache();
        for (int i = 0; i < 100 && !"0B".equals(size.getText().toString()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(kept.exists());
        assertEquals("0B", size.getText().toString());
    }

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
