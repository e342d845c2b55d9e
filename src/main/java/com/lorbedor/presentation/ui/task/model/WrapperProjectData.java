/*
 * Tags one row of the project list with a WrapperType, its Company and a payload of whatever type
 * the row needs. The typed getters cast the payload without checking, so callers must use the
 * getter that matches what was stored or a ClassCastException follows.
 */
package com.lorbedor.presentation.ui.task.model;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.Project;
import com.lorbedor.data.model.net.task.ProjectFolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WrapperProjectData<T> {

    @Retention(RetentionPolicy.SOURCE)
    public @interface WrapperType {
        int ITEM_COMPANY = 1;
        int ITEM_PROJECT_FOLDER = 2;
        int ITEM_PROJECT = 3;
        int ITEM_MORE = 4;
        int ITEM_HIDE_PROJECT = 5;
        int ITEM_ARCHIVE_PROJECT = 6;
        int ITEM_UN_ATTACH_TASK = 7;
    }

    @WrapperType
    public int mWrapperType;
    public Company mCompany;
    private T mData;

    public WrapperProjectData(@WrapperType int wrapperType, Company company, T data) {
        mWrapperType = wrapperType;
        mCompany = company;
        mData = data;
    }

    public CompanyProjectData getCompanyProjectData() {
        return (CompanyProjectData) mData;
    }

    public ProjectFolder getProjectFolder() {
        return (ProjectFolder) mData;
    }

    public Project getProject() {
        return (Project) mData;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof WrapperProjectData) {
            WrapperProjectData wrap = (WrapperProjectData) obj;
            // Equality ignores the payload: two wrappers with the same company id and row type are
            // equal, e.g. two ITEM_PROJECT rows of one company. Both companies must be non-null,
            // or this throws.
            return TextUtils.equals(wrap.mCompany.companyId, mCompany.companyId) && wrap.mWrapperType == mWrapperType;
        }
        return false;
    }
}
