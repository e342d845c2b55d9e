/*
 * Handles sign-in state for the current user by combining a remote user repository with a local
 * user data source. Every login method follows the same path. First the repository authenticates
 * and emits an AuthEntity. Then the access token is written to preferences and the user's profile
 * is fetched. If the profile is not null, the auth entity, tagged with the user's contact id, and
 * the cache are saved in a separate chain that does not delay the CurUser returned to the caller.
 * getCurUser prefers the local copy and falls back to the network, while logout clears local state
 * first and then notifies the server on a new thread.
 */
package com.lorbedor.domain.viewdata.login;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.dalteza.assist.L;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CurUserViewData extends BaseViewData<CurUser> {

    /**
     * Remote source for authentication, profile and logout requests.
     */
    private IUserRepository mUserRepository;
    /**
     * Local store for the auth entity, the cached user and the login flag.
     */
    private IUserDataSource mUserDataSource;

    /**
     * Shared onNext for the background save chains. The boolean result is dropped because nothing
     * waits for it.
     */
    private static final Action1<Boolean> IGNORE_SAVE_RESULT = new Action1<Boolean>() {
        @Override
        public void call(Boolean aBoolean) {
        }
    };

    /**
     * Shared onError for those chains. Without it, RxJava 1 would throw
     * OnErrorNotImplementedException when a save fails; with it, the failure is only logged.
     */
    private static final Action1<Throwable> LOG_SAVE_ERROR = new Action1<Throwable>() {
        @Override
        public void call(Throwable e) {
            L.e(e);
        }
    };

    public CurUserViewData(IUserRepository userRepository, IUserDataSource userDataSource) {
        mUserRepository = userRepository;
        mUserDataSource = userDataSource;
    }

    /**
     * 用户登录。
     *
     * @param userName           用户名
     * @param password           密码
     * @param preferenceManager app preference manager
     */
    public Observable<CurUser> login(String userName, String password, final IPreferenceManager preferenceManager) {
        // The token is put into preferences inside flatMap, so it is written only when the caller
        // subscribes and authentication succeeds, and before getMyInfo is subscribed to.
        return mUserRepository.login(userName, password)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        //登录成功时，保存token
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        // The profile returned here is what the caller receives; the save below
                        // runs as a side effect of each emission.
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        // A null profile skips all saving, so no auth entity or
                                        // cache is written, but the null value still reaches the
                                        // caller.
                                        if (curUser != null) {
                                            // curUserId is set before saveAuthEntity, so the
                                            // stored entity records which user it belongs to.
                                            entity.curUserId = curUser.contactId;
                                            // saveAuthEntity and then updateCache run in sequence
                                            // in their own subscription, not in the returned
                                            // Observable. The caller gets the CurUser without
                                            // waiting for them, and a failed save is only logged,
                                            // never passed to the caller.
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity,curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_SAVE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Follows the same flow as login, but authenticates through loginLdap.
     */
    public Observable<CurUser> loginLdap(String userName, String password, final IPreferenceManager preferenceManager) {
        return mUserRepository.loginLdap(userName, password)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        //登录成功时，保存token
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_SAVE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Follows the same flow as login. The ticket, random string and captcha type are passed to the
     * repository together with the credentials.
     */
    public Observable<CurUser> loginValidate(String username, String password, String ticket, String randstr
            , String captchatype, final IPreferenceManager preferenceManager){
        return mUserRepository.loginValidate(username, password, ticket, randstr, captchatype)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        //登录成功时，保存token
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_SAVE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Follows the same flow as login once the secret key and the earlier access token pass the
     * check. The token in the returned entity is written to the same "token" preference key.
     */
    public Observable<CurUser> loginTwoFactor(String secretKey, String access_token, final IPreferenceManager preferenceManager) {
        return mUserRepository.loginTwoFactor(secretKey, access_token)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        //登录成功时，保存token
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_SAVE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Combines the LDAP login with the captcha arguments that loginValidate uses, then follows the
     * same save flow.
     */
    public Observable<CurUser> loginLdapValidate(String username, String password, String ticket, String randstr
            , String captchatype, final IPreferenceManager preferenceManager){
        return mUserRepository.loginLdapValidate(username, password, ticket, randstr, captchatype)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        //登录成功时，保存token
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_SAVE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 企业微信登录
     *
     * @param code OAuth 2.0的授权后产生的临时票据
     */
    public Observable<CurUser> loginWorkWeiXin(String code, final IPreferenceManager preferenceManager) {
        // Exchanges the one-time code for an AuthEntity, then follows the same save flow as the
        // other login methods.
        return mUserRepository.loginWorkWeiXin(code)
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        //登录成功时，保存token
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        return mUserRepository.getMyInfo()
                                .doOnNext(new Action1<CurUser>() {
                                    @Override
                                    public void call(final CurUser curUser) {
                                        if (curUser != null) {
                                            entity.curUserId = curUser.contactId;
                                            mUserDataSource.saveAuthEntity(entity)
                                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                                        @Override
                                                        public Observable<Boolean> call(Boolean aBoolean) {
                                                            return mUserDataSource.updateCache(entity, curUser);
                                                        }
                                                    })
                                                    .subscribe(IGNORE_SAVE_RESULT, LOG_SAVE_ERROR);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 更新当前用户信息
     */
    public Observable<CurUser> updateCurUserInfo() {
        // Passes the call to the repository; this class writes nothing locally here.
        return mUserRepository.updateCurUserInfo();
    }

    /**
     * 获取当前用户对象。
     */
    public Observable<CurUser> getCurUser() {
        // Reads the local copy first. When it is null, the profile is fetched from the network
        // instead, and that fetched result is not written to mUserDataSource here.
        return mUserDataSource.getCurUser()
                .flatMap(new Func1<CurUser, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(CurUser curUser) {
                        //先取本地缓存，没有则去请求接口
                        if(curUser !=null) {
                            return Observable.just(curUser);
                        }else {
                            return mUserRepository.getMyInfo();
                        }
                    }
                });
    }

    /**
     * 退出登录
     */
    public Observable<Boolean> logout() {
        // Local logout comes first and its boolean is what the caller receives. For each value it
        // emits, whether true or false, the server logout is started on a new thread. Its success
        // or error is only logged and never reaches the caller.
        return mUserDataSource.logout()
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mUserRepository.logout()
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(new Subscriber<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        L.e(e);
                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        L.d("执行网络退出成功");
                                    }
                                });
                    }
                });
    }

    /**
     * 判定是否已登录。
     */
    public Observable<Boolean> isCurUserLogin() {
        // Answers from local state only; no network call is made.
        return mUserDataSource.isUserLogin();
    }

    public Observable<Boolean> updateLocalUser(CurUser curUser) {
        // Overwrites the locally stored user with the given one.
        return mUserDataSource.saveUser(curUser);
    }

    public Observable<ResponseBody> getPrivateInfo(String userId) {
        return mUserRepository.getPrivateInfo(userId);
    }

    public Observable<String> getPssIdByToken() {
        return mUserRepository.getPssIdByToken();
    }

    /**
     * Finishes a login whose AuthEntity was obtained elsewhere and repeats the steps the login
     * methods take after authenticating. Unlike those methods, the token is written as soon as
     * this method is called, not when the result is subscribed to.
     */
    public Observable<CurUser> getSSOLoginUserInfo(final AuthEntity entity, final IPreferenceManager preferenceManager) {
        // 登录成功时，保存token
        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
        return mUserRepository.getMyInfo()
                .doOnNext(new Action1<CurUser>() {
                    @Override
                    public void call(final CurUser curUser) {
                        if (curUser != null) {
                            entity.curUserId = curUser.contactId;
                            mUserDataSource.saveAuthEntity(entity)
                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                        @Override
                                        public Observable<Boolean> call(Boolean aBoolean) {
                                            return mUserDataSource.updateCache(entity, curUser);
                                        }
                                    })
                                    .subscribe(IGNORE_SAVE_RESULT, LOG_SAVE_ERROR);
                        }
                    }
                });
    }

}
