/*
 * Shows a worksheet location field in a list row, either as a not-set prompt or as a card with a
 * place name, an address, an optional map preview and optional longitude and latitude text. The
 * constructor wires three click handlers that report the row's position to the adapter's
 * listeners: the description icon, the whole row to start locating, and the delete icon. bind
 * fills the views from the control's value, which it parses as JSON with Gson. For controls whose
 * location comes from the app, bind converts the GPS coordinates before using them for the preview
 * and the detail screen. bind also replaces the card's click subscription each time, so one live
 * handler remains.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.GaodeCoordinateConverterUtils;
import com.lorbedor.presentation.util.view.DisplayUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 工作表定位
 */
public class WorkSheetLocationFiledV2ViewHolder extends BaseWorkSheetControlViewHolder {
    @BindView(R.id.iv_start_location)
    ImageView mIvStartLocation;
    @BindView(R.id.et_control_value)
    TextView mEtControlValue;
    @BindView(R.id.ll_not_set_address)
    LinearLayout mLlNotSetAddress;
    @BindView(R.id.tv_address_name)
    TextView mTvAddressName;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.tv_lng)
    TextView mTvLng;
    @BindView(R.id.tv_lat)
    TextView mTvLat;
    @BindView(R.id.ll_lat_longt)
    LinearLayout mLlLatLongt;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.layout_address_result)
    CardView mLayoutAddressResult;
    /**
     * Taken from the parent and used for the coordinate converter, the image loader and starting
     * the detail screen.
     */
    private final Context mContext;
    /**
     * Kept so the next bind can cancel the handler that captured the previous value's location
     * when this holder is reused for another row.
     */
    private Subscription mAddressClickSubscription;

    /**
     * Either listener may be null; each handler checks before calling. These three subscriptions
     * are not stored and are never cancelled.
     */
    public WorkSheetLocationFiledV2ViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnLocationClickListener onLocationClickListener, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener) {
        super(parent, onNormalOtherClickListener);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvDesc)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (onNormalOtherClickListener != null) {
                            // Sends whatever mControl the latest bind set, so the description
                            // shown always belongs to the row currently displayed.
                            onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                        }
                    }
                });

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onLocationClickListener != null) {
                    // getLayoutPosition is read at click time, so the reported index follows the
                    // row's current place in the list.
                    onLocationClickListener.onStartLocation(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onLocationClickListener != null) {
                    onLocationClickListener.onDeleteLocation(getLayoutPosition());
                }
            }
        });
    }

    @Override
    public void bind(final WorksheetTemplateControl customControl, boolean mHasPermissionEdit) {
        super.bind(customControl, false);
        mControl = customControl;
        final boolean useLocationAuto = mControl.isAppLocationOrPoi();
        mIvDesc.setVisibility(TextUtils.isEmpty(customControl.mDesc) ? View.GONE : View.VISIBLE);
        // Hint choice, for example: editable and auto-located gives location_current; editable and
        // manual gives select_location; read-only gives not_location whatever the mode.
        mEtControlValue.setHint(mHasPermissionEdit ? (useLocationAuto ? R.string.location_current : R.string.select_location) : R.string.not_location);
        mIvStartLocation.setImageResource(useLocationAuto ? R.drawable.ic_my_location_blue : R.drawable.ic_location_blue);
        mIvDelete.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
        mIvStartLocation.setVisibility(mHasPermissionEdit ? View.VISIBLE : View.GONE);
        mEtControlValue.setHintTextColor(ResUtil.getColorRes(mHasPermissionEdit ? R.color.blue_lorbedor : R.color.text_hint));
        // TextUtils.isEmpty treats null as empty, so a missing value also shows only the not-set
        // prompt.
        if (TextUtils.isEmpty(customControl.value)) {
            mLlNotSetAddress.setVisibility(View.VISIBLE);
            mLayoutAddressResult.setVisibility(View.GONE);
        } else {
            mLlNotSetAddress.setVisibility(View.GONE);
            mLayoutAddressResult.setVisibility(View.VISIBLE);
            // The preview is shown only when mEnumDefault is 1; the same test below decides
            // whether the map image is loaded at all.
            mIvMap.setVisibility(customControl.mEnumDefault == 1 ? View.VISIBLE : View.GONE);
            // This runs before parsing, so if the try block fails, the hidden card is left with no
            // handler.
            if (mAddressClickSubscription != null) {
                mAddressClickSubscription.unsubscribe();
            }
            try {
                // The value is a JSON location in which x is longitude and y is latitude.
                // Malformed JSON is caught below and shows the not-set prompt instead of the card.
                final WorkSheetLocation location = new Gson().fromJson(customControl.value, WorkSheetLocation.class);
                // Falls back to the generic location string when the title is empty, so the name
                // line is never blank.
                mTvAddressName.setText(TextUtils.isEmpty(location.title) ? ResUtil.getStringRes(R.string.location) : location.title);
                mTvAddressDetail.setText(location.address);
                mTvAddressDetail.setVisibility(TextUtils.isEmpty(location.address) ? View.GONE : View.VISIBLE);
                if (customControl.mEnumDefault == 1) {
                    // Full screen width minus a 16dp margin on each side. For example, with 1080px
                    // width and 16dp equal to 48px, that gives 984 by 282px (94dp), and the loader
                    // is passed half of each: 492 by 141.
                    int width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(16.0F) * 2;
                    int height = DisplayUtil.dp2Px(94.0F);
                    String latitude = String.valueOf(location.y);
                    String longitude = String.valueOf(location.x);
                    // Here y and x are treated as GPS latitude and longitude. If the converter
                    // returns null, the raw values are used unchanged.
                    if (customControl.isAppLocationOrPoi()) {//如果让app系统定位的，地址需要转换一下
                        DPoint dPoint = GaodeCoordinateConverterUtils.getInstance(mContext)
                                .convertLatLng(location.y, location.x, CoordinateConverter.CoordType.GPS);
                        if (dPoint != null) {
                            latitude = String.valueOf(dPoint.getLatitude());
                            longitude = String.valueOf(dPoint.getLongitude());
                        }
                    }
                    ImageLoader.displayChatMapView(mContext, Double.valueOf(latitude), Double.valueOf(longitude), location.title, mIvMap, width / 2, height / 2);
                }
                // The previous bind's click handler is released above, so only the handler with
                // this bind's location stays active.
                mAddressClickSubscription = RxViewUtil.clicks(mLayoutAddressResult).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The conversion is repeated at click time, so the detail screen gets the
                        // same point as the preview, or the raw one when conversion yields null.
                        double latitude = location.y;
                        double longitude = location.x;
                        if (customControl.isAppLocationOrPoi()) {//如果让app系统定位的，地址需要转换一下
                            DPoint dPoint = GaodeCoordinateConverterUtils.getInstance(mContext)
                                    .convertLatLng(location.y, location.x, CoordinateConverter.CoordType.GPS);
                            if (dPoint != null) {
                                latitude = dPoint.getLatitude();
                                longitude = dPoint.getLongitude();
                            }
                        }
                        Bundler.addressDetailinfoActivity(latitude, longitude, location.title, location.address)
                                .start(mContext);
                    }

                });
                // The coordinate row appears when the location has neither a title nor an address,
                // so the card is not blank, or when the mShowXy setting is "1". It always shows
                // the raw x and y, never the converted values.
                boolean isEmpty = TextUtils.isEmpty(location.title) && TextUtils.isEmpty(location.address);
                if (isEmpty || customControl.mWorkSheetRowAdvanceSetting != null && !TextUtils.isEmpty(customControl.mWorkSheetRowAdvanceSetting.mShowXy) && "1".equals(customControl.mWorkSheetRowAdvanceSetting.mShowXy)) {
                    mLlLatLongt.setVisibility(View.VISIBLE);
                    mTvLng.setText(ResUtil.getStringRes(R.string.location_lng_s, String.valueOf(location.x)));
                    mTvLat.setText(ResUtil.getStringRes(R.string.location_lat_s, String.valueOf(location.y)));
                } else {
                    mLlLatLongt.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any failure lands here, including a JSON null that parses to a null location or
                // an error from the converter or loader. Texts already set stay in place, but the
                // card is hidden behind the prompt.
                e.printStackTrace();
                mLlNotSetAddress.setVisibility(View.VISIBLE);
                mLayoutAddressResult.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id the binder looks up, with layout_address_result as a
        // CardView.
        return R.layout.item_worksheet_row_location_filed_v2;
    }
}
