/*
 * Shows a single emoji image in a popup above an anchor view. The constructor loads the image by
 * resource id, showUp measures the content and places it, and dismiss clears the image load.
 */
package com.lorbedor.presentation.util.view.input;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class EmojiPopupWindow extends PopupWindow {
    private View mRootView;
    private Context mContext;
    private int resourceId;
    private boolean isBear;
    private ImageView iv_face;
    private int popupWidth;
    private int popupHeight;

    public EmojiPopupWindow(Context context, int resourceId) {
        super(context);
        this.mContext = context;
        this.resourceId = resourceId;
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_popup_face, null);
        setContentView(mRootView);
        iv_face = (ImageView) mRootView.findViewById(R.id.iv_face);
        ImageLoader.displayImage(context, resourceId, iv_face);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ImageLoader.glideClear(mContext, iv_face);
    }

    public void showUp(View view) {
        // Unspecified measure specs give the content's natural size, which is needed before it is
        // first shown.
        mRootView.measure(0, 0);
        popupWidth = mRootView.getMeasuredWidth();
        popupHeight = mRootView.getMeasuredHeight();
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Centres the popup over the anchor and puts its bottom edge at the anchor's top. An
        // anchor at x 100 with width 60 and a popup width of 80 gives x = 100 + 30 - 40 = 90.
        int x = location[0] + view.getWidth() /2 - popupWidth / 2;
        int y = location[1] - popupHeight;
        showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }
}
