/*
 * Dagger module that binds IResUtil, INetworkManager and IMDGlobalManager to do-nothing anonymous
 * implementations, each provided as a singleton within its component. No method touches Android
 * resources, the network or login state: resource lookups return zero, null or empty arrays, the
 * network always reports itself available, and the global manager reports not logged in while
 * ignoring every command. Code built against this module runs without a Context, but callers must
 * cope with null strings, drawables, bitmaps and streams.
 */
package com.lorbedor.data.di.module;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.lorbedor.data.exception.NetworkConnectionException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;

import dagger.Provides;

import java.io.InputStream;
import java.util.List;

import javax.inject.Singleton;

@dagger.Module
public class FakeUtilModule {
    /**
     * Singleton scope means the component builds this stub once and shares it; the stub holds no
     * state, so sharing changes nothing observable.
     */
    @Provides
    @Singleton
    IResUtil provideResUtil() {
        return new IResUtil() {
            @Override
            public int[] getIntArray(int resId) throws Resources.NotFoundException {
                // Array lookups return empty arrays rather than null, so a loop over the result
                // simply runs zero times.
                return new int[0];
            }

            @Override
            public int getDimensionPixelSize(int resId) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public int getDimensionPixelOffset(int resId) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public float getDimension(int resId) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public String getString(int resId, Object... formatArgs) throws Resources.NotFoundException {
                // Both getString overloads return null and ignore formatArgs, so no formatting
                // happens.
                return null;
            }

            @Override
            public String getString(int resId) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public ColorStateList getColorStateList(int resId) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public ColorStateList getColorStateList(int resId, Resources.Theme theme) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public int getColor(int resId) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public int getColor(int resId, Resources.Theme theme) throws Resources.NotFoundException {
                return 0;
            }

            @Override
            public Drawable getDrawable(int resId) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public Drawable getDrawable(int resId, Resources.Theme theme) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public Bitmap getBitmap(int resId) {
                return null;
            }

            @Override
            public InputStream openRawResource(int resId) throws Resources.NotFoundException {
                return null;
            }

            @Override
            public String[] getStringArray(int resId) throws Resources.NotFoundException {
                return new String[0];
            }

            // Identifier lookups return 0, the same value Android's Resources.getIdentifier uses
            // for a resource that was not found.
            @Override
            public int getIdentifier(String name, String defType, String defPackage) {
                return 0;
            }

            @Override
            public int getIdentifier(String name, String defType) {
                return 0;
            }
        };
    }

    @Provides
    @Singleton
    INetworkManager provideNetworkManager() {
        // isAvailable is fixed at true, so callers that check connectivity before a request always
        // go ahead; exception() is null and showNotAvailable does nothing, so the not-available
        // branch has nothing to show even if it is reached.
        return new INetworkManager() {
            @Override
            public NetworkConnectionException exception() {
                return null;
            }

            @Override
            public void showNotAvailable() {

            }

            @Override
            public boolean isAvailable() {
                return true;
            }

            @Override
            public String getErrorConnectMsg() {
                // The error text is still a real message, so code that displays it shows readable
                // output.
                return "Network is not available";
            }
        };
    }

    @Provides
    @Singleton
    IMDGlobalManager provideMDGlobalManager() {
        // Every command method here does nothing and isLogin is always false; registered elements
        // are not stored, so unregistering one has nothing to remove.
        return new IMDGlobalManager() {
            @Override
            public void logout(int errorMsgResId) {

            }

            @Override
            public void logout(String errorMsg) {

            }

            @Override
            public void destroy() {

            }

            @Override
            public void registerEngine(IMDGlobalManagerElement mdGlobalManagerEngine) {

            }

            @Override
            public void unregisterEngine(IMDGlobalManagerElement imdGlobalManagerElement) {

            }

            @Override
            public boolean isLogin() {
                return false;
            }

            @Override
            public void login() {

            }

            @Override
            public void companyListUpdate(List<Company> companyList) {

            }
        };
    }
}
