/*
 * Presenter contract that takes a company id to record whether a consultant is needed and to
 * invite a list of contacts as colleagues.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.List;

public interface ICreateCompanySuccessPresenter extends IPresenter {

    void needConsultant(String companyId, boolean isNeed);

    void inviteColleague(String companyId, List<Contact> contact);

}
