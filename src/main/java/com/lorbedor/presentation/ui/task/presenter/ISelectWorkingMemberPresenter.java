/*
 * Declares a presenter that fetches members working with the current user, optionally including
 * subordinates within a company, and exposes a TeamWorkMemberCollection.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.TeamWorkMemberCollection;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectWorkingMemberPresenter extends IPresenter {


    void getWorkingWithMe();

    void getWorkingWithMeAndSubordinate(String companyId);

    TeamWorkMemberCollection getResponse();

}
