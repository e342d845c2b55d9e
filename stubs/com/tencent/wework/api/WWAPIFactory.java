// Stand-in for the WeCom (WeWork) open SDK (vendor app, not rebuilt): the WeCom app of this device. With no WeCom user signed in on it (signedInUser null: the app is not installed) a message is not sent (false) and no answer comes; with one, a sign-in request is answered at once as authorised, with a code that names that user, which the app's server trades for the user as WeCom would.
package com.tencent.wework.api;

import android.content.Context;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

public class WWAPIFactory {

    /** The WeCom user signed in on this device's WeCom app, or null when there is no WeCom app. */
    public static String signedInUser;

    public static IWWAPI createWWAPI(Context context) {
        return new IWWAPI() {
            @Override
            public boolean registerApp(String schema) {
                return signedInUser != null;
            }

            @Override
            public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
                if (signedInUser == null || !(message instanceof WWAuthMessage.Req)) {
                    return false;
                }
                WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
                resp.errCode = 0;
                resp.code = signedInUser;
                resp.state = ((WWAuthMessage.Req) message).state;
                handler.handleResp(resp);
                return true;
            }
        };
    }
}
