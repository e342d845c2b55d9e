/*
 * Caches the login auth record and the current user for the app, loading them lazily from the
 * local database. The getters call readDataFromDB, which reads the AuthEntity row with id 1 and
 * then the CurUser whose contactId equals that row's curUserId, making one attempt until reset.
 * The setters change only the in-memory copies, and reset clears them so the next getter reloads.
 */
package com.lorbedor.data.model.global;

import android.text.TextUtils;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.CurUser_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class GlobalEntity {

    private AuthEntity mAuthEntity;
    private CurUser mCurUser;
    /**
     * Set after the first load attempt even if nothing was found, so an empty database is not
     * queried again until reset.
     */
    private boolean mIsReadDataFromDB = false;
    @Inject
    public GlobalEntity() {
    }

    /**
     * 获取当前用户
     */
    public CurUser getCurUser() {
        /**
         * 读取数据库数据
         */
        readDataFromDB();
        return mCurUser != null ? mCurUser : CurUser.NULL;
    }

    public String getCurUserId(){
        if(mCurUser == null){
            // Caches what getCurUser returns, which can be CurUser.NULL; that object's contactId
            // is then returned.
            mCurUser = getCurUser();
        }
        return mCurUser != null ? mCurUser.contactId : "";
    };

    // 读数据，只读一次
    private synchronized void readDataFromDB() {

        if ((mCurUser == null || mAuthEntity == null) && !mIsReadDataFromDB) {

            AuthEntity authEntity = null;

            // Query errors are printed and swallowed; the attempt still counts as done.
            try{
                authEntity = SQLite.select().from(AuthEntity.class)
                    .where(AuthEntity_Table.id.eq(1))
                    .querySingle();
            }catch (Exception e){
                e.printStackTrace();
            }


            if (authEntity != null) {
                // An auth record already set through setAuthEntity wins over the stored row.
                if (mAuthEntity == null) mAuthEntity = authEntity;

                try{
                    mCurUser = SQLite.select().from(CurUser.class)
                        .where(CurUser_Table.contactId.eq(authEntity.curUserId))
                        .querySingle();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            mIsReadDataFromDB = true;

        }

    }

    public String getToken() {
        readDataFromDB();

        AuthEntity entity = mAuthEntity;
        if(entity != null && !TextUtils.isEmpty(entity.access_token))
            return entity.access_token;


        return null;
    }

    public AuthEntity getAuthEntity() {
        readDataFromDB();
        return mAuthEntity;
    }

    public synchronized void setAuthEntity(AuthEntity authEntity) {
        if(authEntity == null) return;
        if(TextUtils.isEmpty(authEntity.curUserId) && mCurUser != null){
            authEntity.curUserId = mCurUser.contactId;
        }
        if (mAuthEntity == null) {
            mAuthEntity = authEntity;
        }else{
            // Later records are copied into the existing object, so a reference obtained earlier
            // from getAuthEntity sees the new tokens.
            updateAuthEntity(authEntity);
        }

    }

    public synchronized void setUser(CurUser user){
        mCurUser = user;
    }

    private synchronized void updateAuthEntity(AuthEntity authEntity){
        mAuthEntity.curUserId = authEntity.curUserId;
        mAuthEntity.access_token = authEntity.access_token;
        mAuthEntity.refresh_token = authEntity.refresh_token;
        mAuthEntity.expires_in = authEntity.expires_in;
        mAuthEntity.sessionID = authEntity.sessionID;
    }

    public synchronized void reset() {
        mAuthEntity = null;
        // mCurUser becomes CurUser.NULL rather than null, but readDataFromDB still reloads because
        // mAuthEntity is null and the flag is cleared.
        mCurUser = CurUser.NULL;
        mIsReadDataFromDB = false;
    }

}
