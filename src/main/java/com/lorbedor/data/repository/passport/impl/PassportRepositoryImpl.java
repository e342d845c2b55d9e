/*
 * Implements IPassportRepository by turning each call into one IPassportService request. The
 * service is fetched from the ApiServiceProxy on each use, and the session token from GlobalEntity
 * goes first in every request. Most values pass straight through, but a few methods reorder them
 * to match the service's parameter order. Only getUnReadCount checks for a missing entity or an
 * empty token first, and it returns an error Observable instead of calling the service.
 */
package com.lorbedor.data.repository.passport.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.passport.IPassportService;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.dalteza.utils.DateUtil;

import javax.inject.Inject;

import rx.Observable;

public class PassportRepositoryImpl implements IPassportRepository {

    /**
     * Source of the IPassportService proxy; getProxyService asks it again on every call.
     */
    ApiServiceProxy mApiServiceProxy;

    /**
     * Supplies the token at call time; every method except getUnReadCount dereferences it without
     * a null check.
     */
    GlobalEntity mGlobalEntity;

    /**
     * Dagger builds this object through PassportRepositoryImpl_Factory, which passes each
     * provider's value here.
     */
    @Inject
    public PassportRepositoryImpl(ApiServiceProxy apiServiceProxy,
                                  GlobalEntity globalEntity){
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<Boolean> checkPassword(String password) {
        // Sends the password as the old password with null new and confirm values, so the shared
        // update call carries only the value to verify.
        return getProxyService().updatePassportPwd(
                getToken(),
                password,
                null,
                null);
    }

    @Override
    public Observable<Boolean> modifyPassword(String oldPassword, String password, String confirmPassword) {
        return getProxyService().updatePassportPwd(
                getToken(),
                oldPassword,
                password,
                confirmPassword);
    }

    @Override
    public Observable<Boolean> modifyAccount(String account, String code) {
        return getProxyService().updatePassportAccount(
                getToken(),
                account,
                code);
    }

    @Override
    public Observable<Boolean> sendCaptcha(String account) {
        return getProxyService().sendVerifyCode(
                getToken(),
                account);
    }

    @Override
    public Observable<Boolean> sendVerifyCode(String account, String ticket, String randstr, String captchatype) {
        // Unlike sendCaptcha, this forwards the captcha ticket, random string and captcha type
        // along with the account.
        return getProxyService().newSendVerifyCode(getToken(),
                account,
                ticket,
                randstr,
                captchatype);
    }

    @Override
    public Observable<Void> updatePersonalProfile(String avatarPath, String name, String company, String profession, String birthday, int gender) {
        // The service takes gender second and avatarPath last, which differs from this method's
        // order; swapping these arguments would send values to the wrong fields.
        return getProxyService().updatePassportDetail(
                getToken(),
                name,
                gender,
                company,
                profession,
                birthday,
                avatarPath
        );
    }

    @Override
    public Observable<Company.CompanyCard> getCompanyCard(String projectId) {
        return getProxyService().getUserCard(getToken(), projectId);
    }

    @Override
    public Observable<Void> updateCompanyCard(String companyId, String companyName, String department, String job, String jobNumber, String workLocation, String workPhone) {
        // workPhone and workLocation move ahead of job and jobNumber here to match the service's
        // order.
        return getProxyService().updateUserCard(
                getToken(),
                companyId,
                companyName,
                department,
                workPhone,
                workLocation,
                job,
                jobNumber
        );
    }

    @Override
    public Observable<UnReadCount> getUnReadCount() {
        // A null entity or an empty token, for example after sign-out, skips the request entirely.
        if (mGlobalEntity != null) {
            if (!TextUtils.isEmpty(getToken())) {
                // Sends the current time zone from DateUtil along with the token.
                return getProxyService().getUnReadCount(getToken(), DateUtil.getCurTimeZone());
            }
        }
        // This emits onError with an IllegalStateException when signed out or the token is empty.
        return Observable.error(new IllegalStateException("Not signed in"));
    }

    @Override
    public Observable<Void> selectPassportScale(int type) {
        return getProxyService().addPassportScale(getToken(), type);
    }

    @Override
    public Observable<Void> updatePassportSetting(int settingType, boolean settingValue) {
        return getProxyService().updatePassportSetting(getToken(), settingType, settingValue);
    }

    @Override
    public Observable<EmailVerfyData> getProjectEmailIsVerify() {
        return getProxyService().getProjectEmailIsVerify(getToken());
    }

    @Override
    public Observable<Boolean> sendProjectBindEmail() {
        return getProxyService().sendProjectBindEmail(getToken());
    }

    @Override
    public Observable<Boolean> sendProjectBindEmail(String geetVal, String geetChallenge, String geetValidate) {
        // This overload adds the three geet verification values to the bind-email call.
        return getProxyService().sendProjectBindEmail(getToken(), geetVal, geetChallenge, geetValidate);
    }

    @Override
    public Observable<Boolean> editSignImage(int type, String imageUrl) {
        return getProxyService().editSignImage(getToken(), type, imageUrl);
    }

    @Override
    public Observable<SignImage> getSignImage() {
        return getProxyService().getSignImage(
                getToken());
    }

    @Override
    public Observable<Integer> checkCanDeleteAccount() {
        return getProxyService().checkCanDeleteAccount(getToken());
    }

    /**
     * Throws NullPointerException if mGlobalEntity is null; getUnReadCount is the only caller that
     * guards against this.
     */
    private String getToken(){
        return mGlobalEntity.getToken();
    }

    private IPassportService getProxyService(){
        return mApiServiceProxy.getProxy(IPassportService.class);
    }
}
