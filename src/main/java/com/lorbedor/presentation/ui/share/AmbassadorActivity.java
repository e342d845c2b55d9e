/*
 * Shows a share screen whose card holds a QR code for a link fetched by the injected presenter,
 * along with four share buttons and a link to the rules screen. After injection and setView,
 * onWindowInitialized asks the presenter for the link. The presenter answers through loadData,
 * which stores the link, draws it as a QR bitmap and shows the main layout. It can also answer
 * through showError, which swaps in the empty layout with its reload button. shareUrl and qrBitmap
 * are the state carried between those callbacks, the click handlers and onDestroy.
 */
package com.lorbedor.presentation.ui.share;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ailiwean.core.zxing.core.BarcodeFormat;
import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.share.component.DaggerAmbassadorModuleComponent;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;
import com.lorbedor.presentation.ui.share.view.IAmbassadorView;
import com.lorbedor.presentation.util.qrcode.QRUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class AmbassadorActivity extends BaseActivityV2
        implements IAmbassadorView {

    /**
     * Filled by the Dagger component in initInjector; bindPresenter returns this field, so it is
     * null until injection has run.
     */
    @Inject
    IAmbassadorPresenter mPresenter;

    // Views are bound by AmbassadorActivity$$ViewBinder
    ImageView mImgQr;
    TextView mTvUseRule;
    DrawableBoundsTextView mDbtFileShareWechat;
    DrawableBoundsTextView mDbtFileShareQq;
    DrawableBoundsTextView mDbtFileShareCopyLink;
    DrawableBoundsTextView mDbtFileShareMore;
    ConstraintLayout mLayout;
    LinearLayout mLayoutEmpty;
    TextView mTvReload;
    TextView mTvQrTitle;
    CardView mLayoutCard;

    /**
     * Starts empty and is replaced on each loadData call; the share handlers read it at click
     * time, so they pass whatever link was loaded last.
     */
    private String shareUrl = "";
    /**
     * The bitmap currently shown in mImgQr, kept so onDestroy can recycle it.
     */
    private Bitmap qrBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ambassador;
    }

    @Override
    protected void initInjector() {
        DaggerAmbassadorModuleComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.recommend_to_friend));

        mTvQrTitle.setText(getString(R.string.scan_qr_use, OemTypeEnumBiz.mCurrentAppName));

        // The main layout starts out visible; showError and loadData then toggle it against
        // mLayoutEmpty.
        mLayout.setVisibility(View.VISIBLE);
        mLayoutEmpty.setVisibility(View.GONE);

        // Reload goes through the same entry point as window setup, so it runs
        // super.onWindowInitialized again before fetching the link again.
        RxView.clicks(mTvReload)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onWindowInitialized();
                    }
                });

        RxView.clicks(mTvUseRule)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.ambassadorRulerActivity().start(AmbassadorActivity.this);
                    }
                });

        // The four share buttons differ only in the index passed with shareUrl: 0 for
        // mDbtFileShareWechat, 1 for mDbtFileShareQq, 2 for mDbtFileShareCopyLink and 3 for
        // mDbtFileShareMore.
        RxView.clicks(mDbtFileShareWechat)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.shareAmbassador(shareUrl, 0);
                    }
                });

        RxView.clicks(mDbtFileShareQq)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.shareAmbassador(shareUrl, 1);
                    }
                });

        RxView.clicks(mDbtFileShareCopyLink)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.shareAmbassador(shareUrl, 2);
                    }
                });

        RxView.clicks(mDbtFileShareMore)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.shareAmbassador(shareUrl, 3);
                    }
                });

        L.d("screenHeight: " + DisplayUtil.getScreenHeightPixel());
        // On screens shorter than 1794 pixels, the card size, the QR image size and the title
        // padding are each cut to seven eighths of their dimension resource using integer
        // division. For example, a 320 px width becomes 320 - 40 = 280 px, and 300 px becomes 300
        // - 37 = 263 px.
        if (DisplayUtil.getScreenHeightPixel() < 1794) {
            ConstraintLayout.LayoutParams layoutCardParams = (ConstraintLayout.LayoutParams) mLayoutCard.getLayoutParams();
            layoutCardParams.width = getResources().getDimensionPixelSize(R.dimen.ambassador_card_width) - (getResources().getDimensionPixelSize(R.dimen.ambassador_card_width) / 8);
            layoutCardParams.height = getResources().getDimensionPixelSize(R.dimen.ambassador_card_height) - (getResources().getDimensionPixelSize(R.dimen.ambassador_card_height) / 8);
            mLayoutCard.setLayoutParams(layoutCardParams);

            // The cast requires mImgQr's parent in this layout to be a LinearLayout; any other
            // parent type would throw ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgQr.getLayoutParams();
            layoutParams.width = getResources().getDimensionPixelSize(R.dimen.ambassador_qr) - (getResources().getDimensionPixelSize(R.dimen.ambassador_qr) / 8);
            layoutParams.height = getResources().getDimensionPixelSize(R.dimen.ambassador_qr) - (getResources().getDimensionPixelSize(R.dimen.ambassador_qr) / 8);
            mImgQr.setLayoutParams(layoutParams);

            // Top and bottom get the same reduced padding, while left and right are set to zero.
            int padding = getResources().getDimensionPixelOffset(R.dimen.datepicker_header_height) - (getResources().getDimensionPixelOffset(R.dimen.datepicker_header_height) / 8);
            mTvQrTitle.setPadding(0, padding, 0, padding);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // Fetching starts here, because initData is empty; the result comes back through loadData
        // or showError.
        mPresenter.getAmbassadorSpreadUrl();
    }

    @Override
    public void showError(Throwable e, String msg) {
        super.showError(e, msg);
        // Switches only while the main layout is showing, so repeated errors leave the empty
        // layout as it is.
        if (mLayout.getVisibility() == View.VISIBLE) {
            mLayout.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData(String sharedUrl) {
        L.d("sharedUrl: " + sharedUrl);

        // Restores the main layout after an earlier error, for example when a reload succeeds.
        if (mLayout.getVisibility() != View.VISIBLE) {
            mLayout.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }

        shareUrl = sharedUrl;
        // The bitmap is sized to mImgQr's current width and height, which are only non-zero once
        // the view has been laid out.
        qrBitmap = QRUtil.encodeAsBitmap(shareUrl, BarcodeFormat.QR_CODE, Color.BLACK, Color.WHITE, mImgQr.getWidth(),
                mImgQr.getHeight());
        // When encoding returns null, the previous image, if any, stays in place.
        if (qrBitmap != null) {
            mImgQr.setImageBitmap(qrBitmap);
        }
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the QR bitmap's pixel memory once the screen is destroyed; clearing the field
        // afterwards keeps later code from touching a recycled bitmap.
        if (null != qrBitmap) {
            qrBitmap.recycle();
        }
        qrBitmap = null;
    }

    @Override
    public void onBackPressed() {
        // mProgressDialog comes from the base class; dismissing it first means back both closes
        // any dialog that is showing and leaves the screen.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onBackPressed();
    }
}
