// Stand-in for the Xiaomi MiPush SDK (vendor service, not rebuilt): a push message as the receiver gets it.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String command;
    private String content;
    private String reason;
    private long resultCode;

    public String getCommand() { return command; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getReason() { return reason; }
    public long getResultCode() { return resultCode; }

    @Override
    public String toString() {
        return "MiPushMessage{command=" + command + ", content=" + content + ", resultCode=" + resultCode + ", reason=" + reason + "}";
    }
}
