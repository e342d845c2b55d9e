/*
 * Exposes native string encrypt and decrypt; the static block loads lorbedor-lib the first time
 * the class is used, before either method can run.
 */
package com.lorbedor.data.util;

public class EncryptUtil {

    public native static String encrypt(String str);

    public native static String decrypt(String str);

    static {
        System.loadLibrary("lorbedor-lib");
    }
}
