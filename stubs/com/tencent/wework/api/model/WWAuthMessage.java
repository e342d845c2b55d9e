// Stand-in for the WeCom (WeWork) open SDK (vendor app, not rebuilt): the sign-in request and answer.
package com.tencent.wework.api.model;

public class WWAuthMessage {
    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;
        public String scope;
    }

    public static class Resp extends BaseMessage {
        public int errCode;
        public String code;
        public String state;
    }
}
