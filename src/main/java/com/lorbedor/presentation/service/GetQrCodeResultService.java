/*
 * Intent service that looks up a scanned QR code text and gets back an invitation entity. onCreate
 * injects mPatch. Each intent then copies its "text" extra into the field and runs the patch with
 * that text. In both outcomes it hands the result to QrScanBiz and posts HandleQrCodeResultEvent,
 * with a null entity on error.
 */
package com.lorbedor.presentation.service;

import android.content.Intent;

import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.domain.interactor.invite.GetQrCodePatch;
import com.lorbedor.presentation.biz.QrScanBiz;
import com.lorbedor.presentation.common.di.componet.DaggerPatchComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.service.common.BaseIntentService;
import com.lorbedor.presentation.ui.preview.event.HandleQrCodeResultEvent;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.Subscriber;

public class GetQrCodeResultService extends BaseIntentService {
    /**
     * Set from the "text" extra in onHandleIntent; stays as before when that extra is missing.
     */
    public String text;

    @Inject
    GetQrCodePatch mPatch;

    public GetQrCodeResultService() {
        super(GetQrCodeResultService.class.getName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Fields are injected per intent in onHandleIntent, so each request uses the text of its
        // own intent.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        inject();
    }

    private void inject() {
        DaggerPatchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        Bundler.inject(this, intent);
        // Captured in a final local so the callbacks report this intent's text even if a later
        // intent overwrites the field before they run.
        final String scannedText = text;
        mPatch.execute(scannedText)
                .compose(RxUtil.<InvitationQrcodeEntity>applyAsySchedulers())
                .subscribe(new Subscriber<InvitationQrcodeEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the handler and the event both receive a null entity, so null
                        // there marks a failed lookup.
                        QrScanBiz.handleQrCodeResult(getBaseContext(), null, scannedText);
                        MDEventBus.getBus().post(new HandleQrCodeResultEvent(scannedText, null));
                    }

                    @Override
                    public void onNext(InvitationQrcodeEntity qrcodeEntity) {
                        // Success passes the entity and the same text; the handler runs before the
                        // event is posted.
                        QrScanBiz.handleQrCodeResult(getBaseContext(), qrcodeEntity, scannedText);
                        MDEventBus.getBus().post(new HandleQrCodeResultEvent(scannedText, qrcodeEntity));
                    }
                });
    }
}
