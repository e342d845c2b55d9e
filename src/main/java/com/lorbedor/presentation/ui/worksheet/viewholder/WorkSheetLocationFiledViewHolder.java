/*
 * Shows one location field of a worksheet record as a row in a RecyclerView. The constructor
 * inflates the row, binds its views and connects three clicks (the description icon, the whole row
 * and the delete icon) to the adapter's listeners, and each listener receives the holder's layout
 * position at the moment of the click. bind styles the title through updateRequired, picks the
 * hint and icons from the edit permission and the location kind, and then shows either the empty
 * panel or the result card. For the card it parses the control value as JSON into a
 * WorkSheetLocation and fills in the name, address, optional map preview, coordinates and a click
 * that opens the address detail. The description click reads mControl, which bind sets, so it
 * always reports the control that was bound most recently.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.GaodeCoordinateConverterUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorkSheetLocationFiledViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_control_name)
    TextView mTvControlName;
    @BindView(R.id.iv_desc)
    ImageView mIvDesc;
    @BindView(R.id.ll_control_name)
    LinearLayout mLlControlName;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.iv_start_location)
    ImageView mIvStartLocation;
    @BindView(R.id.ll_not_set_address)
    LinearLayout mLlNotSetAddress;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.layout_address_result)
    CardView mLayoutAddressResult;
    @BindView(R.id.tv_lng)
    TextView mTvLng;
    @BindView(R.id.tv_lat)
    TextView mTvLat;
    @BindView(R.id.ll_lat_longt)
    LinearLayout mLlLatLongt;
    @BindView(R.id.iv_no_permission_edit)
    ImageView mIvNoPermissionEdit;
    @BindView(R.id.tv_required_input)
    TextView mTvRequiredInput;
    @BindView(R.id.custom_layout)
    CustomLayout mCustomLayout;

    /**
     * Holds the control from the last bind call. It is null until bind runs, so a description
     * click before that passes null to the listener.
     */
    private WorksheetTemplateControl mControl;
    private final Context mContext;

    public WorkSheetLocationFiledViewHolder(ViewGroup parent, WorkSheetRecordDetailControlAdapter.OnLocationClickListener
            onLocationClickListener, WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_row_location_filed, parent, false));
        // Binding has to come before the subscriptions below, because they use the bound views.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // These subscriptions are made once for each holder, not on each bind, so they read
        // getLayoutPosition when the click happens and never store a position.
        RxViewUtil.clicks(mIvDesc).subscribe(o -> {
            if (onNormalOtherClickListener != null) {
                onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
            }
        });

        // A tap anywhere on the row starts picking a location, including taps on the empty panel.
        RxViewUtil.clicks(itemView).subscribe(o -> {
            if (onLocationClickListener != null) {
                onLocationClickListener.onStartLocation(getLayoutPosition());
            }
        });
        RxViewUtil.clicks(mIvDelete).subscribe(o -> {
            if (onLocationClickListener != null) {
                onLocationClickListener.onDeleteLocation(getLayoutPosition());
            }
        });
    }

    /**
     * Called on every (re)bind of a recycled holder, so each visibility is set explicitly here and
     * no earlier state is relied on.
     */
    public void bind(WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        mControl = customControl;
        boolean isAppLocation = mControl.isAppLocationOrPoi();
        updateRequired(customControl);
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        // With edit rights, an app or POI location shows location_current and any other kind shows
        // select_location. Without edit rights the hint is always not_location.
        mEtControlValue.setHint(mHasPermissionEdit ? (isAppLocation ? R.string.location_current : R.string.select_location) : R.string.not_location);
        mIvStartLocation.setImageResource(isAppLocation ? R.drawable.ic_my_location_blue : R.drawable.ic_location_blue);
        mIvDelete.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
        mIvStartLocation.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
        mEtControlValue.setHintTextColor(ResUtil.getColorRes(mHasPermissionEdit ? R.color.blue_lorbedor : R.color.text_hint));

        // An empty value shows the empty panel and hides the result card. In that case the map,
        // coordinates and card click from an earlier bind are left as they were.
        if (TextUtils.isEmpty(customControl.value)) {
            mLlNotSetAddress.setVisibility(View.VISIBLE);
            mLayoutAddressResult.setVisibility(View.GONE);
        } else {
            mLlNotSetAddress.setVisibility(View.GONE);
            mLayoutAddressResult.setVisibility(View.VISIBLE);
            // The map preview appears only when mEnumDefault is 1, and its visibility is set
            // before parsing so it holds even if parsing fails.
            mIvMap.setVisibility(customControl.mEnumDefault == 1 ? View.VISIBLE : View.GONE);
            try {
                // Malformed JSON throws, and the JSON literal null gives a null location that
                // throws on the next line. The catch below handles both.
                WorkSheetLocation location = new Gson().fromJson(customControl.value, WorkSheetLocation.class);
                mTvAddressName.setText(!TextUtils.isEmpty(location.title) ? location.title : ResUtil.getStringRes(R.string.location));
                mTvAddressDetail.setText(location.address);
                mTvAddressDetail.setVisibility(TextUtils.isEmpty(location.address) ? View.GONE : View.VISIBLE);
                if (customControl.mEnumDefault == 1) {
                    // The width is the screen width less 16dp on each side. For example, a 1080px
                    // screen where dp2Px(16) returns 48 gives 984 by dp2Px(94) px, which is halved
                    // to 492 by 141 when passed to the loader.
                    int mapWidth = DisplayUtil.getScreenWidthPixel() - (DisplayUtil.dp2Px(16) * 2);
                    int mapHeight = DisplayUtil.dp2Px(94);
                    // Here y is treated as the latitude and x as the longitude, the same way the
                    // click handler and the detail screen read them.
                    String lat = String.valueOf(location.y);
                    String lng = String.valueOf(location.x);
                    // App or POI points are converted from the GPS coordinate type. If the
                    // converter returns null, the raw x and y are kept.
                    if (customControl.isAppLocationOrPoi()) {
                        DPoint point = GaodeCoordinateConverterUtils.getInstance(mContext).convertLatLng(location.y, location.x, CoordinateConverter.CoordType.GPS);
                        if (point != null) {
                            lat = String.valueOf(point.getLatitude());
                            lng = String.valueOf(point.getLongitude());
                        }
                    }
                    // The strings are parsed back to doubles, so the converted or raw values go
                    // into the map request unchanged.
                    ImageLoader.displayChatMapView(mContext, Double.valueOf(lat), Double.valueOf(lng), location.title, mIvMap, mapWidth / 2, mapHeight / 2);
                }
                // The handler captures this bind's location and control, and it repeats the
                // conversion when clicked so the detail screen gets the same coordinates as the
                // preview.
                RxViewUtil.clicks(mLayoutAddressResult).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        double lat = location.y;
                        double lng = location.x;
                        if (customControl.isAppLocationOrPoi()) {
                            DPoint point = GaodeCoordinateConverterUtils.getInstance(mContext).convertLatLng(location.y, location.x, CoordinateConverter.CoordType.GPS);
                            if (point != null) {
                                lat = point.getLatitude();
                                lng = point.getLongitude();
                            }
                        }
                        Bundler.addressDetailinfoActivity(lat, lng, location.title, location.address)
                                .start(mContext);
                    }
                });
                // Coordinates are shown when there is no title/address, or when the setting asks for them
                boolean hasNoAddress = TextUtils.isEmpty(location.title) && TextUtils.isEmpty(location.address);
                // The coordinates are hidden only when a title or address exists and mShowXy is
                // not "1". For example, an empty title with an empty address shows them, and a
                // title of "A" with mShowXy "1" also shows them.
                if (!hasNoAddress && (customControl.mWorkSheetRowAdvanceSetting == null || TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.mShowXy) || !"1".equals(customControl.mWorkSheetRowAdvanceSetting.mShowXy))) {
                    mLlLatLongt.setVisibility(View.GONE);
                } else {
                    mLlLatLongt.setVisibility(View.VISIBLE);
                    // These show the stored x and y, not the converted values used for the map.
                    mTvLng.setText(ResUtil.getStringRes(R.string.location_lng_s, String.valueOf(location.x)));
                    mTvLat.setText(ResUtil.getStringRes(R.string.location_lat_s, String.valueOf(location.y)));
                }
            } catch (Exception e) {
                // On any failure the row goes back to the empty panel, and text already set inside
                // the try stays in the hidden card.
                e.printStackTrace();
                mLlNotSetAddress.setVisibility(View.VISIBLE);
                mLayoutAddressResult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the control's title text and colour from its required flag, its input error flag and
     * its rule error, and also changes the control: a value that is non-empty and not "0" turns
     * off mShowMustInputError.
     */
    private void updateRequired(WorksheetTemplateControl customControl) {
        if (!TextUtils.isEmpty(customControl.value) && !"0".equals(customControl.value)) {
            customControl.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(customControl.mControlName)) {
            // For a required field the order of precedence is the missing input error, then
            // ruleErrMsg, then the plain name. Either error is shown completely in red.
            if (customControl.isRequiredResult()) {
                if (customControl.mShowMustInputError) {
                    SpannableStringBuilder ss = new SpannableStringBuilder(customControl.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ss.setSpan(new ForegroundColorSpan(Color.RED), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ss);
                } else if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder ss = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ss.setSpan(new ForegroundColorSpan(Color.RED), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ss);
                } else {
                    // A title colour of 0 leaves the view's current text colour as it is.
                    if (customControl.mTitleColor != 0) {
                        mTvControlName.setTextColor(customControl.mTitleColor);
                    }
                    SpannableStringBuilder ss = new SpannableStringBuilder(customControl.mControlName);
                    // This span runs from length to length, so it covers no characters and the
                    // name keeps the text colour set above.
                    ss.setSpan(new ForegroundColorSpan(Color.RED), ss.length(), ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ss);
                }
            } else {
                if (!TextUtils.isEmpty(customControl.ruleErrMsg)) {
                    SpannableStringBuilder ss = new SpannableStringBuilder(customControl.ruleErrMsg);
                    ss.setSpan(new ForegroundColorSpan(Color.RED), 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(ss);
                } else {
                    mTvControlName.setText(customControl.mControlName);
                }
            }
        }
        // This runs even when the control name is empty, so the icon for no edit permission, the
        // required marker and the description layout are still updated.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(customControl, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName);
    }
}
