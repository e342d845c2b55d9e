/*
 * Loads area data for a picker. loadProvice fetches the top-level province list, and loadAreaById
 * fetches the areas under one id. Both requests are composed the same way, with RxUtil.common, the
 * async schedulers, bindToDestroyEvent and the loading view, and both deliver through
 * setProvinceData.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectAreaView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;

public class SelectAreaPresenter<T extends ISelectAreaView> extends BasePresenter<T> implements ISelectAreaPresenter {

	private final TaskViewData mTaskViewData;

	public SelectAreaPresenter(TaskViewData taskViewData) {
		mTaskViewData = taskViewData;
	}

	@Override
	public void loadProvice() {
		mTaskViewData.getProvice()
										.compose(RxUtil.<ArrayList<ProvinceCity>>common(mView))
										.compose(RxUtil.<ArrayList<ProvinceCity>>applyAsySchedulers())
										.compose(this.<ArrayList<ProvinceCity>>bindToDestroyEvent())
										.compose(RxUtil.<ArrayList<ProvinceCity>>loadingView(mView))
										.subscribe(new SimpleSubscriber<ArrayList<ProvinceCity>>() {
											@Override
											public void onNext(ArrayList<ProvinceCity> provinceCities) {
												mView.setProvinceData(provinceCities);
											}
										});
	}

	@Override
	public void loadAreaById(String id) {
		mTaskViewData.getCityArea(id)
										.compose(RxUtil.<ArrayList<ProvinceCity>>common(mView))
										.compose(RxUtil.<ArrayList<ProvinceCity>>applyAsySchedulers())
										.compose(this.<ArrayList<ProvinceCity>>bindToDestroyEvent())
										.compose(RxUtil.<ArrayList<ProvinceCity>>loadingView(mView))
										.subscribe(new SimpleSubscriber<ArrayList<ProvinceCity>>() {
											@Override
											public void onNext(ArrayList<ProvinceCity> provinceCities) {
												// Child areas reuse the province callback, so the
												// presenter gives no sign of which level a delivered
												// list belongs to.
												mView.setProvinceData(provinceCities);
											}
										});
	}
}
