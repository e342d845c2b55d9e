// Stand-in for the WeCom (WeWork) open SDK (vendor app, not rebuilt): a message to or from the app.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
