package com.lorbedor.presentation.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import localserver.SignedInApp;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Registering against the server stand-in, signed out: the number or e-mail address (with the country picked
 * from the server's list), the captcha page's picture answered, the code the server sent, a name
 * and password; the new account is signed in and goes on to create or join a company. A number
 * registered already and a mistyped captcha are refused. The code page names the number it was sent to.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Before
    public void signOut() {
        app.component.globalManager().logout((String) null);
        shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
    }

    /** Types the number, and answers the captcha page (the right characters or not) as the user would. */
    private static void askForCode(RegisterActivity register, String number, boolean rightCaptcha) throws Exception {
        ((TextView) register.findViewById(R.id.et_register_phone_num)).setText(number);
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        SignedInApp.tap(register.findViewById(R.id.btn_register_next_step));
        MyTencentCodeDialog captcha = (MyTencentCodeDialog) ShadowDialog.getLatestDialog();
        // The page shows the server's picture under a ticket it makes, and hands back what is typed.
        String ticket = "t" + System.nanoTime();
        String svg;
        try (InputStream in = new URL(NetConstant.API + "oauth2/genImageCaptcha?ticket=" + ticket).openStream()) {
            svg = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher text = Pattern.compile("<text[^>]*>([^<]*)</text>").matcher(svg);
        assertTrue(svg, text.find());
        captcha.Save("{\"ticket\":\"" + ticket + "\",\"randstr\":\"" + (rightCaptcha ? text.group(1).toLowerCase() : "0000") + "\"}");
        SignedInApp.idle();
    }

    private static String snackbar(View view) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = snackbar(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private void register(RegisterActivity register, String sentTo) throws Exception {
        String code = app.server.codeSentTo(sentTo);
        assertNotNull(sentTo, code);
        ((TextView) register.findViewById(R.id.et_register_identify_code)).setText(code);
        SignedInApp.tap(register.findViewById(R.id.btn_register_next_step));
        SignedInApp.idle();
        // each box says what it takes; the password shows hidden until the eye beside it is touched
        TextView password = register.findViewById(R.id.et_register_set_password);
        assertEquals(register.getString(R.string.full_name), GuideToSelectUserKindActivityTest.hintShown(register.findViewById(R.id.et_register_set_password_name)));
        assertEquals(register.getString(R.string.login_password_hint), GuideToSelectUserKindActivityTest.hintShown(password));
        ((TextView) register.findViewById(R.id.et_register_set_password_name)).setText("New Member");
        password.setText("newpass123");
        assertTrue(masked(password));
        touchTheEnd(password);
        assertEquals("newpass123", password.getLayout().getText().toString());
        SignedInApp.tap(register.findViewById(R.id.btn_register_finish));
        LoginActivityTest.until(() -> shadowOf(LorbedorApp.getInstance()).peekNextStartedActivity() != null);
        // home, and above it the page to create or join a company
        assertEquals(CreateOrJoinCompanyActivity.class.getName(), shadowOf(LorbedorApp.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(NewHomeActivity.class.getName(), shadowOf(LorbedorApp.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(sentTo, sentTo.contains("@") ? app.component.globalEntity().getCurUser().email : app.component.globalEntity().getCurUser().mobilePhone);
    }

    /** Whether a password box shows its words hidden, not as typed. */
    public static boolean masked(TextView box) {
        return box.length() > 0 && !box.getLayout().getText().toString().equals(box.getText().toString());
    }

    /** A finger's tap on the icon at the box's end, which must be in sight with a size. */
    static void touchTheEnd(TextView box) {
        android.graphics.drawable.Drawable icon = box.getCompoundDrawablesRelative()[2];
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue("no icon in sight at the end of " + box, icon != null && icon.getBounds().width() > 0 && icon.getBounds().height() > 0
                && box.isShown() && box.getGlobalVisibleRect(seen));
        int[] at = new int[2];
        box.getLocationInWindow(at);
        float x = at[0] + box.getWidth() - box.getPaddingRight() - icon.getBounds().width() / 2f;
        float y = at[1] + (box.getCompoundPaddingTop() + box.getHeight() - box.getCompoundPaddingBottom()) / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            box.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void aChineseAndAHongKongNumberRegisterAndSignIn() throws Exception {
        RegisterActivity register = app.open(RegisterActivity.class, new Intent());
        codeBesideCountry(register);
        askForCode(register, "13900000009", false);
        assertEquals("the characters in the picture were not typed right", snackbar(register.getWindow().getDecorView()));
        assertNull(app.server.codeSentTo("+8613900000009"));
        askForCode(register, "13900000009", true);
        assertEquals(register.getString(R.string.register_identify_code_send_to, "+86 13900000009"),
                ((TextView) register.findViewById(R.id.tv_register_identify_code_send_to)).getText().toString());
        register(register, "+8613900000009");

        app.component.globalManager().logout((String) null);
        shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
        register = app.open(RegisterActivity.class, new Intent());
        pickHongKong(register);
        askForCode(register, "91234567", true);
        register(register, "+85291234567");
    }

    /** The country picker, the server's list in it, Hong Kong picked. */
    private void pickHongKong(RegisterActivity register) throws InterruptedException {
        SignedInApp.tap(register.findViewById(R.id.rl_register_country));
        CountrySelectActivity countries = app.open(CountrySelectActivity.class, shadowOf(LorbedorApp.getInstance()).getNextStartedActivity());
        RecyclerView list = countries.findViewById(R.id.rv_common_recycler);
        for (View row : SignedInApp.shown(list)) {
            if (texts(row).contains("852")) {
                SignedInApp.tap(row);
            }
        }
        assertEquals("852", ((TextView) register.findViewById(R.id.tv_register_country_code)).getText().toString());
        codeBesideCountry(register);
    }

    /** The country row reads as one: the country and its "+", and the code right after it on the same line. */
    private static void codeBesideCountry(RegisterActivity register) {
        TextView country = register.findViewById(R.id.tv_register_country);
        TextView code = register.findViewById(R.id.tv_register_country_code);
        android.graphics.Rect[] at = {new android.graphics.Rect(), new android.graphics.Rect()};
        assertTrue(country.getGlobalVisibleRect(at[0]) && code.getGlobalVisibleRect(at[1]));
        assertTrue(country.getText() + " " + at[0] + " then " + code.getText() + " " + at[1],
                country.getText().toString().endsWith(" +") && at[1].left == at[0].right && at[1].centerY() == at[0].centerY());
    }

    /** The app puts the country code (either form) before an e-mail address too; the account is the address. A wrong code is refused. */
    @Test
    public void anEmailAddressRegistersAndSignsIn() throws Exception {
        RegisterActivity register = app.open(RegisterActivity.class, new Intent());
        askForCode(register, "finn@example.test", true);
        TextView code = register.findViewById(R.id.et_register_identify_code);
        code.setText(app.server.codeSentTo("finn@example.test").equals("000000") ? "111111" : "000000");
        SignedInApp.tap(register.findViewById(R.id.btn_register_next_step));
        SignedInApp.idle();
        assertEquals("wrong or expired code", String.valueOf(code.getError()));
        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        register(register, "finn@example.test");

        app.component.globalManager().logout((String) null);
        shadowOf(LorbedorApp.getInstance()).getNextStartedActivity();
        register = app.open(RegisterActivity.class, new Intent());
        pickHongKong(register);
        askForCode(register, "gail@example.test", true);
        register(register, "gail@example.test");
    }

    @Test
    public void aNumberRegisteredAlreadyIsTold() throws Exception {
        RegisterActivity register = app.open(RegisterActivity.class, new Intent());
        askForCode(register, "13800000002", true);
        assertEquals(register.getString(R.string.register_account_exists),
                String.valueOf(((TextView) register.findViewById(R.id.et_register_phone_num)).getError()));
        assertNull(app.server.codeSentTo("+8613800000002"));
    }

    /**
     * This build (a private one) asks no agreement on registering: the page hides the agreement
     * row, its tick and its two links with it, none left standing alone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theAgreementRowGoesWhole() throws Exception {
        RegisterActivity register = app.open(RegisterActivity.class, new Intent());
        for (int id : new int[]{R.id.cb_privacy_policies, R.id.tv_privacy_policies, R.id.tv_privacy_policies2}) {
            assertTrue(!register.findViewById(id).isShown());
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return all.toString();
    }
}
