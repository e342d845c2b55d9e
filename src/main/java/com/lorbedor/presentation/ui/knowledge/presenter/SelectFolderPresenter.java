/*
 * Loads the local companies for the folder chooser through getCompaniesWithMine, passing the
 * share_with_friend string. It stores them after mineWithEmptyId and tells the view to read them
 * through getLocalCompaniesData. mineWithEmptyId is package-private so the file chooser's
 * presenter prepares its list the same way.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the local companies, with the personal entry (keyed by an empty id, as in the knowledge
 * centre) last, and hands them to the folder chooser.
 */
public class SelectFolderPresenter<T extends ISelectFolderView> extends BasePresenter<T> implements ISelectFolderPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;
    /**
     * Starts empty. The view gets this same list back on each call, not a copy.
     */
    private List<Company> mCompanies = new ArrayList<>();

    public SelectFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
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
                        mCompanies = mineWithEmptyId(companies);
                        mView.loadCompanies();
                    }
                });
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }

    /**
     * The personal entry's marker id becomes "", which the folder lists read as the personal root.
     */
    static List<Company> mineWithEmptyId(List<Company> companies) {
        // A null input yields an empty list; the input order is kept.
        List<Company> result = new ArrayList<>();
        if (companies == null) return result;
        for (Company company : companies) {
            // The Company objects are changed in place, so any other holder of the caller's list
            // sees the empty id too.
            if (TextUtils.equals(company.companyId, Company.MY_FRIEND_COMPANY)) {
                company.companyId = "";
            }
            // Every company is kept, rewritten or not. Example: ids [c1, MY_FRIEND_COMPANY] become
            // [c1, ""].
            result.add(company);
        }
        return result;
    }
}
