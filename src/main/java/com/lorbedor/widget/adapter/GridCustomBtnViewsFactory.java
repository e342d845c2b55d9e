/*
 * Supplies the rows of a home-screen widget list, one per button of a custom-page button
 * component. The constructor reads the widget id from the intent and unpacks the component from a
 * nested bundle whose keys include that id. getCount and getViewAt then read the component's
 * buttonList. For each row, getViewAt picks an icon URL, loads it through Glide, and holds its
 * thread until a load callback has fired. It also attaches a fill-in intent that carries the row's
 * position and the whole component.
 */
package com.lorbedor.widget.adapter;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

public class GridCustomBtnViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    private final Context mContext;

    /**
     * Suffix for both bundle keys; it must match the id the sender used when packing the
     * component.
     */
    private final int mAppWidgetId;

    CustomPageData.CustomPageComponent mComponent;

    public GridCustomBtnViewsFactory(Context context, Intent intent) {
        mContext = context;
        mAppWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        Bundler.inject(this, intent.getExtras());

        // For widget 7 the component sits under component7 inside the bundle component_bundle7,
        // the same pair getViewAt writes into each click intent.
        Bundle bundle = intent.getBundleExtra("component_bundle" + mAppWidgetId);
        mComponent = bundle.getParcelable("component" + mAppWidgetId);

        L.d("");
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDataSetChanged() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public int getCount() {
        // A missing component, button holder or list at any level gives 0 rows instead of
        // throwing.
        return (mComponent == null || mComponent.mComponentButton == null || mComponent.mComponentButton.buttonList == null)
                ? 0 : mComponent.mComponentButton.buttonList.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv = new RemoteViews(mContext.getPackageName(), R.layout.item_widget_custom_btn_list);

        // The host asks only for positions below getCount, so the component and its list exist
        // whenever this is reached.
        ComponentButton.ButtonListBean buttonListBean = mComponent.mComponentButton.buttonList.get(position);

        //异步加载图片的时候，异步与线程阻塞
        final boolean[] isImageLoded = {false};

        String iconUrl = "";
        // A non-empty config.iconUrl wins over the plain icon field; for example, with config null
        // and icon set, icon is used.
        if (buttonListBean.config != null && !TextUtils.isEmpty(buttonListBean.config.iconUrl)) {
            iconUrl = buttonListBean.config.iconUrl;
        } else {
            iconUrl = buttonListBean.icon;
        }

        if (!TextUtils.isEmpty(iconUrl)) {
            rv.setViewVisibility(R.id.iv_icon, View.VISIBLE);

            // The flag lives in a one-element array so the anonymous callback can change it. Both
            // success and failure set it, so the wait loop below ends either way; on failure no
            // bitmap is set on the visible icon.
            ImageLoader.displayImageWithGlide(mContext, iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    rv.setImageViewBitmap(R.id.iv_icon, bitmap);
                    isImageLoded[0] = true;
                }

                @Override
                public void onFailed() {
                    isImageLoded[0] = true;
                }
            });
        } else {
            // Without any URL the flag is set at once and a bundled drawable is shown, so the wait
            // loop exits straight away.
            isImageLoded[0] = true;

            rv.setImageViewResource(R.id.iv_icon, R.drawable.ic_custom_actions_white);
            rv.setViewVisibility(R.id.iv_icon, View.VISIBLE);
        }

        rv.setTextViewText(R.id.tv_btn, buttonListBean.name);

        //setOnClickFillInIntent 这里是为每一个Item设置额外的intent
        Intent clickIntent = new Intent();
        // setOnClickFillInIntent merges these extras into the list's click template; position 2,
        // for example, marks the third button.
        clickIntent.putExtra("Grid_click_position", position);

        Bundle bundle = new Bundle();
        // The whole component is sent back under the same keys the constructor reads, so the
        // receiver can unpack it the same way.
        bundle.putParcelable("component" + mAppWidgetId, mComponent);
        // Gives the intent the class loader the component's Parcelable is read back with.
        clickIntent.setExtrasClassLoader(CustomPageData.CustomPageComponent.class.getClassLoader());
        clickIntent.putExtra("component_bundle" + mAppWidgetId, bundle);

        rv.setOnClickFillInIntent(R.id.root_view, clickIntent);

        // Checks every 500 ms until a callback has fired. getViewAt may block because the host
        // calls it off the main thread. Returning earlier would hand the row over before its
        // bitmap is set.
        while (!isImageLoded[0]) {
            try {
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A missing colour keeps the layout's default background; parseColor throws on a
        // malformed one.
        if (!TextUtils.isEmpty(buttonListBean.color)) {
            rv.setInt(R.id.ll_container, "setBackgroundColor", Color.parseColor(buttonListBean.color));
        }

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // A null loading view leaves the host's default in place.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, which hasStableIds declares stable.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

}
