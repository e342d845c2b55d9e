/*
 * Keeps a logged-in flag and passes login, logout and company-list updates on to every registered
 * element. Elements join and leave through registerEngine and unregisterEngine. The element list
 * is created on the first registration and set back to null by destroy, so every broadcast first
 * checks it for null. An element registered after a call misses that call and must read isLogin
 * for the current state.
 */
package com.lorbedor.presentation.util.manager;

import android.content.Context;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.IMDGlobalManagerElement;

import java.util.ArrayList;
import java.util.List;

public class MDGlobalManager implements IMDGlobalManager {

    private boolean mIsLogin;
    private Context mContext;


    public MDGlobalManager(Context context){
        this.mContext = context;
    }


    @Override
    public void login() {
        // The flag is set before any callback runs, so an element that calls isLogin inside
        // onLogin already sees true.
        mIsLogin = true;
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement engine : mManagerEngines){
                engine.onLogin();
            }
        }
    }

    @Override
    public void logout(String msg) {
        mIsLogin = false;
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement engine : mManagerEngines){
                engine.onLogout(msg);
            }
        }
    }

    @Override
    public void logout(int resId) {
        // Turns the string resource id into text through the stored context, then takes the same
        // path as the string overload.
        logout(mContext.getString(resId));
    }

    @Override
    public void companyListUpdate(List<Company> companyList) {
        if (mManagerEngines != null && mManagerEngines.size() > 0) {
            for (IMDGlobalManagerElement engine : mManagerEngines){
                engine.onCompanyListUpdate(companyList);
            }
        }
    }

    private List<IMDGlobalManagerElement> mManagerEngines;

    @Override
    public void registerEngine(IMDGlobalManagerElement element) {
        // Duplicates are not checked, so an element registered twice gets every callback twice.
        if(mManagerEngines == null){
            mManagerEngines = new ArrayList<>();
        }
        mManagerEngines.add(element);
    }

    @Override
    public void unregisterEngine(IMDGlobalManagerElement element) {
        if (mManagerEngines != null) {
            // List.remove drops only the first matching entry, so a twice-registered element needs
            // two unregister calls.
            mManagerEngines.remove(element);
        }
    }

    @Override
    public void destroy() {
        if (mManagerEngines != null) {
            mManagerEngines.clear();
        }
        // Nulling the list lets a later registerEngine start a fresh list instead of reusing the
        // cleared one.
        mManagerEngines = null;
    }

    @Override
    public boolean isLogin() {
        return mIsLogin;
    }
}
