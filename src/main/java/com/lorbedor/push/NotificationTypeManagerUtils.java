/*
 * Checks for Google Play services and defines the integer codes that tag which push channel
 * registered.
 */
package com.lorbedor.push;

import android.content.Context;
import android.support.annotation.IntDef;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotificationTypeManagerUtils {

    public boolean isSupportGoogleService(Context mContext) {
        boolean isSupport;

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(mContext);
        // Only ConnectionResult.SUCCESS counts as supported; any other status, such as services
        // missing or needing an update, gives false.
        isSupport = result == ConnectionResult.SUCCESS;

        return isSupport;
    }

    //接收推送服务类型
    @IntDef({RegisterNotifyType.LorbedorSocket,
            RegisterNotifyType.FCM,
            RegisterNotifyType.MiNotify,
            RegisterNotifyType.HwNotify,
            RegisterNotifyType.VivoNotify,
            RegisterNotifyType.MiTouchuan,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RegisterNotifyType {
        // These values 1 to 6 are stored as ints in preferences, so renumbering them changes how
        // saved choices are read back; 0 is left to mean that none is stored.
        int LorbedorSocket = 1;
        int FCM = 2;
        int MiNotify = 3;
        int HwNotify = 4;
        int VivoNotify = 5;
        int MiTouchuan = 6;
    }
}
