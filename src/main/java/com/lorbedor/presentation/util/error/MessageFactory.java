package com.lorbedor.presentation.util.error;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.IResUtil;

import java.io.IOException;

/**
 * Turns an error into the text a screen shows: the server's own message for an API error, the
 * no-network text for a connection failure, else the caller's fallback text.
 */
public class MessageFactory {

    public static String error(IResUtil res, Throwable throwable, String errorType) {
        if (throwable instanceof APIException) {
            String serverMsg = ((APIException) throwable).errorMsg;
            if (!TextUtils.isEmpty(serverMsg)) {
                return serverMsg;
            }
        } else if (throwable instanceof NetworkConnectionException) {
            String msg = throwable.getMessage();
            return TextUtils.isEmpty(msg) ? res.getString(R.string.no_network) : msg;
        } else if (throwable instanceof IOException) {
            return res.getString(R.string.no_network);
        } else if (throwable instanceof CustomException && !TextUtils.isEmpty(throwable.getMessage())) {
            return throwable.getMessage();
        }
        return errorType == null ? "" : errorType;
    }
}
