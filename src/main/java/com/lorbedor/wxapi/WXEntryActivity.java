/*
 * Receives results from the WeChat SDK. On creation and on each new intent, the activity passes
 * the intent to the app-wide IWXAPI, which calls back onReq or onResp. onResp shows a toast for a
 * denied, cancelled or other result. On success it posts the auth code and country on the event
 * bus as a login event. Every branch of onResp finishes the activity.
 */
package com.lorbedor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.login.event.EventWxLoginResp;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks portrait on every Android version except 8.0 (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        StatusBarUtils.setTransparent(this);
        api = LorbedorApp.getInstance().getWxApi();
        // The API comes from the application object. If it is null, the intent is ignored and the
        // activity stays open.
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery.
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                Toast.makeText(this, "授权已拒绝", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                Toast.makeText(this, "授权已取消", Toast.LENGTH_LONG).show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                if (baseResp instanceof SendAuth.Resp) {
                    try {
                        SendAuth.Resp newResp = (SendAuth.Resp) baseResp;
                        String code = newResp.code;
                        String country = newResp.country;
                        MDEventBus.getBus().post(new EventWxLoginResp(code, country));
                    } catch (Exception e) {
                        finish();
                        e.printStackTrace();
                    }
                }
                finish();
                break;
            default:
                // Any other error code gets a generic notice.
                Toast.makeText(this, "授权已返回", Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }
}
