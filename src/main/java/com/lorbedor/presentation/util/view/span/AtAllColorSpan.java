/*
 * Colour span for an at-all mention that keeps the encoded text beside the shown label.
 */
package com.lorbedor.presentation.util.view.span;

public class AtAllColorSpan extends BaseAtSpan {
    public String mCipherText;

    public AtAllColorSpan(String cipherText, String plainText) {
        super(plainText);
        mCipherText = cipherText;
    }
}
