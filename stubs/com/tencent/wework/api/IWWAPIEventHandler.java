// Stand-in for the WeCom (WeWork) open SDK (vendor app, not rebuilt): the answer handler.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
