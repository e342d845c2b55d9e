/*
 * Phone-number helpers built on a country-code list. The list is read from the CountryCode.json
 * asset, where the "data" field holds a JSON array that Gson maps to CountryCode objects. The list
 * is then used to find the country whose "+code" starts a phone string and to strip that prefix.
 * When nothing matches, China with code 86 is the fallback. Validation is separate and is handed
 * to libphonenumber using a numeric country code and national number.
 */
package com.lorbedor.presentation.util.other;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.lorbedor.data.model.local.register.CountryCode;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumUtils {

    /**
     * 读取Json实例
     *
     * @param context
     * @return ArrayList<CountryCode>
     */
    public static ArrayList<CountryCode> getCountryCodes(Context context) {
        ArrayList<CountryCode> list = new ArrayList();
        String temp = FileUtil.getJsonFromAsset(context, "CountryCode.json");
        JSONObject object1;
        try {
            // Malformed JSON or a missing "data" key raises JSONException, which is caught, and
            // the empty list made above is returned.
            object1 = new JSONObject(temp);
            String data = object1.getString("data");
            list = new Gson().fromJson(data, new TypeToken<List<CountryCode>>() {
            }.getType());

            return list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 从带有国家区号的手机号中 获取手机号
     *
     * @param list
     * @param phone
     * @return phone
     */
    public static String getPhoneFromCountryCodePhone(ArrayList<CountryCode> list, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        } else if (!phone.startsWith("+")) {
            return phone;
        } else {
            CountryCode countryCode = getCountryByPhone(list, phone);
            // This uses replace, not a prefix cut, so every occurrence of "+code" is removed.
            // "+8613800000000" with code 86 gives "13800000000". With no matching entry the
            // default 86 is used, so "+999123" comes back unchanged.
            return phone.replace("+" + countryCode.code, "").trim();
        }
    }

    /**
     * 根据带有国家区号的手机号 获取国家信息
     *
     * @param list
     * @param phone
     * @return countryCode
     */
    public static CountryCode getCountryByPhone(ArrayList<CountryCode> list, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return getDefaultCountry();
        }
        // The first entry in list order wins. Because codes are compared as string prefixes, code
        // 1 also matches "+12…", so the order of entries decides between codes that are prefixes
        // of one another.
        for (CountryCode c : list) {
            if (phone.startsWith("+" + c.code)) {
                return c;
            }
        }
        return getDefaultCountry();
    }

    public static CountryCode getDefaultCountry() {
        // A new object is built on each call, so a caller may change it without affecting other
        // callers.
        CountryCode countryCode = new CountryCode();
        countryCode.code = 86;
        countryCode.zh = "中国";
        countryCode.en = "China";
        return countryCode;
    }

    public static boolean isCorrectPhoneNumber(String countryCode, String phoneNumber) {

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Phonenumber.PhoneNumber phoneNumberParse = new Phonenumber.PhoneNumber();
        int nationalCoder;
        long nationalNumber;
        try {
            // Both values must parse as plain integers. Spaces, dashes or an empty string throw,
            // and the method then returns false.
            nationalCoder = Integer.parseInt(countryCode);
            nationalNumber = Long.parseLong(phoneNumber);
            phoneNumberParse.setCountryCode(nationalCoder);
            phoneNumberParse.setNationalNumber(nationalNumber);
        } catch (Exception e) {
            return false;
        }
        // libphonenumber checks the national number's length and leading digits against its
        // metadata for that country code.
        return phoneUtil.isValidNumber(phoneNumberParse);
    }
}
