/*
 * Declares the account (passport) operations as RxJava 1 Observables: password and account
 * changes, sending verification codes, profile and company card updates, unread counts, scale and
 * setting updates, project email binding, signature images and an account deletion check. Two
 * nested annotation types group the int codes for the scale and setting values.
 */
package com.lorbedor.data.repository.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.worksheet.SignImage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import rx.Observable;

public interface IPassportRepository {

    Observable<Boolean> checkPassword(String password);

    /**
     * In PassportRepositoryImpl, checkPassword and modifyPassword reach the same service call;
     * checking leaves the new and confirm values null.
     */
    Observable<Boolean> modifyPassword(String oldPassword, String password, String confirmPassword);

    Observable<Boolean> modifyAccount(String account, String code);

    Observable<Boolean> sendCaptcha(String account);

    Observable<Boolean> sendVerifyCode(String account, String ticket, String randstr, String captchatype);

    Observable<Void> updatePersonalProfile(String avatarPath, String name, String company, String profession, String birthday, int gender);

    Observable<Company.CompanyCard> getCompanyCard(String projectId);

    Observable<Void> updateCompanyCard(String companyId, String companyName, String department, String job, String jobNumber, String workLocation, String workPhone);

    Observable<UnReadCount> getUnReadCount();

    Observable<Void> selectPassportScale(int type);

    Observable<Void> updatePassportSetting(int settingType, boolean available);

    Observable<EmailVerfyData> getProjectEmailIsVerify();

    Observable<Boolean> sendProjectBindEmail();

    Observable<Boolean> sendProjectBindEmail(String geetVal, String geetChallenge, String geetValidate);

    Observable<Boolean> editSignImage(int bucket, String key);

    Observable<SignImage> getSignImage();

    Observable<Integer> checkCanDeleteAccount();

    /**
     * SOURCE retention drops uses of this annotation at compile time, while the constants 1 to 3
     * stay available as plain int fields.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PassportScale {
        int Personal = 1;
        int Department = 2;
        int Company = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface SettingType {
        int PrivateMobile = 9;
        int PrivateEmail = 10;
    }
}
