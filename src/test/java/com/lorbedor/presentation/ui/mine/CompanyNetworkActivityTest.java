package com.lorbedor.presentation.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivityTest;
import com.lorbedor.presentation.ui.message.InboxTest;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.net.URL;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Organizations against the server stand-in: the company network lists Ann's organization
 * with its code and her card, its grey status word readable on the light page drawn behind it,
 * whose work phone she changes and saves; Bob, from his organizations'
 * join item, joins Ann's new organization by its code with the picture's code and the captcha
 * page's answer, a mistyped picture code being refused first, and his request waits for Ann, who
 * finds it in her system inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyNetworkActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardOfAnOrganizationIsChangedAndSaved() throws Exception {
        CompanyNetworkActivity network = app.open(CompanyNetworkActivity.class, new Intent());
        RecyclerView list = network.findViewById(R.id.rv_company);
        View card = SignedInApp.shown(list).get(0);
        assertEquals(network.getString(R.string.company_network_code_content, "EXWORK"),
                ((TextView) card.findViewById(R.id.tv_company_code)).getText().toString());
        TextView status = card.findViewById(R.id.tv_status);
        assertTrue(status.isShown() && status.length() > 0);
        View page = network.getWindow().getDecorView();
        Bitmap drawn = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(drawn));
        int[] at = new int[2];
        status.getLocationInWindow(at);
        int behind = drawn.getPixel(at[0], at[1]);
        double[] light = {Color.luminance(status.getCurrentTextColor()), Color.luminance(behind)};
        assertTrue("text " + Integer.toHexString(status.getCurrentTextColor()) + " on " + Integer.toHexString(behind),
                (Math.max(light[0], light[1]) + 0.05) / (Math.min(light[0], light[1]) + 0.05) > 3);
        SignedInApp.tap(card.findViewById(R.id.iv_edit));

        EditCompanyCardActivity edit = app.open(EditCompanyCardActivity.class, shadowOf(LorbedorApp.getInstance()).getNextStartedActivity());
        assertEquals("Example Works", ((TextView) edit.findViewById(R.id.et_company)).getText().toString());
        assertFalse(edit.findViewById(R.id.et_verify_code).isShown()); // the card asks for no code
        ((TextView) edit.findViewById(R.id.et_work_phone)).setText("021-5550100");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        SignedInApp.idle();
        assertTrue(edit.isFinishing());
        assertEquals("021-5550100", app.component.passportRepository().getCompanyCard("c0000001").toBlocking().single().contactPhone);
    }

    /** Bob's way through the join screens with the code of the picture he read (or mistyped). */
    private EditCompanyCardActivity join(String companyCode, boolean rightPictureCode) throws Exception {
        // the toolbar item of his organizations, which says what it opens
        CompanyNetworkActivity network = app.open(CompanyNetworkActivity.class, new Intent());
        MenuItem add = shadowOf(network).getOptionsMenu().findItem(R.id.action_add_company_network);
        assertTrue(add.isVisible());
        assertEquals(network.getString(R.string.join_company), add.getTitle().toString());
        shadowOf(network).clickMenuItem(R.id.action_add_company_network);
        JoinCompanyActivity join = app.next(network, JoinCompanyActivity.class);
        // each box says what it takes; "Change" (another picture) on the row of the picture's code
        assertEquals(join.getString(R.string.input_company_code), GuideToSelectUserKindActivityTest.hintShown(join.findViewById(R.id.et_company_code)));
        assertEquals(join.getString(R.string.register_identify_code_title), GuideToSelectUserKindActivityTest.hintShown(join.findViewById(R.id.et_verify_code)));
        android.graphics.Rect code = new android.graphics.Rect();
        android.graphics.Rect change = new android.graphics.Rect();
        join.findViewById(R.id.et_verify_code).getGlobalVisibleRect(code);
        join.findViewById(R.id.tv_another).getGlobalVisibleRect(change);
        assertTrue(code + " " + change, change.left >= code.right && change.centerY() > code.top && change.centerY() < code.bottom);
        ((TextView) join.findViewById(R.id.et_company_code)).setText(companyCode);
        Thread.sleep(1100);
        SignedInApp.idle();
        helperTextBelowTheUnderline(join.findViewById(R.id.et_company_code));
        // the picture the screen shows, as its image loader asks for it
        new URL(NetConstant.API + "oauth2/verifycode?access_token=" + app.component.globalEntity().getToken()).openStream().close();
        String shown = app.server.codeSentTo("a0000002");
        ((TextView) join.findViewById(R.id.et_verify_code)).setText(rightPictureCode ? shown : "0000".equals(shown) ? "1111" : "0000");
        SignedInApp.tap(join.findViewById(R.id.btn_next));
        EditCompanyCardActivity card = app.open(EditCompanyCardActivity.class, shadowOf(LorbedorApp.getInstance()).getNextStartedActivity());
        ((TextView) card.findViewById(R.id.et_job)).setText("Designer");
        ((TextView) card.findViewById(R.id.et_department)).setText("Studio");
        shadowOf(card).clickMenuItem(R.id.menu_save);
        SecuritySettingActivityTest.answerCaptcha();
        return card;
    }

    /**
     * The box drawn alone: right of its typed words, the helper text ("You are joining ...") paints
     * only rows below the underline (the rows painted nearly across), none on or above it.
     */
    private static void helperTextBelowTheUnderline(TextView box) {
        Bitmap drawn = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(drawn));
        int from = box.getPaddingLeft() + (int) box.getPaint().measureText(box.getText().toString()) + 8;
        int to = box.getWidth() - box.getPaddingRight();
        int underline = -1;
        int wordsTop = -1;
        for (int y = 0; y < drawn.getHeight(); y++) {
            int painted = 0;
            for (int x = from; x < to; x++) {
                painted += Color.alpha(drawn.getPixel(x, y)) > 0x40 ? 1 : 0;
            }
            if (painted > (to - from) * 9 / 10) {
                underline = y;
            } else if (painted > 0 && wordsTop < 0) {
                wordsTop = y;
            }
        }
        assertTrue("underline at row " + underline + ", helper text from row " + wordsTop, underline >= 0 && wordsTop > underline);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bobAsksToJoinAnnsNewOrganizationByItsCode() throws Exception {
        String code = app.component.companyRepository().createCompany("Ann Labs", "Lead", null).toBlocking().single().companyCode;
        String labs = app.component.companyRepository().getCompanyByCode(code).toBlocking().single().companyId;
        app.signIn("bob@example.test", "bob-pass-2");

        EditCompanyCardActivity mistyped = join(code, false);
        assertNotNull(app.server.codeSentTo("a0000002"));
        assertEquals(null, app.record("join_requests", labs + ":a0000002"));
        mistyped.finish();

        Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
        join(code, true);
        MaterialDialog waits = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(LorbedorApp.getInstance().getString(R.string.error_code_80001), waits.getContentView().getText().toString());
        assertEquals(3, app.record("join_requests", labs + ":a0000002").get("status").getAsInt());
        assertEquals("Designer", app.record("join_requests", labs + ":a0000002").getAsJsonObject("card").get("job").getAsString());

        // Ann finds the request in her system inbox, where it opens the organization's waiting list
        app.signIn("ann@example.test", "ann-pass-1");
        CompanyCheckPendingListActivity pending = InboxTest.openNewestSystemMessage(app, CompanyCheckPendingListActivity.class);
        RecyclerView rows = pending.findViewById(R.id.rv_common_recycler);
        assertEquals("Bob Wu", ((TextView) SignedInApp.shown(rows).get(0).findViewById(R.id.tv_user_name)).getText().toString());
    }
}
