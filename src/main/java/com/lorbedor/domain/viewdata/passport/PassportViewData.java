/*
 * Exposes account, profile and company-card operations as one-line calls to IPassportRepository,
 * with no state beyond the injected repository. Each method returns the repository's Observable
 * without adding operators. Error handling and the moment the work runs therefore depend on the
 * repository and on the subscriber.
 */
package com.lorbedor.domain.viewdata.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import rx.Observable;

public class PassportViewData extends BaseViewData<Void> {

    private IPassportRepository mPassportRepository;

    /**
     * PassportViewData_Factory calls this with the repository from its provider and then runs
     * member injection.
     */
    @Inject
    public PassportViewData(IPassportRepository repository) {
        mPassportRepository = repository;
    }

    public Observable<Boolean> checkPassword(String password) {
        return mPassportRepository.checkPassword(password);
    }

    public Observable<Boolean> modifyPassword(String oldPassword, String newPassword, String confirmPassword) {
        return mPassportRepository.modifyPassword(oldPassword, newPassword, confirmPassword);
    }

    public Observable<Boolean> modifyAccount(String account, String captcha) {
        return mPassportRepository.modifyAccount(account, captcha);
    }

    public Observable<Boolean> sendCaptcha(String account) {
        return mPassportRepository.sendCaptcha(account);
    }

    /**
     * Routes to sendVerifyCode, passing ticket, randStr and captchaType along with the account.
     */
    public Observable<Boolean> sendNewCaptcha(String account, String ticket, String randStr, String captchaType){
        return mPassportRepository.sendVerifyCode(account, ticket, randStr, captchaType);
    }

    public Observable<Void> updatePersonalProfile(String avatarUrl, String name, String company, String profession, String birthday, int gender) {
        return mPassportRepository.updatePersonalProfile(avatarUrl, name, company, profession, birthday, gender);
    }

    public Observable<Company.CompanyCard> getCompanyCard(String companyId) {
        return mPassportRepository.getCompanyCard(companyId);
    }

    public Observable<Void> updateCompanyCard(String companyId, String companyName, String job, String jobNumber, String workLocation, String workPhone) {
        // Fills the repository's third argument, between companyName and job, with null. Callers
        // of this method cannot set it.
        return mPassportRepository.updateCompanyCard(companyId, companyName, null, job, jobNumber, workLocation, workPhone);
    }

    public  Observable<Void> selectPassportScale(int scaleType) {
        return mPassportRepository.selectPassportScale(scaleType);
    }

    public Observable<Void> updatePassportSetting(int type, boolean enable) {
        return mPassportRepository.updatePassportSetting(type, enable);
    }

    public Observable<EmailVerfyData> getProjectEmailIsVerify(){
        return mPassportRepository.getProjectEmailIsVerify();
    }

    public Observable<Boolean> sendProjectBindEmail(){
        return mPassportRepository.sendProjectBindEmail();
    }

    public Observable<Boolean> newSendProjectBindEmail(String ticket,String randStr,String captchaType){
        // Calls the three-argument overload of sendProjectBindEmail, while sendProjectBindEmail
        // above uses the no-argument one.
        return mPassportRepository.sendProjectBindEmail(ticket, randStr, captchaType);
    }

    public Observable<Boolean> editSignImage(int bucket, String key) {
        return mPassportRepository.editSignImage(bucket, key);
    }

    public Observable<SignImage> getSignImage() {
        return mPassportRepository.getSignImage();
    }

    public Observable<Integer> checkCanDeleteAccount() {
        // Returns the repository's Integer result unchanged; its values are not interpreted here.
        return mPassportRepository.checkCanDeleteAccount();
    }
}
