/*
 * Implements IAppUtil using the PackageManager of the context passed in. It checks whether a
 * package is installed, reads version codes, and asks the media scanner to index a file.
 */
package com.lorbedor.presentation.util.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import com.lorbedor.app.common.LorbedorApp;
import com.dalteza.assist.L;

import java.util.List;

public class AppUtilImpl implements IAppUtil{
    private final Context mContext;

    public AppUtilImpl(Context context){
        this.mContext = context;
    }

    @Override
    public boolean checkAppInstalled(String pkgName){
        L.d("检查app是否安装");
        // A null name counts as not installed, and the package list is not queried.
        if (pkgName == null) {
            return false;
        }
        // Walks every installed package and compares names exactly; it returns true on the first
        // match.
        List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packageInfos) {
            String packageName = info.packageName;
            if (pkgName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkHrVersionBelow1200(){
        // If the package named by LorbedorApp.mMDHRPackageName is not installed, getVersionCode
        // returns 1, so this reports true.
        int versionCode = getVersionCode(mContext, LorbedorApp.mMDHRPackageName);
        if(versionCode  < 1200){
           return true;
        }
        return false;
    }

    /**
     * An empty or null name falls back to this app's own package. Any lookup failure, such as a
     * missing package, is logged, and the default of 1 is returned.
     */
    public static int getVersionCode(final Context con, String packageName) {
        PackageManager pm = con.getPackageManager();
        int versionCode = 1;
        try {
            PackageInfo info = pm.getPackageInfo(TextUtils.isEmpty(packageName)?con.getPackageName():packageName, 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    
    @Override
    public  void notifyMediaToScan(Context context,String videoPath) {
        // An empty path is ignored. Otherwise the single file is scanned with no MIME type and no
        // completion callback.
        if(!TextUtils.isEmpty(videoPath)) {
            MediaScannerConnection.scanFile(context, new String[]{videoPath}, null, null);
        }
    }

}
