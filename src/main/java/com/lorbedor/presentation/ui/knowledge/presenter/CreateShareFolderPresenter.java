/*
 * Backs the create-share-folder screen. It turns the chosen members into a parameter string,
 * creates the folder through KnowledgeViewData, and passes the new ShareFolder to the view. It
 * also loads the company list, which includes a "mine" entry labelled by the share_with_friend
 * string, and picks the selected company from it. saveCompanyId and getLastCompanyId share one
 * preference key, and initCompanyData(Company) reads that key to suggest a company. Every
 * subscription is composed with bindToDestroyEvent, which ties it to the presenter's destroy
 * event.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.biz.CompanyBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ICreateShareFolderView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class CreateShareFolderPresenter<T extends ICreateShareFolderView> extends BasePresenter<T> implements ICreateShareFolderPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;

    public CreateShareFolderPresenter(KnowledgeViewData knowledgeViewData,
                                      CompanyViewData companyViewData) {
        mKnowledgeViewData = knowledgeViewData;
        mCompanyViewData = companyViewData;
    }

    @Override
    public void createShareFolder(final String name,
                                  final List<FolderMember> folderMembers,
                                  final String companyId,
                                  final String appId) {
        // The two flatMaps run in sequence: the member list is serialized first, and only the
        // resulting string reaches createShareFolder, so the view's onCreateSuccess sees a folder
        // only after both steps emit.
        Observable.just(folderMembers)
                .flatMap(new Func1<List<FolderMember>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<FolderMember> members) {
                        return mKnowledgeViewData.buildMemberJsonEntity(members);
                    }
                })
                .flatMap(new Func1<String, Observable<ShareFolder>>() {
                    @Override
                    public Observable<ShareFolder> call(String paramStr) {
                        // "project_mine" is the value saveCompanyId stores for an empty id, and
                        // here it becomes a null company id in the create request.
                        if (TextUtils.equals(companyId, "project_mine")) {
                            return mKnowledgeViewData.createShareFolder(name, paramStr, null, appId);
                        }
                        return mKnowledgeViewData.createShareFolder(name, paramStr, companyId, appId);
                    }
                })
                .compose(this.<ShareFolder>bindToDestroyEvent())
                .compose(RxUtil.<ShareFolder>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<ShareFolder>() {
                    @Override
                    public void onNext(ShareFolder shareFolder) {
                        mView.onCreateSuccess(shareFolder);
                    }
                });
    }

    @Override
    public void initCompanyData(final Company company) {
        // When a company is passed, it must be among the enabled companies in the loaded list;
        // otherwise the view shows invalid_net, finishes, and the method returns before any
        // suggestion is made.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.share_with_friend))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        if (null != company) {
                            Company enableCompany = CompanyBiz.getEnabledCompany(company, companies);
                            if (null != enableCompany) {
                                mView.updateSelectedCompany(enableCompany);
                            } else {
                                mView.showMsg(R.string.invalid_net);
                                mView.finishView();
                                return;
                            }
                        }
                        // This also runs after a valid passed company, so in that case the view
                        // gets two updateSelectedCompany calls, the suggested company last. The
                        // suggestion uses the passed company's id (null if none), the stored last
                        // id and the list.
                        Company suggestCompany = CompanyBiz.getSuggestCompany(null == company ? null : company.companyId, getLastCompanyId(), companies);
                        mView.updateSelectedCompany(suggestCompany);
                    }
                });
    }

    @Override
    public void initCompanyData(final String projectid) {
        // Unlike the Company overload, this one only checks the project id against the list and
        // never suggests a company; a null or empty id leaves the view untouched after loading.
        mCompanyViewData.getCompaniesWithMine(util().res().getString(R.string.share_with_friend))
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        if (!TextUtils.isEmpty(projectid)) {
                            Company enableCompany = CompanyBiz.getEnabledCompany(projectid, companies);
                            if (null != enableCompany) {
                                mView.updateSelectedCompany(enableCompany);
                            } else {
                                mView.showMsg(R.string.invalid_net);
                                mView.finishView();
                            }
                        }
                    }
                });
    }

    @Override
    public void saveCompanyId(String companyId) {
        // A null or empty id is stored as "project_mine", the same value createShareFolder maps to
        // a null company.
        if (TextUtils.isEmpty(companyId)) {
            companyId = "project_mine";
        }
        util().preferenceManager().uPut("last_create_share_folder_company_id", companyId);
    }

    @Override
    public String getLastCompanyId() {
        // Returns "" when no company id has been saved yet.
        return util().preferenceManager().uGet("last_create_share_folder_company_id", "");
    }
}
