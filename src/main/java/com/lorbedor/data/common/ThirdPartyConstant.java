/*
 * Holds one shared string constant, TOKEN, read as ThirdPartyConstant.TOKEN.
 */
package com.lorbedor.data.common;

public class ThirdPartyConstant {

    public static final String TOKEN = "YOUR_THIRD_PARTY_TOKEN";

}
