/*
 * Asks the company source for the user's companies and tells the view through
 * showGroupCreateDialog whether any exist. The list becomes one boolean, true only for a non-null,
 * non-empty list. The result then passes through the shared lifecycle binding and scheduler
 * helpers before it reaches the view.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.view.IAllPostView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AllPostPresenter<T extends IAllPostView> extends BasePresenter<T> implements IAllPostPresenter {

	CompanyViewData mCompanyViewData;

	public AllPostPresenter(CompanyViewData companyViewData) {
		this.mCompanyViewData = companyViewData;
	}

	@Override
	public void getHasProject() {
		mCompanyViewData.getCompanies().flatMap(new Func1<List<Company>, Observable<Boolean>>() {
			@Override
			public Observable<Boolean> call(List<Company> companies) {
				return Observable.just(companies != null && companies.size() > 0);
			}
		}).onErrorReturn(new Func1<Throwable, Boolean>() {
			@Override
			public Boolean call(Throwable throwable) {
				// A failed company lookup becomes false, so the view is told there are no
				// companies instead of the stream ending in an error.
				return false;
			}
		}).compose(bindToDestroyEvent()).compose(RxUtil.applyAsySchedulers())
				.subscribe(new SimpleSubscriber<Boolean>(){
					@Override
					public void onNext(Boolean aBoolean) {
						mView.showGroupCreateDialog(aBoolean);
					}
				});
	}
}
