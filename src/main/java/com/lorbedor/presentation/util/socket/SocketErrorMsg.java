/*
 * Socket error text constants, grouped on an annotation that is kept only in source.
 */
package com.lorbedor.presentation.util.socket;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SocketErrorMsg {
    String GROUP_NOT_FOUND = "group not found";
    String FROM_USER_NOT_FOUND = "from user not found";
    String NOT_IN_GROUP = "not in group";
    String DATABASE_ERROR = "database error";
    String NOT_MY_CONTRACT = "not my contract";
}
