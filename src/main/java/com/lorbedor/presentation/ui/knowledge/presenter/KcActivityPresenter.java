/*
 * Loads the user's companies and each company's root knowledge folders for a two-level list of
 * groups and their children. getCompaniesFromNet fills mCompanies and expandableData in the same
 * order with one empty group per company, and resets childLoaded. getRootList then fills one
 * group's children by company id and marks that group's index as loaded. The two must agree:
 * getRootList indexes childLoaded by position and keys the map by companyId, so it needs a prior
 * company load and the id and index of the same entry. When one or two entries come back, a root
 * list is fetched right away and a flag is set for the view to read.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import android.text.TextUtils;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKcHomeView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class KcActivityPresenter<T extends IKcHomeView> extends BasePresenter<T> implements IKcActivityPresenter {

    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;

    private static final String TAG = "KcActivityPresenter";
    private boolean mOnlyMine = false;
    private boolean mHasOneCompany = false;

    /**
     * Keyed by company id in the order of mCompanies, so iterating the keys follows the list and a
     * list position maps to a key; each value is that group's root folders, empty until loaded.
     */
    private LinkedHashMap<String, List<ShareFolder>> expandableData = new LinkedHashMap<>();
    private List<Company> mCompanies = new ArrayList<>();

    /**
     * One flag per entry of mCompanies, true once that group's root list has arrived; null until
     * the first company load.
     */
    private Boolean[] childLoaded;

    @Inject
    public KcActivityPresenter(KnowledgeViewData mKnowledgeViewData, CompanyViewData mCompanyViewData) {
        this.mKnowledgeViewData = mKnowledgeViewData;
        this.mCompanyViewData = mCompanyViewData;
    }

    @Override
    public void getCompaniesFromNet(boolean showMyCompany, String myCompanyName) {
        // A null or empty name falls back to the share_with_friend string resource before it is
        // passed to the source.
        if(TextUtils.isEmpty(myCompanyName)) {
            myCompanyName = util().res().getString(com.lorbedor.R.string.share_with_friend);
        }
        Observable<List<Company>> observable;
        // With showMyCompany the source is asked for the list that includes the personal entry
        // under myCompanyName; otherwise the plain company list is used.
        if(showMyCompany) {
            observable = mCompanyViewData.getCompaniesWithMine(myCompanyName);
        }else {
            observable = mCompanyViewData.getCompanies();
        }
        observable.compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>(){
                    @Override
                    public void onNext(List<Company> companies) {
                        // Replaces rather than appends, so repeated loads do not duplicate
                        // companies; the map is cleared too, so no keys from an earlier load
                        // stay in it.
                        mCompanies.clear();
                        expandableData.clear();
                        mCompanies.addAll(companies);
                        // The personal entry (added last to the list) leads the groups, so that
                        // with one company that company is group 1.
                        for (int i = 1; i < mCompanies.size(); i++) {
                            // Example: for [A, B, mine], A and B do not match at i=1 and i=2 is
                            // the match, which is removed and inserted at 0, giving [mine, A, B];
                            // starting at 1 leaves an entry already at 0 in place.
                            if (TextUtils.equals(mCompanies.get(i).companyId, "project_mine")) {
                                mCompanies.add(0, mCompanies.remove(i));
                            }
                        }

                        for(Company company : mCompanies){
                            String companyId = company.companyId;
                            // the personal entry is keyed by an empty id
                            if(TextUtils.equals(companyId, "project_mine")) {
                                companyId = "";
                                // The Company object itself is rewritten, so later uses of its id,
                                // such as the getRootList calls below, pass the empty string and
                                // match the map key.
                                company.companyId = companyId;
                            }
                            // put replaces an existing key, so two companies with the same id
                            // share one group key while the list keeps both.
                            expandableData.put(companyId, new ArrayList<ShareFolder>());
                        }

                        // Boxed Booleans start as null, so each one is set to false explicitly;
                        // the array length matches mCompanies, so list positions index it
                        // directly.
                        childLoaded = new Boolean[mCompanies.size()];
                        for(int i=0; i<mCompanies.size(); i++){
                            childLoaded[i] = false;
                        }

                        // With two entries, index 1 is loaded at once and mHasOneCompany is set;
                        // after the reorder, index 0 holds the personal entry whenever one was
                        // present.
                        if(mCompanies.size()==2){
                            getRootList(mCompanies.get(1).companyId, 1);
                            mHasOneCompany = true;
                        }

                        // A single entry has its group at index 0 loaded at once, and mOnlyMine is
                        // set.
                        if(mCompanies.size() == 1){
                            mOnlyMine = true;
                            getRootList(mCompanies.get(0).companyId, 0);
                        }
                        //noinspection unchecked
                        mView.loadCompanies();
                    }
                });
    }

    //获取某一组的知识根节点
    @Override
    public void getRootList(final String companyId, final int position) {
        // The result replaces the list stored under companyId, so companyId must be the key used
        // in expandableData, which for the personal entry is the empty string.
        mKnowledgeViewData.getRootList(companyId)
                .compose(RxUtil.<List<ShareFolder>>applyAsySchedulers())
                .compose(RxUtil.<List<ShareFolder>>loadingView(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<ShareFolder>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<ShareFolder> list) {
                        // This needs a prior company load, and position must lie within the array,
                        // or the assignment throws.
                        childLoaded[position] = true;
                        // An empty result gets one ShareFolder whose root_id is empty_flag, so a
                        // loaded group is never empty in the map, unlike a group not yet loaded;
                        // the marker is added to the emitted list, so that list must be mutable.
                        if(list.size() == 0) {
                            ShareFolder emptyFlag = new ShareFolder();
                            emptyFlag.root_id = "empty_flag";
                            list.add(emptyFlag);
                        }
                        expandableData.put(companyId, list);
                        //noinspection unchecked
                        mView.refresh();
                    }
                });
    }

    @Override
    public Boolean[] getChildLoaded() {
        return childLoaded;
    }

    @Override
    public LinkedHashMap<String, List<ShareFolder>> getExpandableData() {
        return expandableData;
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }

    @Override
    public void starShareFolder(String rootId, final boolean star, final int groupPosition, final int childPosition) {
        // rootId and star go to the request; groupPosition and childPosition are not sent and are
        // handed back unchanged to handleStarActionSuccess once the request succeeds.
        mKnowledgeViewData.starRootNode(rootId, star).compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .compose(RxUtil.<Void>loadingView(mView))
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        //noinspection unchecked
                        mView.handleStarActionSuccess(groupPosition, childPosition, star);
                    }
                });
    }

    @Override
    public boolean getOnlyMine() {
        return mOnlyMine;
    }

    @Override
    public boolean getHasOneCompany() {
        return mHasOneCompany;
    }

}
