/*
 * Contract for a presenter that lists share folders grouped by company. It loads companies locally
 * or from the network and pages root folders per company. The grouped data is exposed as an
 * insertion-ordered map with a matching array of loaded flags. Folders are starred by group and
 * child position.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.LinkedHashMap;
import java.util.List;

public abstract interface IKcActivityPresenter extends IPresenter {
    boolean getOnlyMine();

    void getCompaniesFromNet(boolean getCompaniesFromNet, String companyId);

    List<Company> getLocalCompaniesData();

    boolean getHasOneCompany();

    void getRootList(String companyId, int pageIndex);



    LinkedHashMap<String, List<ShareFolder>> getExpandableData();

    Boolean[] getChildLoaded();

    void starShareFolder(String isStar, boolean star, int pos, int gpos);
}
