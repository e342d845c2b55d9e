package me.alnerix.imaging.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A sticker laid over a photo in the image editor: it holds the content view its subclass
 * creates (e.g. the place-and-time stamp).
 */
public abstract class IMGStickerView extends FrameLayout {

    private View mContentView;

    public IMGStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, Math.max(defStyleAttr, 0));
        onInitialize(context);
    }

    /**
     * Builds the sticker's content; subclasses prepare what onCreateContentView needs first.
     */
    public void onInitialize(Context context) {
        mContentView = onCreateContentView(context);
        addView(mContentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract View onCreateContentView(Context context);
}
