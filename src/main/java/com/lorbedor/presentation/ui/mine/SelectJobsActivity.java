/*
 * Shows a load-more list of company jobs for one project and reports the user's pick over
 * MDEventBus. initInjector fills mPresenter through the Dagger component and mProjectId from the
 * launching intent through Bundler. onBeforeLoadData hands that id to the presenter. A header row
 * posts a SelectJobEvent carrying null, a job row posts that job's data, and both paths finish the
 * activity.
 */
package com.lorbedor.presentation.ui.mine;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.company.vm.CompanyJobVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.mine.adapter.SelectJobsAdapterItem;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.SelectJobEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISelectJobsPresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectJobsView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectJobsActivity extends BaseLoadMoreActivity<CompanyJobVM> implements ISelectJobsView {

	@Inject
	ISelectJobsPresenter mPresenter;

	/**
	 * Package-private so the bundler's Parser.into can assign it; it stays null when the intent
	 * carried no project id.
	 */
	String mProjectId;

	@Override
	protected void onBeforeLoadData() {
		// The id passed here may be null if the caller never supplied one.
		mPresenter.setProjectId(mProjectId);
	}

	@Override
	protected void setView() {
		super.setView();
		setTitle(R.string.select_job);
		mAdapter.setOnItemClickListener(new OnItemClickListener<CompanyJobVM>() {
			@Override
			public void onItemClick(CompanyJobVM companyJobVM, int position) {
				// position is shifted by one because of the header view
				MDEventBus.getBus().post(new SelectJobEvent(mList.get(position - 1).getData()));
				finish();
			}
		});
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_select_job_header, null);
		RxViewUtil.clicks(layout).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				// Posting null instead of a job lets listeners tell a header tap apart from a row
				// tap.
				MDEventBus.getBus().post(new SelectJobEvent(null));
				finish();
			}
		});
		// This header takes adapter position 0, which is why the row click handler subtracts one.
		mAdapter.addHeaderView(layout);
	}

	@Override
	public BaseAdapterItem createItem(int viewType) {
		return new SelectJobsAdapterItem();
	}

	@Override
	protected void initInjector() {
		DaggerMineComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
		// Runs after the Dagger injection and copies the intent extras into mProjectId.
		Bundler.inject(this);
	}

	@Override
	protected IPresenter bindLoadMorePresenter() {
		// The load-more base class drives its loading through this presenter.
		return mPresenter;
	}
}
