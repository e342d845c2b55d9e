/*
 * Plain holder for token, MAC key and algorithm, openId, nickname and headimgurl strings.
 */
package com.lorbedor.data.model.net.login;

/**
 * 小米的用户信息
 */
public class XiaomiLoginInfo {
    public String accessToken;
    public String macKey;
    public String macAlgorithm;
    public String openId;

    public String nickname;
    public String headimgurl;

}
