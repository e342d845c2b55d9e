/*
 * Carries a chosen ProvinceCity, optionally addressed by a source class and an id that check
 * matches.
 */
package com.lorbedor.presentation.ui.task.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.task.ProvinceCity;

public class EventSelectedArea {

    public ProvinceCity mProvinceCity;
    public Class mClass;
    public String mId;

    /**
     * A null argument leaves mProvinceCity null, and class and id stay null as well, so check
     * needs an instance built with the three-argument constructor.
     */
    public EventSelectedArea(ProvinceCity projectArea) {
        if (projectArea != null) {
            this.mProvinceCity = projectArea;
        }
    }

    public EventSelectedArea(ProvinceCity projectArea, Class clazz, String id) {
        this.mProvinceCity = projectArea;
        this.mClass = clazz;
        this.mId = id;
    }

    public boolean check(Class clazz, String id) {
        return mClass.equals(clazz) && TextUtils.equals(mId, id);
    }
}
