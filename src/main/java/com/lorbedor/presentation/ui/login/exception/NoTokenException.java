/*
 * Checked exception with a fixed message; the boolean overload appends its value as true or false.
 */
package com.lorbedor.presentation.ui.login.exception;

public class NoTokenException extends Exception{

    public NoTokenException(){
        super("进入首页,没有token");
    }

    public NoTokenException(boolean hasSelect){
        super("进入首页,没有token,是否查询到了数据"+ String.valueOf(hasSelect));
    }
}
