package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadInfo;
import com.lorbedor.presentation.ui.app.AppsFlowFakes;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;

import in.workarounds.bundler.Bundler;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/**
 * J26: the profile page the mine tab opens (fields, avatar, save) and the privacy settings, with
 * the passport and user services and the upload faked in the app's component.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndPrivacyActivityTest {

    private final AppsFlowFakes mData = new AppsFlowFakes();
    private CurUser mUser;

    @After
    public void tearDown() {
        MineMiscTestViews.dropSchedulers();
    }

    @Before
    public void setUp() throws Exception {
        MineMiscTestViews.ioAtOnce();
        Map<String, Object> swapped = new HashMap<>();
        swapped.put("passportRepository", AppsFlowFakes.repository(IPassportRepository.class, mData));
        swapped.put("useRepository", AppsFlowFakes.repository(IUserRepository.class, mData));
        swapped.put("qiNiuUploadManage", AppsFlowFakes.repository(IQiNiuUploadManager.class, mData));
        MineMiscTestViews.swapInApp(swapped);

        GlobalEntity global = LorbedorApp.getInstance().getApplicationComponent().globalEntity();
        mUser = new CurUser();
        mUser.contactId = "a0000001";
        mUser.fullName = "Ann Lee";
        mUser.company = "Acme";
        mUser.profession = "Planner";
        mUser.birth = "1990-01-02";
        mUser.gender = 2;
        mUser.avatar = "https://files.test/old.png";
        mUser.isPrivateEmail = true;
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token";
        auth.curUserId = mUser.contactId;
        global.setUser(mUser);
        global.setAuthEntity(auth);
    }

    private static PersonalProfileActivity profile() {
        return Robolectric.buildActivity(PersonalProfileActivity.class,
                Bundler.personalProfileActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theProfileShowsTheUserAndSavesTheEditedFieldsWithTheNewAvatar() {
        mData.answer("upload", (AppsFlowFakes.Answer) args -> {
            QiNiuUploadInfo info = (QiNiuUploadInfo) args[0];
            info.server = "https://files.test/";
            info.key = "avatars/a1.png";
            return Observable.empty();
        });
        mData.answer("updatePersonalProfile", Observable.just((Void) null));
        PersonalProfileActivity activity = profile();
        assertEquals("Ann Lee", text(activity, R.id.et_full_name));
        assertEquals("Planner", text(activity, R.id.et_profession));
        assertEquals(R.id.rb_gender_female, ((RadioGroup) activity.findViewById(R.id.rg_gender)).getCheckedRadioButtonId());

        activity.onActivityResult(0x68, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.et_full_name)).setText("  Ann B. Lee ");
        shadowOf(activity).clickMenuItem(R.id.menu_save_profile);
        ShadowLooper.idleMainLooper();

        assertEquals(Arrays.<Object>asList("a1.png", "Ann B. Lee", "Acme", "Planner", "1990-01-02", 2),
                Arrays.asList(mData.argsOfAll("updatePersonalProfile").get(0)));
        assertEquals("Ann B. Lee", mUser.fullName);
        assertEquals("https://files.test/avatars/a1.png", mUser.avatar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyNameIsRefusedAndAFailedSaveKeepsTheUserAndTheScreen() {
        PersonalProfileActivity activity = profile();
        ((EditText) activity.findViewById(R.id.et_full_name)).setText("   ");
        shadowOf(activity).clickMenuItem(R.id.menu_save_profile);
        assertTrue(mData.calls.isEmpty());
        assertEquals(activity.getString(R.string.full_name_empty), ShadowToast.getTextOfLatestToast());

        mData.answer("updatePersonalProfile", Observable.error(new RuntimeException("500")));
        ((EditText) activity.findViewById(R.id.et_full_name)).setText("Ann B. Lee");
        ((RadioGroup) activity.findViewById(R.id.rg_gender)).check(R.id.rb_gender_male);
        shadowOf(activity).clickMenuItem(R.id.menu_save_profile);
        ShadowLooper.idleMainLooper();
        assertEquals(1, mData.argsOfAll("updatePersonalProfile").get(0)[5]);
        assertEquals(null, mData.argsOfAll("updatePersonalProfile").get(0)[0]);
        assertEquals(activity.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("Ann Lee", mUser.fullName);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedAvatarUploadIsToldAndLeavesTheAvatarOut() {
        mData.answer("upload", Observable.error(new RuntimeException("upload refused")));
        PersonalProfileActivity activity = profile();
        activity.onActivityResult(0x68, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.upload_failed), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyShowsTheStoredUserWhenTheServerFailsAndATapHidesTheMobile() throws Exception {
        mData.answer("updateCurUserInfo", Observable.error(new RuntimeException("offline")));
        mData.answer("updatePassportSetting", Observable.just((Void) null));
        PrivacySettingActivity activity = Robolectric.buildActivity(PrivacySettingActivity.class,
                Bundler.privacySettingActivity().intent(RuntimeEnvironment.getApplication())).setup().get();
        assertFalse(((CompoundButton) activity.findViewById(R.id.sb_privacy_mobile)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.sb_privacy_email)).isChecked());

        activity.findViewById(R.id.ll_privacy_mobile).performClick();
        for (int i = 0; i < 40 && mobileCalls().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(Arrays.<Object>asList(9, true), mobileCalls());
        assertTrue(mUser.isPrivateMobile);
        assertTrue(mUser.isPrivateEmail);
    }

    /** The update of the mobile setting (9); showing the stored e-mail setting may send its own. */
    private List<Object> mobileCalls() {
        for (Object[] args : mData.argsOfAll("updatePassportSetting")) {
            if (Integer.valueOf(9).equals(args[0])) {
                return Arrays.asList(args);
            }
        }
        return Collections.emptyList();
    }
}
