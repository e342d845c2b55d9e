/*
 * Launch arguments land in the @Arg fields through Bundler.inject. onViewCreated builds the
 * adapter, wires its callbacks and calls refreshData, which splits the saved filters into public
 * and personal groups. The fragment stays on MDEventBus from onCreate to onDestroy so it can
 * receive the items the custom filter screen sends back. Confirming a filter, saving a custom
 * filter and receiving returned items each post an event carrying mClass and then dismiss the
 * sheet. Edit and add clicks only open the custom filter screen.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dalteza.assist.Toastor;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.WorkSheetCustomFilterActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetDialogFilterAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilterItems;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Filter sheet of a worksheet's record lists: the custom filter row, then the public and the
 * personal saved filters. Picking a filter (or the "unread"/"own" presets) posts
 * EventConfirmWorkSheetFilter to the screen named by mClass; picking the selected one again
 * clears it. The custom filter row opens the custom filter screen, whose items come back here as
 * EventSaveCustomFilterItems and are confirmed as they are; its save button names them and asks
 * the screen to store them as a personal filter (EventSaveCustomFilter).
 */
public class WorkSheetFilterDialogFragment extends BaseToolbarDownBottomSheetDialogFragment implements IWorkSheetFilterDialogView {

    /**
     * Preset ids. confirmFilter turns these into the unread and own flags of the event instead of
     * a list of filter items.
     */
    public static final String FILTER_ID_UNREAD = "unread";
    public static final String FILTER_ID_OWN = "own";

    @Arg
    String mWorkSheetId;
    @Arg
    String mProjectId;
    @Arg
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    @Arg
    ArrayList<WorkSheetFilterList> mFilters;
    @Arg
    boolean mIsUnread;
    @Arg
    boolean mIsMy;
    @Arg
    String mFilterId;
    /**
     * Passed unchanged into every event this sheet posts.
     */
    @Arg
    Class mClass;
    @Arg
    String mCurrentUserId;
    @Arg
    String mAppId;
    @Arg
    int mPermissionType;
    /**
     * Shown in the custom row, handed to the custom filter screen and saved by the save dialog. It
     * is replaced when EventSaveCustomFilterItems arrives.
     */
    @Arg
    ArrayList<WorkSheetFilterItem> mCustomFilterItems;

    RecyclerView mRecyclerView;
    /**
     * Created only in onViewCreated. refreshData checks it for null, so an earlier call only
     * stores the list.
     */
    private WorkSheetDialogFilterAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter: the sheet works only through the adapter and the event bus.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Without this registration
        // onEventSaveCustomFilterItems would never run.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worksheet_filter_dialog, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new WorkSheetDialogFilterAdapter();
        // The same permission flag is also passed to the custom filter screen in both edit and add
        // mode.
        mAdapter.setCanEditPublicFilter(canEditPublicFilter());
        mAdapter.setCustomFilterItems(mCustomFilterItems);
        mAdapter.setOnFilterClickListener(new WorkSheetDialogFilterAdapter.OnFilterClickListener() {
            @Override
            public void onClick(WorkSheetFilterList item) {
                confirmFilter(item);
            }

            @Override
            public void onEditClick(WorkSheetFilterList item) {
                // Edit mode hands over the chosen saved filter. Add mode below hands over the
                // current custom items instead.
                Bundler.workSheetCustomFilterActivity(mWorksheetTemplateEntity, WorkSheetCustomFilterActivity.Type.EDIT_WORKSHEET_FILTER,
                        canEditPublicFilter(), mWorkSheetId)
                        .mWorkSheetFilterList(item)
                        .mProjectId(mProjectId)
                        .mAppId(mAppId)
                        .start(getActivity());
            }
        });
        mAdapter.setOnAddCustomFilterClickListener(new WorkSheetDialogFilterAdapter.OnAddCustomFilterClickListener() {
            @Override
            public void onClick() {
                Bundler.workSheetCustomFilterActivity(mWorksheetTemplateEntity, WorkSheetCustomFilterActivity.Type.CUSTOM_WORKSHEET_FILTER,
                        canEditPublicFilter(), mWorkSheetId)
                        .mItems(mCustomFilterItems)
                        .mProjectId(mProjectId)
                        .mAppId(mAppId)
                        .start(getActivity());
            }

            @Override
            public void onSaveClick() {
                showSaveFilterDialog();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // The filter in force (mFilterId) is marked; with none in force, none is.
        if (mFilters != null && TextUtils.isEmpty(mFilterId)) {
            for (WorkSheetFilterList filter : mFilters) {
                filter.isSelected = false;
            }
        }
        refreshData(mFilters, mFilterId);
    }

    /**
     * Shows the given saved filters, split into public and personal ones. A non-empty
     * newAddFilterId (a filter just created, or the one in force) is marked selected.
     */
    public void refreshData(ArrayList<WorkSheetFilterList> filters, String newAddFilterId) {
        // Stored even while the adapter is not yet created, so onViewCreated later shows this
        // list.
        mFilters = filters;
        if (mAdapter == null) {
            return;
        }
        ArrayList<WorkSheetFilterList> publicFilters = new ArrayList<>();
        ArrayList<WorkSheetFilterList> myFilters = new ArrayList<>();
        if (filters != null) {
            for (WorkSheetFilterList filter : filters) {
                // With ids "f1" and "f2" and newAddFilterId "f2", f1 becomes unselected and f2
                // selected. With an empty id, every flag stays as it was.
                if (!TextUtils.isEmpty(newAddFilterId)) {
                    filter.isSelected = newAddFilterId.equals(filter.filterId);
                }
                // Any type other than PERSONAL goes to the public group.
                if (filter.type == WorkSheetFilterList.WorkSheetFilterType.PERSONAL) {
                    myFilters.add(filter);
                } else {
                    publicFilters.add(filter);
                }
            }
        }
        mAdapter.setDataList(publicFilters, myFilters);
    }

    private boolean canEditPublicFilter() {
        // Only permission types 1 and 2 return true.
        return mPermissionType == 1 || mPermissionType == 2;
    }

    /**
     * A selected filter picked again is cleared, so the list falls back to no filter.
     */
    private void confirmFilter(WorkSheetFilterList item) {
        // Example: if "unread" is already selected, select is false. The event then gets flags
        // (false, false) and an empty id, which clears the preset.
        boolean select = !item.isSelected;
        EventConfirmWorkSheetFilter event;
        // Each preset branch sets only its own flag and leaves the other false, so the two presets
        // never combine in one event.
        if (FILTER_ID_UNREAD.equals(item.filterId)) {
            event = new EventConfirmWorkSheetFilter(select, false, mClass);
            event.mFilterId = select ? item.filterId : "";
        } else if (FILTER_ID_OWN.equals(item.filterId)) {
            event = new EventConfirmWorkSheetFilter(false, select, mClass);
            event.mFilterId = select ? item.filterId : "";
        } else {
            // A selected saved filter sends its items and id. A cleared one sends an empty list
            // and an empty id.
            event = new EventConfirmWorkSheetFilter(select ? item.items : new ArrayList<WorkSheetFilterItem>(),
                    select ? item.filterId : "", mClass);
        }
        MDEventBus.getBus().post(event);
        // The allowing-state-loss variant avoids the exception a fragment dismiss throws once the
        // host's state has been saved.
        dismissAllowingStateLoss();
    }

    private void showSaveFilterDialog() {
        new DialogBuilder(getActivity())
                .title(R.string.save_as_filter)
                .input(getString(R.string.please_input_filter_name), "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // A blank or whitespace-only name shows a toast, and nothing is posted.
                        if (TextUtils.isEmpty(input.toString().trim())) {
                            Toastor.showToast(getActivity(), R.string.please_input_filter_name);
                            return;
                        }
                        // The name is trimmed. The filter is always stored as PERSONAL with the
                        // current custom items.
                        MDEventBus.getBus().post(new EventSaveCustomFilter(input.toString().trim(), mCustomFilterItems,
                                WorkSheetFilterList.WorkSheetFilterType.PERSONAL, mWorkSheetId, mClass));
                        dismissAllowingStateLoss();
                    }
                }).show();
    }

    @Subscribe
    public void onEventSaveCustomFilterItems(EventSaveCustomFilterItems event) {
        // Kept so that a later save, or reopening the custom screen, uses the returned items. They
        // are confirmed with an empty filter id because they belong to no saved filter.
        mCustomFilterItems = event.mItems;
        MDEventBus.getBus().post(new EventConfirmWorkSheetFilter(event.mItems, "", mClass));
        dismissAllowingStateLoss();
    }
}
