/*
 * Shows schedule categories in a list and stores which ones are selected as a single
 * pipe-separated preference string under "Set_schedule_category". The presenter loads the
 * categories and hands them to renderCategories, which refills the list the adapter already holds.
 * Each check change from the adapter rewrites the stored id string and sets a flag. On back press
 * the flag decides whether an EventRefreshScheduleCard is posted. mPresenter is set by the Dagger
 * component in initInjector, and mRecyclerView is set by ButterKnife in onCreate.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.adapter.SetScheduleCategoryAdapter;
import com.lorbedor.presentation.ui.cooperation.component.DaggerCooperationComponent;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshScheduleCard;
import com.lorbedor.presentation.ui.cooperation.presenter.ISetScheduleCategoryPresenter;
import com.lorbedor.presentation.ui.cooperation.view.ISetScheduleCategoryView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SetScheduleCategoryActivity extends BaseActivityNoShadowV2 implements ISetScheduleCategoryView {

    @Inject
    ISetScheduleCategoryPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private SetScheduleCategoryAdapter mAdapter;

    /**
     * The same list instance is given to the adapter, so it must be changed in place and never
     * reassigned.
     */
    private List<ScheduleCategoryVM> mScheduleCategories = new ArrayList<>();

    /**
     * Set by any check change, and read only in onBackPressed.
     */
    private boolean mCategoryChanged;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Builds the cooperation component from the application component and injects mPresenter,
        // which bindPresenter then returns.
        DaggerCooperationComponent.builder().applicationComponent(getApplicationComponent())
                .build().inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.set_view_category);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SetScheduleCategoryAdapter(mScheduleCategories);
        mRecyclerView.setAdapter(mAdapter);

        // The listener reads isSelected() of the item at position, so it expects the adapter to
        // have updated that item's selection before calling.
        mAdapter.setOnCategoryCheckChangeListener(new SetScheduleCategoryAdapter.OnCategoryCheckChangeListener() {
            @Override
            public void onCheckChange(int position) {
                mCategoryChanged = true;
                // The stored value looks like "3|7|": ids joined by "|", with "" when nothing has
                // been saved yet.
                String setCategoryIds = util().preferenceManager().uGet("Set_schedule_category", "");
                ScheduleCategoryVM scheduleCategoryVM = mScheduleCategories.get(position);
                if (!TextUtils.isEmpty(setCategoryIds)) {
                    // split takes a regex, so the pipe has to be escaped. Java drops trailing
                    // empty strings, so "3|7|" gives ["3", "7"].
                    String[] ids = setCategoryIds.split("\\|");
                    ArrayList<String> idlist = new ArrayList<>(Arrays.asList(ids));
                    // If the item is now unselected, only the first matching id is removed.
                    // Breaking right after remove stops the for-each loop before it can throw
                    // ConcurrentModificationException.
                    if (!scheduleCategoryVM.isSelected()) {
                        for (String id : idlist) {
                            if (id.equals(scheduleCategoryVM.getData().categoryId)) {
                                idlist.remove(id);
                                break;
                            }
                        }
                        util().preferenceManager().uPut("Set_schedule_category", getStringFromIds(idlist));
                    } else {
                        // If the item is now selected, its id is appended to the end of the list.
                        // For "3|" and id 7, this writes "3|7|".
                        idlist.add(scheduleCategoryVM.getData().categoryId);
                        util().preferenceManager().uPut("Set_schedule_category", getStringFromIds(idlist));
                    }
                } else {
                    // With no stored string, only a selection is recorded, as the bare id with no
                    // trailing pipe (for example "7"). An unselect leaves the preference
                    // untouched.
                    if (scheduleCategoryVM.isSelected()) {
                        String selectedId = scheduleCategoryVM.getData().categoryId;
                        util().preferenceManager().uPut("Set_schedule_category", selectedId);
                    }
                }
            }
        });
    }

    /**
     * Joins ids with a "|" after each one, so ["3","7"] gives "3|7|" and an empty list gives "",
     * which the empty check in the listener treats as no saved ids.
     */
    private String getStringFromIds(List<String> idlist) {
        StringBuilder result = new StringBuilder();
        for (String id : idlist) {
            result.append(id).append("|");
        }
        return result.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_recycler_view;
    }

    @Override
    protected void initData() {
        // The presenter is asked for the default categories and then for the custom ones. Either
        // result reaches the screen through renderCategories.
        mPresenter.initDefaultCategories();
        mPresenter.getCustomCategories();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void renderCategories(List<ScheduleCategoryVM> scheduleCategoryVMs) {
        // Clearing and refilling the shared list, instead of replacing it, keeps the adapter's
        // reference valid before it is told to redraw.
        mScheduleCategories.clear();
        mScheduleCategories.addAll(scheduleCategoryVMs);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The refresh event goes out only if the user toggled at least one category while on this
        // screen.
        if (mCategoryChanged) {
            MDEventBus.getBus().post(new EventRefreshScheduleCard());
        }
        super.onBackPressed();
    }
}
