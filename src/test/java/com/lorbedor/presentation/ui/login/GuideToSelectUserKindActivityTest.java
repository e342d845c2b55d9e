package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanyActivity;
import com.lorbedor.presentation.ui.mine.CreateCompanySuccessActivity;
import com.lorbedor.presentation.ui.worksheet.EditSheetFieldActivityTest;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The guide of a new account against the server stand-in: the kind of use is kept by the
 * server; an organization goes on to be created (with the mail the account lacks; a malformed one
 * is refused first) and the new user runs it, the server keeping her last choice of its adviser
 * switch; personal use goes home.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideToSelectUserKindActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private Intent chooseKind(int kind) throws Exception {
        app.signIn("13800000004", "dan-pass-4");
        GuideToSelectUserKindActivity guide = app.open(GuideToSelectUserKindActivity.class, new Intent());
        SignedInApp.tap(guide.findViewById(kind == 1 ? R.id.ll_guide_select_user_type_personal : R.id.ll_guide_select_user_type_company));
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(guide.findViewById(R.id.btn_guide_to_select_user_kind_next));
        LoginActivityTest.until(() -> shadowOf(LorbedorApp.getInstance()).peekNextStartedActivity() != null);
        assertFalse(app.component.globalEntity().getCurUser().selectScale);
        return shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
    }

    /** The hint a user reads in an empty box in sight (null when the box has words, is out of sight or has none). */
    public static String hintShown(android.view.View box) {
        TextView field = (TextView) box;
        return field.length() == 0 && field.getGlobalVisibleRect(new android.graphics.Rect()) && field.getHint() != null
                ? field.getHint().toString() : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anOrganizationIsCreatedAndRunByTheNewUser() throws Exception {
        Intent next = chooseKind(3);
        assertEquals(CreateCompanyActivity.class.getName(), next.getComponent().getClassName());
        CreateCompanyActivity create = app.open(CreateCompanyActivity.class, next);
        // each box says what it takes
        assertEquals(create.getString(R.string.create_company_name_hint), hintShown(create.findViewById(R.id.et_company_name)));
        assertEquals(create.getString(R.string.profile_profession), hintShown(create.findViewById(R.id.et_company_job)));
        assertEquals(create.getString(R.string.email), hintShown(create.findViewById(R.id.et_email)));
        ((TextView) create.findViewById(R.id.et_company_name)).setText("Dan Studio");
        ((TextView) create.findViewById(R.id.et_company_job)).setText("Founder");
        ((TextView) create.findViewById(R.id.et_email)).setText("dan@studio");
        SignedInApp.tap(create.findViewById(R.id.btn_next));
        SignedInApp.idle();
        assertNotNull(((TextView) create.findViewById(R.id.et_email)).getError());
        assertNull(shadowOf(LorbedorApp.getInstance()).peekNextStartedActivity());

        ((TextView) create.findViewById(R.id.et_email)).setText("dan@studio.test");
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(create.findViewById(R.id.btn_next));
        LoginActivityTest.until(() -> shadowOf(LorbedorApp.getInstance()).peekNextStartedActivity() != null);
        CreateCompanySuccessActivity created = app.next(create, CreateCompanySuccessActivity.class);
        // the advisers' offer: its switch on the row of its sentence
        EditSheetFieldActivityTest.eachSwitchHasItsWords(created);
        assertEquals(created.getString(R.string.create_company_consultant_tip), EditSheetFieldActivityTest.wordsBeside(created.findViewById(R.id.sb_need_consultant)));
        List<Company> companies = app.component.companyRepository().getCompanyList().toBlocking().single();
        assertEquals(1, companies.size());
        assertEquals("Dan Studio", companies.get(0).companyName);
        assertEquals("Founder", companies.get(0).companyCard.job);
        assertEquals(6, companies.get(0).companyCode.length());
        assertEquals(true, companies.get(0).isAdmin);

        // her finger turns the adviser switch on, then off: the stand-in keeps the organisation's last choice
        String id = companies.get(0).companyId;
        SignedInApp.touch(created.findViewById(R.id.sb_need_consultant));
        LoginActivityTest.until(() -> "true".equals(String.valueOf(app.record("companies", id).get("is_need"))));
        assertEquals("true", String.valueOf(app.record("companies", id).get("is_need")));
        SignedInApp.touch(created.findViewById(R.id.sb_need_consultant));
        LoginActivityTest.until(() -> "false".equals(String.valueOf(app.record("companies", id).get("is_need"))));
        assertEquals("false", String.valueOf(app.record("companies", id).get("is_need")));
    }

    @Test
    public void personalUseGoesHome() throws Exception {
        assertEquals(NewHomeActivity.class.getName(), chooseKind(1).getComponent().getClassName());
    }
}
