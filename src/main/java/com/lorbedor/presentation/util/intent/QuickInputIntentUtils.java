package com.lorbedor.presentation.util.intent;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.util.view.DialogBuilder;

import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * Quick input of a text field: fill it from the current location (type 1), a scanned code (2) or
 * pieces of the clipboard (4); the result comes back as an event tagged with the caller's class
 * and id, and can replace the field's text or be appended to it.
 */
public class QuickInputIntentUtils {

    public static final int TYPE_LOCATION = 1;
    public static final int TYPE_SCAN = 2;
    public static final int TYPE_CLIPBOARD = 4;

    public interface OnOverOrStitchSelectCallBack {
        void onOverSelect();

        void onStitchSelect();
    }

    public static void intoActivityByType(int type, Class clazz, String id, Context context) {
        switch (type) {
            case TYPE_LOCATION:
                // The address picker answers with EventSendChatAddress, which the fields' screens
                // take for a text field as its quick input.
                Bundler.sendAddressActivity(null, 3).mId(id).mClass(clazz).start(context);
                break;
            case TYPE_SCAN:
                Bundler.qRCodeScannerActivity().mClass(clazz).mId(id).mIsInputText(true).start(context);
                break;
            case TYPE_CLIPBOARD:
                Bundler.clipBoardStringSplitActivity(clazz, id).start(context);
                break;
            default:
                break;
        }
    }

    /**
     * Asks whether the quick input replaces the field's text or is appended to it.
     */
    public static void showOverOrStitchDialog(Context context, final OnOverOrStitchSelectCallBack callBack) {
        new DialogBuilder(context)
                .content(R.string.quick_input_over_or_stitch_core_ui)
                .positiveText(R.string.quick_input_over_core_ui)
                .negativeText(R.string.quick_input_stitch_core_ui)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callBack.onOverSelect();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        callBack.onStitchSelect();
                    }
                })
                .show();
    }

    /**
     * The chosen clipboard pieces, in order, separated by spaces.
     */
    public static String getClipboardString(List<ClipBoardSplitString> pieces) {
        StringBuilder out = new StringBuilder();
        if (pieces != null) {
            for (ClipBoardSplitString piece : pieces) {
                if (piece == null || TextUtils.isEmpty(piece.mSplitString)) {
                    continue;
                }
                if (out.length() > 0) {
                    out.append(' ');
                }
                out.append(piece.mSplitString);
            }
        }
        return out.toString();
    }

    /**
     * The place's name followed by its address, leaving out whichever is empty.
     */
    public static String getStringByLocation(Location location) {
        if (location == null) {
            return "";
        }
        String title = location.getTitle();
        String position = location.getPosition();
        if (TextUtils.isEmpty(title)) {
            return position == null ? "" : position;
        }
        if (TextUtils.isEmpty(position) || position.equals(title)) {
            return title;
        }
        return title + " " + position;
    }
}
