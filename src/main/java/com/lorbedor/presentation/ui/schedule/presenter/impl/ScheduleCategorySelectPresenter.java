/*
 * Drives a schedule-category picker that runs either as single choice, where one category is
 * picked, or as multiple choice, where the handlers refuse to uncheck the last checked item. The
 * init that takes the current selection must run first: it fixes the mode, builds the fixed work
 * and task models, and registers for bus events, which destroy unregisters. loadCustomCategories
 * fills the shared custom list and restores selection flags. The check and select handlers change
 * those flags and mirror them to the view, and finishSelectCategories posts the result.
 * Throughout, category id "1" is treated as work and "2" as task.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategorySelectPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategorySelectView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ScheduleCategorySelectPresenter extends BasePresenter<IScheduleCategorySelectView> implements IScheduleCategorySelectPresenter {

    private ScheduleViewData mScheduleViewData;

    /**
     * Custom categories from the server plus any added through change events; selection state
     * lives on these models, and showCustomCategory is always handed this same list.
     */
    private List<ScheduleCategoryVM> mCustomScheduleCategories = new ArrayList<>();
    /**
     * Fixed models for the built-in categories, created in init, so the other methods need init to
     * have run first.
     */
    private ScheduleCategoryVM mTaskCategory;
    private ScheduleCategoryVM mWorkCategory;
    private ArrayList<ScheduleCategoryVM> mSelectedCategoryVMs;
    /**
     * Non-null only in single-choice mode; whether it is null decides the branch taken in
     * loadCustomCategories and finishSelectCategories.
     */
    private ScheduleCategoryVM mSelectedCategoryVM;

    private boolean isMultiChoice;//多选
    /**
     * The most recently chosen item; receiveScheduleCategoryChange compares a deleted item against
     * it to decide whether work becomes the fallback pick.
     */
    private ScheduleCategoryVM mCurSelectedCategoryVM;

    private int mPageType;

    public ScheduleCategorySelectPresenter(ScheduleViewData scheduleViewData) {
        this.mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ArrayList<ScheduleCategoryVM> selectedCategoryVMs, ScheduleCategoryVM scheduleCategoryVM) {
        mSelectedCategoryVMs = selectedCategoryVMs;
        mSelectedCategoryVM = scheduleCategoryVM;

        // A null single selection means the screen runs in multiple-choice mode, and this flag
        // gates every check handler.
        isMultiChoice = scheduleCategoryVM == null;

        mTaskCategory = ScheduleCategoryVM.createTaskCategory();
        mWorkCategory = ScheduleCategoryVM.createWorkCategory();
        // Registration lets receiveScheduleCategoryChange see add, edit and delete events; destroy
        // unregisters to pair with it.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void init(int pageType) {
        mPageType = pageType;
    }

    /**
     * Replaces the custom list with the server result and restores selection flags before a single
     * updateUI call; a null result leaves both the list and the view as they were.
     */
    @Override
    public void loadCustomCategories() {
        mView.showLoading();
        mScheduleViewData.getCustomCategories()
                .compose(RxUtil.<List<ScheduleCategoryVM>>common(mView))
                .subscribe(new SimpleSubscriber<List<ScheduleCategoryVM>>() {
                    @Override
                    public void onNext(List<ScheduleCategoryVM> data) {
                        if (data != null) {
                            if (mCustomScheduleCategories == null) {
                                mCustomScheduleCategories = new ArrayList<>();
                            }
                            // Clearing and refilling in place keeps the field pointing at the same
                            // list object that earlier showCustomCategory calls received.
                            mCustomScheduleCategories.clear();
                            mCustomScheduleCategories.addAll(data);
                            // Single-choice mode marks just the passed category; multiple-choice
                            // mode restores the saved set below.
                            if (null != mSelectedCategoryVM) {
                                updateCategoriesSelectState(mSelectedCategoryVM);
                            } else {
                                // No saved set yet: every category starts checked and the set is
                                // saved as "1|2|" followed by each custom id and a separator, e.g.
                                // custom ids 7 and 9 give "1|2|7|9|".
                                if (!util().preferenceManager().uContains("Set_schedule_category")) {
                                    mWorkCategory.setSelected(true);
                                    mTaskCategory.setSelected(true);
                                    mView.selectTaskCategory();
                                    mView.selectWorkCategory();
                                    StringBuilder builder = new StringBuilder();
                                    builder.append("1").append("|").append("2").append("|");
                                    for (ScheduleCategoryVM vm : data) {
                                        vm.setSelected(true);
                                        builder.append(vm.getData().categoryId).append("|");
                                    }
                                    util().preferenceManager().uPut("Set_schedule_category", builder.toString());
                                } else {
                                    // Parsing mirrors that format: "1|7|" splits on the escaped
                                    // pipe into ["1","7"], because split drops the trailing empty
                                    // piece, which checks work and the custom category with id 7
                                    // while task stays unchecked.
                                    String string = util().preferenceManager().uGet("Set_schedule_category", "");
                                    if (!TextUtils.isEmpty(string)) {
                                        String[] ids = string.split("\\|");
                                        for (String id : ids) {
                                            if ("1".equals(id)) {
                                                mWorkCategory.setSelected(true);
                                            } else if ("2".equals(id)) {
                                                mTaskCategory.setSelected(true);
                                            }
                                        }
                                        // Ids "1" and "2" are skipped here, so a custom category
                                        // whose own id equals one of them is not checked by them.
                                        for (ScheduleCategoryVM vm : data) {
                                            for (String id : ids) {
                                                if (!"1".equals(id) && !"2".equals(id)
                                                        && vm.getData().categoryId.equals(id)) {
                                                    vm.setSelected(true);
                                                }
                                            }
                                        }
                                    } else {
                                        // An empty saved value, which finishSelectCategories
                                        // writes when nothing was chosen, falls back to everything
                                        // checked without rewriting the preference.
                                        mWorkCategory.setSelected(true);
                                        mTaskCategory.setSelected(true);
                                        mView.selectTaskCategory();
                                        mView.selectWorkCategory();
                                        for (ScheduleCategoryVM vm : data) {
                                            vm.setSelected(true);
                                        }
                                    }
                                }
                            }
                            // Pushes the work and task flags to the view and redraws the custom
                            // list, covering the branches above that set flags without touching
                            // the view.
                            updateUI();
                        }
                    }
                });
    }

    /**
     * Marks the one category matching the passed model and records it as current; custom matches
     * use indexOf and so depend on ScheduleCategoryVM.equals, and an unmatched custom model
     * selects nothing.
     */
    private void updateCategoriesSelectState(ScheduleCategoryVM selectedVM) {
        if (selectedVM != null) {
            if ("1".equals(selectedVM.getData().categoryId)) {
                mWorkCategory.setSelected(true);
                mCurSelectedCategoryVM = mWorkCategory;
            } else if ("2".equals(selectedVM.getData().categoryId)) {
                mTaskCategory.setSelected(true);
                mCurSelectedCategoryVM = mTaskCategory;
            } else if (mCustomScheduleCategories != null) {
                int index = mCustomScheduleCategories.indexOf(selectedVM);
                if (index > -1) {
                    mCustomScheduleCategories.get(index).setSelected(true);
                    mCurSelectedCategoryVM = mCustomScheduleCategories.get(index);
                }
            }
        }
    }

    /**
     * Applies an incoming set: null checks every custom category; otherwise work and task copy the
     * incoming model's flag, while a matched custom category is set checked whatever its incoming
     * flag.
     */
    private void updateAllCategoriesSelected(ArrayList<ScheduleCategoryVM> selectedVMs) {
        if (selectedVMs == null) {
            for (ScheduleCategoryVM vm : mCustomScheduleCategories) {
                vm.setSelected(true);
            }
        } else {
            for (ScheduleCategoryVM vm : selectedVMs) {
                if ("1".equals(vm.getData().categoryId)) {
                    mWorkCategory.setSelected(vm.isSelected());
                } else if ("2".equals(vm.getData().categoryId)) {
                    mTaskCategory.setSelected(vm.isSelected());
                } else {
                    int index = mCustomScheduleCategories.indexOf(vm);
                    if (index > -1) {
                        mCustomScheduleCategories.get(index).setSelected(true);
                    }
                }
            }
        }
    }

    /**
     * Syncs the two fixed checkboxes to their model flags, then redraws the custom rows from their
     * own flags.
     */
    private void updateUI() {
        if (mWorkCategory.isSelected()) {
            mView.selectWorkCategory();
        } else {
            mView.unSelectWorkCategory();
        }

        if (mTaskCategory.isSelected()) {
            mView.selectTaskCategory();
        } else {
            mView.unSelectTaskCategory();
        }
        mView.showCustomCategory(mCustomScheduleCategories);
    }

    @Override
    public void finishSelectCategories() {
        ScheduleSelectCategoryEvent event = new ScheduleSelectCategoryEvent();
        // Single choice returns the first checked item in the order work, task, then custom list
        // order; if none is checked it returns without posting and the screen stays open.
        if (null != mSelectedCategoryVM) {
            if (mWorkCategory.isSelected()) {
                event.mScheduleCategoryVM = mWorkCategory;
            } else if (mTaskCategory.isSelected()) {
                event.mScheduleCategoryVM = mTaskCategory;
            } else {
                for (ScheduleCategoryVM vm : mCustomScheduleCategories) {
                    if (vm.isSelected()) {
                        event.mScheduleCategoryVM = vm;
                        break;
                    }
                }
            }

            if (null == event.mScheduleCategoryVM) {
                return;
            }
            MDEventBus.getBus().post(event);
            mView.finishView();
        } else {
            // Multiple choice collects checked items in the order work, task, custom list and
            // saves their ids in the format loadCustomCategories parses. The card refresh is
            // posted before the emptiness check, so an empty choice still saves "" and refreshes
            // while the screen stays open with an error.
            event.mScheduleCategoryVMs = new ArrayList<>();

            if (mWorkCategory.isSelected()) {
                event.mScheduleCategoryVMs.add(mWorkCategory);
            }

            if (mTaskCategory.isSelected()) {
                event.mScheduleCategoryVMs.add(mTaskCategory);
            }

            for (ScheduleCategoryVM vm : mCustomScheduleCategories) {
                if (vm.isSelected()) {
                    event.mScheduleCategoryVMs.add(vm);
                }
            }
            ArrayList<String> list = new ArrayList<>();
            for (ScheduleCategoryVM vm : event.mScheduleCategoryVMs) {
                vm.setSelected(true);
                list.add(vm.getData().categoryId);
            }
            util().preferenceManager().uPut("Set_schedule_category", getStringFromIds(list));
            MDEventBus.getBus().post(new EventRefreshScheduleCard());
            if (event.mScheduleCategoryVMs.size() > 0) {
                MDEventBus.getBus().post(event);
                mView.finishView();
            } else {
                mView.showCategoryShouldSelectOneError();
            }
        }
    }

    /**
     * Joins ids with a trailing separator: ["1","7"] gives "1|7|", the format parsed in
     * loadCustomCategories.
     */
    private String getStringFromIds(List<String> ids) {
        StringBuilder builder = new StringBuilder();
        for (String id : ids) {
            builder.append(id).append("|");
        }
        return builder.toString();
    }

    @Override
    public void checkedWorkCategory(boolean checked) {
        // In multiple-choice mode unchecking is refused when at most one item is checked in total,
        // so this handler cannot leave the selection empty.
        if (!checked && isTheLastOneCheckedItem() && isMultiChoice) {
            mView.showCategoryShouldSelectOneError();
            return;
        }
        if (isMultiChoice) {
            mWorkCategory.setSelected(checked);
            if (checked) {
                mView.selectWorkCategory();
                mCurSelectedCategoryVM = mWorkCategory;
            } else {
                mView.unSelectWorkCategory();
            }
        } else {
            // Single choice reacts only to checking an unchecked work item, and unchecking is
            // ignored so the current pick remains. All flags are cleared first, and the custom
            // list is redrawn so its rows show as cleared.
            if (checked && !mWorkCategory.isSelected()) {
                unSelectAllCategories();
                mWorkCategory.setSelected(true);
                mView.selectWorkCategory();
                mCurSelectedCategoryVM = mWorkCategory;
                mView.unSelectTaskCategory();
                mView.showCustomCategory(mCustomScheduleCategories);
            }
        }
    }

    /**
     * Mirrors checkedWorkCategory with the roles of work and task swapped.
     */
    @Override
    public void checkedTaskCategory(boolean checked) {
        if (!checked && isTheLastOneCheckedItem() && isMultiChoice) {
            mView.showCategoryShouldSelectOneError();
            return;
        }

        if (isMultiChoice) {
            mTaskCategory.setSelected(checked);
            if (checked) {
                mView.selectTaskCategory();
                mCurSelectedCategoryVM = mTaskCategory;
            } else {
                mView.unSelectTaskCategory();
            }
        } else {
            if (checked && !mTaskCategory.isSelected()) {
                unSelectAllCategories();
                mTaskCategory.setSelected(true);
                mView.unSelectWorkCategory();
                mView.selectTaskCategory();
                mCurSelectedCategoryVM = mTaskCategory;
                mView.showCustomCategory(mCustomScheduleCategories);
            }
        }
    }

    @Override
    public void selectCustomCategory(int position) {
        // Out-of-range positions, including any position on an empty list, are ignored.
        if (position < 0 || position >= mCustomScheduleCategories.size()) {
            return;
        }

        ScheduleCategoryVM vm = mCustomScheduleCategories.get(position);
        if (isMultiChoice) {
            // Multiple choice toggles the row, and unchecking goes through the same last-item
            // guard as the fixed categories.
            if (vm.isSelected()) {
                // 现在处于选中状态 再去取消时一定要满足至少要有一项被选中
                if (isTheLastOneCheckedItem()) {
                    mView.showCategoryShouldSelectOneError();
                    return;
                }
                vm.setSelected(false);
                mView.unSelectCustomCategory(position);
            } else {
                vm.setSelected(true);
                mView.selectCustomCategory(position);
            }
        } else {
            // Single choice clears every model flag and the work and task checkboxes before
            // marking this row, even when it was already the pick.
            unSelectAllCategories();
            mView.unSelectWorkCategory();
            mView.unSelectTaskCategory();
            vm.setSelected(true);
            mCurSelectedCategoryVM = vm;
            mView.selectCustomCategory(position);
        }
    }

    @Override
    public void deleteCustomCategory(final int position) {
        // Out-of-range positions are ignored; otherwise the category is deleted on the server and,
        // on success, a delete event (handleType 2) is posted that this presenter also receives
        // through its bus registration.
        if (position < 0 || position >= mCustomScheduleCategories.size()) {
            return;
        }
        mView.showLoading();
        final ScheduleCategoryVM scheduleCategoryVM = mCustomScheduleCategories.get(position);
        // The position is captured before the async delete; onNext removes that same model once
        // the delete event has been handled.
        mScheduleViewData.deleteCategory(mCustomScheduleCategories.get(position).getData().categoryId)
                .compose(RxUtil.<Void>common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        ScheduleCategoryChangeEvent event = new ScheduleCategoryChangeEvent();
                        event.scheduleCategoryVm = scheduleCategoryVM;
                        event.handleType = 2;
                        MDEventBus.getBus().post(event);
                        mCustomScheduleCategories.remove(scheduleCategoryVM);
                        mView.showCustomCategory(mCustomScheduleCategories);
                    }
                });
    }

    /**
     * Clears model flags only; callers update the view themselves.
     */
    private void unSelectAllCategories() {

        mWorkCategory.setSelected(false);
        mTaskCategory.setSelected(false);
        for (ScheduleCategoryVM scheduleCategoryVM : mCustomScheduleCategories) {
            scheduleCategoryVM.setSelected(false);
        }
    }

    /**
     * Counts checked items across work, task and the custom list and returns true for zero or one.
     * Example: with only work checked the count is 1, so unchecking work is refused.
     */
    private boolean isTheLastOneCheckedItem() {
        int checkdCount = 0;
        if (mTaskCategory.isSelected()) {
            checkdCount++;
        }

        if (mWorkCategory.isSelected()) {
            checkdCount++;
        }

        for (ScheduleCategoryVM vm : mCustomScheduleCategories) {
            if (vm.isSelected()) {
                checkdCount++;
            }
        }

        if (checkdCount <= 1) {
            return true;
        }

        return false;
    }

    /**
     * Handles category changes from the bus by handleType: 0 adds a clone, 2 removes, 1 replaces,
     * and any other value only redraws the list. Events with no model are ignored.
     */
    @Subscribe
    public void receiveScheduleCategoryChange(ScheduleCategoryChangeEvent handleEvent) {
        if (handleEvent == null) {
            return;
        }
        if (null == handleEvent.scheduleCategoryVm) {
            return;
        }
        int index;
        switch (handleEvent.handleType) {
            case 0:
                // The added model is cloned, checked and made current; single choice clears all
                // other flags first, while multiple choice keeps them and adds to them.
                ScheduleCategoryVM categoryVM = handleEvent.scheduleCategoryVm.cloneNewOne();
                categoryVM.setSelected(true);
                mCurSelectedCategoryVM = categoryVM;
                if (!isMultiChoice) {
                    mWorkCategory.setSelected(false);
                    mTaskCategory.setSelected(false);
                    mView.unSelectTaskCategory();
                    mView.unSelectWorkCategory();
                    for (ScheduleCategoryVM vm : mCustomScheduleCategories) {
                        vm.setSelected(false);
                    }
                }
                mCustomScheduleCategories.add(categoryVM);
                break;
            case 2:
                // A delete event from deleteCustomCategory is posted before that method removes
                // the item, so it is found here and the fallback selection below still runs.
                index = mCustomScheduleCategories.indexOf(handleEvent.scheduleCategoryVm);
                if (index > -1) {
                    ScheduleCategoryVM vm = mCustomScheduleCategories.remove(index);
                    if (!isMultiChoice) {
                        // Single choice falls back to checking work only when the deleted item was
                        // the current pick.
                        if (null != vm && null != mCurSelectedCategoryVM) {
                            if (vm.equals(mCurSelectedCategoryVM)) {
                                mWorkCategory.setSelected(true);
                                mView.selectWorkCategory();
                            }
                        }
                    } else {
                        //多选时全部取消选中，自动选中工作
                        int checkdCount = 0;
                        if (mWorkCategory.isSelected()) {
                            checkdCount++;
                        }
                        if (mTaskCategory.isSelected()) {
                            checkdCount++;
                        }
                        for (ScheduleCategoryVM temp : mCustomScheduleCategories) {
                            if (temp.isSelected()) {
                                checkdCount++;
                            }
                        }
                        // Example: only custom category A is checked and A is deleted, so the
                        // count is 0 and work becomes checked.
                        if (checkdCount == 0) {
                            mWorkCategory.setSelected(true);
                            mView.selectWorkCategory();
                        }
                    }
                }
                break;
            case 1:
                index = mCustomScheduleCategories.indexOf(handleEvent.scheduleCategoryVm);
                if (index > -1) {
                    ScheduleCategoryVM orginVM = mCustomScheduleCategories.get(index);
                    // The replacement keeps the old entry's checked flag, so editing a category
                    // doesn't change the selection.
                    handleEvent.scheduleCategoryVm.setSelected(orginVM.isSelected());
                    mCustomScheduleCategories.set(index, handleEvent.scheduleCategoryVm);
                }
                break;
        }
        // The redraw runs for every event that passed the null checks; work and task checkbox
        // changes are pushed individually above.
        mView.showCustomCategory(mCustomScheduleCategories);
    }


    @Override
    public void destroy() {
        super.destroy();
        // Unregistering pairs with the registration in init, so this presenter stops receiving
        // change events after destroy.
        MDEventBus.getBus().unregister(this);
    }
}
