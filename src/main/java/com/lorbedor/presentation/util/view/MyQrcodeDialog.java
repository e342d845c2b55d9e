/*
 * Shows a title-less dialog with an avatar, a user name, a QR code and a hint. Builder collects
 * the values, and the private constructor inflates the layout, binds the views and stores the
 * values through the setters. Views are filled only in show(): an empty value hides its view, and
 * the QR code is encoded through an Rx Observable once the image view has been laid out. Setters
 * only store values, so a change made later appears on the next show().
 */
package com.lorbedor.presentation.util.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;

import net.glxn.qrgen.android.QRCode;

import rx.Observable;
import rx.Subscriber;

public class MyQrcodeDialog extends Dialog {

    private String avatar;
    private String name;
    private String qrcode;
    private String hint;

    @BindView(R.id.riv_avatar)
    RoundedImageView mRivAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_user_qrcode)
    ImageView mIvUserQrcode;
    @BindView(R.id.tv_hint)
    TextView mTvHint;

    /**
     * Private, so instances come only from Builder.build.
     */
    private MyQrcodeDialog(@NonNull Context context, Builder builder) {
        super(context);
        // The platform requires window features to be requested before setContentView, so this
        // call must stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_qrcode_layout);
        // Binding needs the layout set first so the view ids can be found; the builder values are
        // only stored afterwards.
        ButterKnife.bind(this);
        setAvatar(builder.avatar);
        setName(builder.name);
        setQrcode(builder.qrcode);
        setHint(builder.hint);
    }

    /**
     * Stores the value only; the avatar view is updated on the next show().
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public void show() {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view.
        if (!TextUtils.isEmpty(name)) {
            mTvUserName.setText(name);
        } else {
            mTvUserName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(avatar)) {
            ImageLoader.displayAvatar(getContext(), avatar, mRivAvatar);
        } else {
            mRivAvatar.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(qrcode)) {
            // Wait for layout so the QR code can be sized to the image view
            mIvUserQrcode.post(new Runnable() {
                @Override
                public void run() {
                    // The encoding work runs inside this Observable, which applies the schedulers
                    // that RxUtil.applyAsySchedulers supplies.
                    Observable.create(new Observable.OnSubscribe<Bitmap>() {
                        @Override
                        public void call(Subscriber<? super Bitmap> subscriber) {
                            // The bitmap is sized to the image view's current width and height,
                            // read when the work runs. Modules are drawn black on a transparent
                            // background.
                            Bitmap bitmap = QRCode.from(qrcode)
                                    .withSize(mIvUserQrcode.getWidth(), mIvUserQrcode.getHeight())
                                    .withColor(Color.BLACK, Color.TRANSPARENT)
                                    .bitmap();
                            // Emits exactly one bitmap and then completes.
                            subscriber.onNext(bitmap);
                            subscriber.onCompleted();
                        }
                    }).compose(RxUtil.<Bitmap>applyAsySchedulers())
                            .subscribe(new Subscriber<Bitmap>() {
                                // Nothing is needed after the single bitmap has arrived.
                                @Override
                                public void onCompleted() {

                                }

                                // A failed encode is logged, leaving the image view empty.
                                @Override
                                public void onError(Throwable e) {
                                    Log.e("MyQrcodeDialog", "QR code encoding failed", e);
                                }

                                @Override
                                public void onNext(Bitmap bitmap) {
                                    // The bitmap replaces whatever the image view showed before.
                                    mIvUserQrcode.setImageBitmap(bitmap);
                                }
                            });
                }
            });
        }
        if (!TextUtils.isEmpty(hint)) {
            mTvHint.setText(hint);
        } else {
            mTvHint.setVisibility(View.GONE);
        }
        // The superclass shows the window only after every view has been filled or hidden.
        super.show();
    }

    /**
     * Collects the dialog's values; each setter returns this so the calls can be chained.
     */
    public static final class Builder {
        private Context context;
        private String avatar;
        private String name;
        private String qrcode;
        private String hint;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder avatar(String val) {
            avatar = val;
            return this;
        }

        public Builder name(String val) {
            name = val;
            return this;
        }

        public Builder qrcode(String val) {
            qrcode = val;
            return this;
        }

        public Builder hint(String val) {
            hint = val;
            return this;
        }

        /**
         * Returns nothing, so the caller gets no reference to the dialog; use build() when the
         * dialog must be dismissed or updated later.
         */
        public void show() {
            build().show();
        }


        /**
         * Each call creates a new dialog from the builder's current values.
         */
        public MyQrcodeDialog build() {
            return new MyQrcodeDialog(context, this);
        }
    }
}
