/*
 * Answers connectivity questions for the data layer through NetworkUtil and the stored context. It
 * builds one localized "not available" message, and the toast and the exception both use it, so
 * the user and the error handlers see the same text.
 */
package com.lorbedor.presentation.util.manager;

import android.content.Context;
import android.widget.Toast;

import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.util.INetworkManager;

public class NetworkManager implements INetworkManager {

    Context mContext;
    public NetworkManager(Context context){
        this.mContext = context;
    }


    @Override
    public boolean isAvailable() {
        return NetworkUtil.isAvailable(mContext);
    }

    @Override
    public void showNotAvailable() {
        // Short toast shown on the context passed to the constructor.
        Toast.makeText(mContext, getErrorConnectMsg(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getErrorConnectMsg() {
        return mContext.getString(R.string.common_network_not_available);
    }


    @Override
    public NetworkConnectionException exception() {
        // Returns a new exception each call and does not throw it; the caller decides whether to
        // throw.
        return new NetworkConnectionException(getErrorConnectMsg());
    }


}
