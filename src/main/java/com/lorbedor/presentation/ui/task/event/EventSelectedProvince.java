/*
 * Carries a selected ProvinceCity, optionally tagged with a source class and id that receivers
 * compare through check.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.ProvinceCity;

public class EventSelectedProvince {

    public ProvinceCity mProvinceCity;
    public Class mClass;
    public String mId;

    /**
     * Sets only the province; mClass and mId stay null, so calling check on this instance would
     * throw on mClass.equals.
     */
    public EventSelectedProvince(ProvinceCity provinceBean) {
        if (provinceBean != null) {
            this.mProvinceCity = provinceBean;
        }
    }

    public EventSelectedProvince(ProvinceCity provinceBean, Class clazz, String id) {
        this.mProvinceCity = provinceBean;
        this.mClass = clazz;
        this.mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }

}
