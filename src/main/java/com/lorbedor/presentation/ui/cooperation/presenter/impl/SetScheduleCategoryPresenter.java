/*
 * Builds the schedule category list for a settings screen and marks which categories are selected.
 * The two built-in categories, work and task, are created by initDefaultCategories, which must run
 * before getCustomCategories, or nulls would be inserted at the head of the list.
 * getCustomCategories puts work at index 0 and task at index 1 ahead of the custom categories.
 * Selection then comes from the "Set_schedule_category" preference. The first time, every category
 * is selected and saved. After that, only categories whose id appears in the saved list are
 * selected. If loading fails, the same logic runs on the two built-ins alone.
 */
package com.lorbedor.presentation.ui.cooperation.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.view.ISetScheduleCategoryView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SetScheduleCategoryPresenter<T extends ISetScheduleCategoryView> extends BasePresenter<T> implements ISetScheduleCategoryPresenter {

    private final ScheduleViewData mScheduleViewData;
    /**
     * Built-in categories held across calls, so the same instances are prepended each time and
     * their selected flags carry over between calls.
     */
    private ScheduleCategoryVM mWorkCategory;
    private ScheduleCategoryVM mTaskCategory;

    public SetScheduleCategoryPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void initDefaultCategories() {
        mTaskCategory = ScheduleCategoryVM.createTaskCategory();
        mWorkCategory = ScheduleCategoryVM.createWorkCategory();
    }

    @Override
    public void getCustomCategories() {
        mScheduleViewData.getCustomCategories().
                compose(RxUtil.common(mView)).
                subscribe(new Subscriber<List<ScheduleCategoryVM>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed load still renders a list, falling back to just the two built-in
                    // categories.
                    @Override
                    public void onError(Throwable e) {
                        ArrayList<ScheduleCategoryVM> categoryVMs = new ArrayList<>();
                        categoryVMs.add(0, mWorkCategory);
                        categoryVMs.add(1, mTaskCategory);
                        // No saved key means this is the first visit: every category is selected,
                        // and the ids are persisted so later reads find the key.
                        if (!util().preferenceManager().uContains("Set_schedule_category")) {
                            StringBuilder builder = new StringBuilder();
                            for (ScheduleCategoryVM model : categoryVMs) {
                                model.setSelected(true);
                                ScheduleCategory scheduleCategory = model.getData();
                                // Each id is followed by "|", so ids x and y are stored as "x|y|";
                                // readers split on "|", which drops the trailing empty piece.
                                builder.append(scheduleCategory.categoryId).append("|");
                            }
                            util().preferenceManager().uPut("Set_schedule_category", builder.toString());
                        } else {
                            String defaultCategory = util().preferenceManager().uGet("Set_schedule_category", "");
                            if (!TextUtils.isEmpty(defaultCategory)) {
                                // Checks each category against every saved id; unmatched
                                // categories keep their current selected flag rather than being
                                // cleared.
                                String[] scheduleIds = defaultCategory.split("\\|");
                                for (ScheduleCategoryVM model : categoryVMs) {
                                    for (String id : scheduleIds) {
                                        ScheduleCategory scheduleCategory = model.getData();
                                        if (scheduleCategory.categoryId.equals(id)) {
                                            model.setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                        mView.renderCategories(categoryVMs);
                    }

                    @Override
                    public void onNext(List<ScheduleCategoryVM> models) {
                        // Null results are replaced with an empty list so the built-ins can still
                        // be added and shown.
                        if(models == null){
                            models = new ArrayList<>();
                        }
                        // Fixed order: work first, then task, then the loaded custom categories in
                        // the order they arrived.
                        models.add(0, mWorkCategory);
                        models.add(1, mTaskCategory);
                        if (!util().preferenceManager().uContains("Set_schedule_category")) {
                            StringBuilder builder = new StringBuilder();
                            for (ScheduleCategoryVM model : models) {
                                model.setSelected(true);
                                ScheduleCategory scheduleCategory = model.getData();
                                builder.append(scheduleCategory.categoryId).append("|");
                            }
                            // Saves every id, custom ones included, so the schedule card filters
                            // on all of them until the user changes the selection.
                            util().preferenceManager().uPut("Set_schedule_category", builder.toString());
                        } else {
                            String defaultCategory = util().preferenceManager().uGet("Set_schedule_category", "");
                            if (!TextUtils.isEmpty(defaultCategory)) {
                                String[] scheduleIds = defaultCategory.split("\\|");
                                for (ScheduleCategoryVM model : models) {
                                    for (String id : scheduleIds) {
                                        ScheduleCategory scheduleCategory = model.getData();
                                        if (scheduleCategory.categoryId.equals(id)) {
                                            model.setSelected(true);
                                        }
                                    }
                                }
                            }
                        }
                        // Rendered after the selection flags are set, so the view shows the
                        // checked state directly.
                        mView.renderCategories(models);
                    }
                });
    }
}
