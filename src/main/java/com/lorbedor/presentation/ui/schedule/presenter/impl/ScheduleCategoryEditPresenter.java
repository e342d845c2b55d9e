/*
 * Drives the screen that creates or edits a schedule category's name and color. The category
 * passed to init decides the mode: null means create, and otherwise that category is edited.
 * loadColorItems builds the palette from two resource arrays and sets mSelectedColor, selectItem
 * moves the selection, and finishEditCategory sends the name with mSelectedColor. loadColorItems
 * must therefore run before a save, or the color sent is still 0. On success, it posts a
 * ScheduleCategoryChangeEvent and closes the view.
 */
package com.lorbedor.presentation.ui.schedule.presenter.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.net.schedule.ScheduleCategory;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCategoryChangeEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCategoryEditPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleCategoryEditView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCategoryEditPresenter extends BasePresenter<IScheduleCategoryEditView> implements IScheduleCategoryEditPresenter {

    private ScheduleViewData mScheduleViewData;
    private ScheduleCategoryVM mScheduleCategoryVM;
    /**
     * Palette entries, one per color resource, shared with selectItem; null until loadColorItems
     * runs.
     */
    private List<ScheduleCategoryVM> mColorItems;
    /**
     * The color sent on save, set by loadColorItems and changed by selectItem.
     */
    private int mSelectedColor;

    public ScheduleCategoryEditPresenter(ScheduleViewData scheduleViewData) {
        mScheduleViewData = scheduleViewData;
    }

    @Override
    public void init(ScheduleCategoryVM scheduleCategoryVM) {
        mScheduleCategoryVM = scheduleCategoryVM;
    }

    @Override
    public void loadColorItems() {
        List<ScheduleCategoryVM> colorItems = new ArrayList<>();
        // In create mode this array must hold at least one color, because the first entry is
        // selected below.
        int[] colors = util().res().getIntArray(com.lorbedor.R.array.schedule_color_ids);
        if (mScheduleCategoryVM != null) {
            mSelectedColor = mScheduleCategoryVM.getData().color;
        }
        for (int color : colors) {
            ScheduleCategory category = new ScheduleCategory();
            category.color = color;
            ScheduleCategoryVM vm = VMUtil.toVM(category, ScheduleCategoryVM.class);
            // Marks the palette entry matching the edited category's color; if none matches,
            // nothing is selected and mSelectedColor keeps the category's own color.
            if (mScheduleCategoryVM != null && color == mScheduleCategoryVM.getData().color) {
                vm.setSelected(true);
                mSelectedColor = color;
            }
            colorItems.add(vm);
        }

        // Create mode selects the first palette color by default.
        if (mScheduleCategoryVM == null) {
            colorItems.get(0).setSelected(true);
            mSelectedColor = colorItems.get(0).getData().color;
        }

        // Names are assigned by position, so the names array must not be longer than the colors
        // array, or the index runs past the list.
        String[] names = util().res().getStringArray(com.lorbedor.R.array.schedule_color_names);
        int i = 0;
        for (String name : names) {
            colorItems.get(i++).getData().categoryName = name;
        }

        mColorItems = colorItems;
        mView.updateShow(colorItems);
    }

    @Override
    public void finishEditCategory(final String categoryName) {
        // An empty or null name stops here with a prompt and sends nothing.
        if (TextUtils.isEmpty(categoryName)) {
            mView.showNameIsNotAllowEmpty();
        } else {
            if (mScheduleCategoryVM != null) {
                // Only the edit branch calls showLoading itself; the create branch relies on the
                // composed RxUtil.common alone.
                mView.showLoading();
                mScheduleViewData.editCategory(mSelectedColor, mScheduleCategoryVM.getData().categoryId, categoryName)
                        .compose(RxUtil.common(mView))
                        .subscribe(new SimpleSubscriber<Void>() {
                            @Override
                            public void onNext(Void aVoid) {
                                // Updates the object passed to init in place, so any holder of
                                // that view model sees the new name and color. handleType 1 marks
                                // an edit.
                                mScheduleCategoryVM.getData().categoryName = categoryName;
                                mScheduleCategoryVM.getData().color = mSelectedColor;
                                ScheduleCategoryChangeEvent event = new ScheduleCategoryChangeEvent();
                                event.handleType = 1;
                                event.scheduleCategoryVm = mScheduleCategoryVM;
                                MDEventBus.getBus().post(event);
                                mView.finishView();
                            }
                        });
            } else {
                mScheduleViewData.createCategory(mSelectedColor, categoryName)
                        .compose(RxUtil.common(mView))
                        .subscribe(new SimpleSubscriber<String>() {
                            @Override
                            public void onNext(String categoryId) {
                                // Builds a fresh view model around the id that createCategory
                                // emits; handleType 0 marks a creation.
                                mScheduleCategoryVM = new ScheduleCategoryVM();
                                ScheduleCategory category = new ScheduleCategory();
                                mScheduleCategoryVM.setData(category);
                                category.categoryId = categoryId;
                                mScheduleCategoryVM.getData().categoryName = categoryName;
                                mScheduleCategoryVM.getData().color = mSelectedColor;
                                ScheduleCategoryChangeEvent event = new ScheduleCategoryChangeEvent();
                                event.handleType = 0;
                                event.scheduleCategoryVm = mScheduleCategoryVM;
                                MDEventBus.getBus().post(event);
                                mView.finishView();
                            }
                        });
            }
        }
    }

    @Override
    public void selectItem(int position) {
        // Out-of-range positions, calls made before loadColorItems, and taps on the
        // already-selected item do nothing. Otherwise exactly one item stays selected, its color
        // becomes the one to save, and the view is refreshed.
        if (mColorItems != null && position >= 0 && position < mColorItems.size()) {
            if (!mColorItems.get(position).isSelected()) {
                for (ScheduleCategoryVM vm : mColorItems) {
                    vm.setSelected(false);
                }
                mColorItems.get(position).setSelected(true);
                mSelectedColor = mColorItems.get(position).getData().color;
                mView.updateShow(mColorItems);
            }
        }

    }
}
