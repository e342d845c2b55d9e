/*
 * Loads the local companies for the file chooser through getCompaniesWithMine, passing the
 * share_with_friend string. It stores them after SelectFolderPresenter.mineWithEmptyId has
 * rewritten the personal entry's id, then tells the view to read them.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the local companies, with the personal entry last, for the file chooser.
 */
public class SelectFilePresenter<T extends ISelectFileView> extends BasePresenter<T> implements ISelectFilePresenter {

    private CompanyViewData mCompanyViewData;
    /**
     * Empty until the first answer. getLocalCompaniesData returns this same list, not a copy.
     */
    private List<Company> mCompanies = new ArrayList<>();

    public SelectFilePresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompaniesFromDb() {
        mCompanyViewData.getCompaniesWithMine(getString(R.string.share_with_friend))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // The personal entry's id becomes "" here, the value rootsAsNodes reads as
                        // a request for the personal share folders.
                        mCompanies = SelectFolderPresenter.mineWithEmptyId(companies);
                        mView.loadCompanies();
                    }
                });
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }
}
