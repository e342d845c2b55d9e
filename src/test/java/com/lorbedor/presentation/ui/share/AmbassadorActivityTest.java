/*
 * For each of two users the test signs in, opens the ambassador page and decodes the QR image to
 * text. It compares that text with the server host plus /register?inviter= and the user's id, then
 * taps the copy button and reads the clipboard. qrText turns the image view's bitmap into ARGB
 * pixels and runs ZXing's QR reader over them.
 */
package com.lorbedor.presentation.ui.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ambassador page against the server stand-in: each user's referral link, as the server
 * makes it, is shown as a QR code and copied after the page's text and a space.
 */
@RunWith(RobolectricTestRunner.class)
public class AmbassadorActivityTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    private static String qrText(AmbassadorActivity page) throws Exception {
        Bitmap qr = ((BitmapDrawable) ((ImageView) page.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels with a stride equal to the width fills the array row by row, the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                // The page draws the code with no quiet zone around it: read it as the whole image.
                java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
    }

    @Test
    public void eachUsersReferralLinkIsShownAsAQrCodeAndCopied() throws Exception {
        String[][] users = {{"ann@example.test", "ann-pass-1", "a0000001"}, {"bob@example.test", "bob-pass-2", "a0000002"}};
        for (String[] user : users) {
            // Signing in as the next user changes whose link the newly opened page shows.
            app.signIn(user[0], user[1]);
            AmbassadorActivity page = app.open(AmbassadorActivity.class, new Intent());
            String link = app.server.getHost() + "/register?inviter=" + user[2];
            assertEquals(link, qrText(page));
            // Sleeps for RxViewUtil.CLICK_THROTTLE_MILLIS before the tap, so it falls after that
            // interval.
            Thread.sleep(RxViewUtil.CLICK_THROTTLE_MILLIS);
            // The button is scrolled into view before it is tapped.
            SignedInApp.scrollTo(page.findViewById(R.id.dbt_file_share_copy_link));
            SignedInApp.tap(page.findViewById(R.id.dbt_file_share_copy_link));
            String copied = ((ClipboardManager) LorbedorApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE))
                    .getPrimaryClip().getItemAt(0).getText().toString();
            // endsWith leaves the words before the link free, and the message shows the whole clip
            // when it fails.
            assertTrue(copied, copied.endsWith(" " + link));
        }
    }
}
