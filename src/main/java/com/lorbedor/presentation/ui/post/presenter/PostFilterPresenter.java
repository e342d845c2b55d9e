/*
 * Feeds the post filter screen. It loads the ranges a user can pick from, adding an "all" entry to
 * the personal groups. It also turns a chosen start and end date into the label shown for the time
 * filter. Labels come from string resources and DateUtil formatting, and the range load follows
 * the usual lifecycle, scheduler and error helpers.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostGroup;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.domain.viewdata.post.vm.PostSelectableRangeVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;

import java.util.Calendar;

public class PostFilterPresenter extends BasePresenter<IPostFilterView> implements IPostFilterPresenter {

	private PostViewData mPostViewData;

	public PostFilterPresenter(PostViewData postViewData) {
		this.mPostViewData = postViewData;
	}

	@Override
	public void getSelectableRange() {
		mPostViewData.getSelectableRange()
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<PostSelectableRangeVM>() {
					@Override
					public void onNext(PostSelectableRangeVM postSelectableRangeVM) {
						// The extra entry is backed by an empty PostGroup and marked
						// isPersonalAll. It is appended at the end of the personal list before the
						// view sees the range.
						PostGroupVM postGroupVM = new PostGroupVM();
						postGroupVM.setData(new PostGroup());
						postGroupVM.setName(util().res().getString(R.string.all));
						postGroupVM.isPersonalAll = true;
						postSelectableRangeVM.getPersonalPostGroupVMList().add(postGroupVM);

						mView.updateSelectView(postSelectableRangeVM);
					}
				});
	}

	@Override
	public void calculateFilterDateStr(Calendar startDate, Calendar endDate) {
		// The label depends on which bounds are set; if both are null, no branch assigns it and
		// the view receives null.
		String filterDateStr = null;
		IResUtil res = util().res();
		if (startDate != null) {
			if (endDate != null) {
				int sign = DateUtil.compareDay(startDate.getTime(), endDate.getTime());
				// A result of 0 from compareDay is handled as a single-day range, shown as today
				// or as that one date in yyyy-MM-dd.
				if (sign == 0) {
					if (DateUtil.isToday(startDate)) {
						filterDateStr = res.getString(R.string.today);
					} else {
						filterDateStr = DateUtil.getChinaDateStr(startDate.getTime(), "yyyy-MM-dd");
					}
				} else {
					// A range ending today reads as "since start". Otherwise both ends use the one
					// format that getPostDateFormat picks from the two dates, so the two labels
					// match.
					if (DateUtil.isToday(endDate)) {
						String startDateStr = DateUtil.getChinaDateStr(startDate.getTime(), DateUtil.getPostDateFormat(startDate, endDate));

						filterDateStr = res.getString(R.string.until_now_format, startDateStr);
					} else {
						String format = DateUtil.getPostDateFormat(startDate, endDate);
						String startDateStr = DateUtil.getChinaDateStr(startDate.getTime(), format);
						String endDateStr = DateUtil.getChinaDateStr(endDate.getTime(), format);

						filterDateStr = res.getString(R.string.day_to_day_format, startDateStr, endDateStr);
					}
				}
			} else {
				// With only a start date, today reads as today; any other day reads as "since"
				// that full yyyy-MM-dd date.
				if (DateUtil.isToday(startDate.getTime())) {
					filterDateStr = res.getString(R.string.today);
				} else {
					String startDateStr = DateUtil.getChinaDateStr(startDate.getTime(), "yyyy-MM-dd");

					filterDateStr = res.getString(R.string.until_now_format, startDateStr);
				}
			}
		} else {
			if (endDate != null) {
				if (DateUtil.isToday(endDate)) {
					filterDateStr = res.getString(R.string.before_today);
				} else {
					// With only an end date, the current moment stands in for the start when
					// choosing the format.
					String endDateStr = DateUtil.getChinaDateStr(endDate.getTime(), DateUtil.getPostDateFormat(Calendar.getInstance(), endDate));

					filterDateStr = res.getString(R.string.before_format, endDateStr);
				}
			}
		}

		mView.updateFilterTimeView(filterDateStr);
	}
}
