/*
 * Extends the starred task list contract with setters for the colleague, the company and a
 * subordinate flag that it works with.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;

public interface IColleagueTaskListPresenter extends IStarTaskListPresenter {
    void setColleague(Contact colleague);
    void setCompany(Company company);
    void setSubordinate(boolean subordinate);
}
