/*
 * Source-only int constants, zero to seven, naming upload kinds; the annotation is not kept in
 * compiled classes.
 */
package com.lorbedor.domain.interactor.qiniu;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadType {
    int POST_PIC = 0;
    int POST_DOC = 1;
    int GROUP_AVATAR = 2;
    int BUG_FEEDBACK = 3;
    int CHAT_PIC = 4;
    int CHAT_DOC = 5;
    int CHAT_VOICE = 6;
    int USER_AVATAR = 7;
}
