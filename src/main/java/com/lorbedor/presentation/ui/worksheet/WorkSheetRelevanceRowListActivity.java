/*
 * Shows the related rows of one worksheet row as tabs, one per relevance control, each backed by a
 * WorkSheetRelevanceRowListFragment. The @Arg fields are filled by Bundler.inject in initInjector.
 * The control lists and the row detail come from WeakDataHolder under fixed keys, so the caller
 * must store them there before opening this screen. setView builds one fragment per control, then
 * the pager adapter, the tabs and their custom views. Event bus handlers keep each tab's count
 * label, control.value and the fragment's total in step as rows are added or deleted.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRowListPageAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseRelevanceActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventNewAddRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRelevanceRowListFragment;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkSheetRelevanceRowListActivity extends BaseActivityV2 {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.line_top)
    View mLineTop;

    @Arg
    String mWorkSheetId;
    @Arg
    String mRowId;
    @Arg
    boolean mHasPermission;
    @Arg
    boolean mIsDropDown;
    @Arg
    String mAppId;
    @Arg
    String mProjectId;
    @Arg
    String mViewId;
    @Arg
    String mInstanceId;
    @Arg
    String mWorkId;
    /**
     * Passed unchanged to every tab's fragment, as is mNeedUploadData below.
     */
    @Arg
    boolean mNeedLoadFromNet = true;
    @Arg
    boolean mNeedUploadData = true;

    /**
     * Index of the tab to open; setView falls back to 0 when it is not below the number of
     * controls.
     */
    @Arg
    int mCurrentItem;

    private WorkSheetRowListPageAdapter mTabPageAdapter;
    /**
     * WeakDataHolder keys under which the caller must store the two control lists.
     */
    public static final String ControlsId = "mRelevanceControls";
    public static final String ControlsFiledsId = "mRelevanceFiledControls";
    /**
     * One entry per tab. Its index matches the tab and the entry in mFragments, and the event
     * handlers rely on indexOf to map a control to its tab.
     */
    ArrayList<WorksheetTemplateControl> mRelevanceControls;
    ArrayList<WorksheetTemplateControl> mRelevanceFiledControls;
    private RowDetailData mRowDetail;

    ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Registering on the bus lets the @Subscribe methods below receive events; onDestroy
        // unregisters.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; this screen works directly on WeakDataHolder data and bus events.
        return null;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setView() {
        // A failing lookup or cast leaves these fields null; a null control list is handled below
        // by closing the screen.
        try {
            mRelevanceControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(ControlsId);
            mRelevanceFiledControls = (ArrayList<WorksheetTemplateControl>) WeakDataHolder.getInstance().getData(ControlsFiledsId);
            // The key is built by string concatenation, so a null mRowId gives the text "null"
            // here, while the save below uses an empty suffix.
            mRowDetail = (RowDetailData) WeakDataHolder.getInstance().getData("ROW_DETAIL_KEY" + mRowId);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // In drop-down mode the title is the first control's name; a null or empty list throws
        // inside the try, and the title is left as it was.
        if (mIsDropDown) {
            try {
                setTitle(mRelevanceControls.get(0).mControlName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            setTitle(R.string.relevance_row);
        }

        // With no controls handed over, e.g. after the process was recreated, the screen closes.
        if (mRelevanceControls == null) {
            finishView();
            return;
        }
        for (WorksheetTemplateControl control : mRelevanceControls) {
            // 根据每个控件过滤器的id去查找关联控件
            final ArrayList<WorksheetTemplateControl> registeredControls = new ArrayList<>();
            if (!CollectionUtil.isEmpty(mRelevanceFiledControls)) {
                for (WorksheetTemplateControl registeredControl : mRelevanceFiledControls) {
                    if (registeredControl.mDataSource.contains(control.mControlId)) {
                        registeredControls.add(registeredControl);
                    }
                }
            }
            // Stores the row detail, and each control under "control" plus its id, so other
            // screens can fetch them from WeakDataHolder.
            WeakDataHolder.getInstance().saveData("ROW_DETAIL_KEY" + (TextUtils.isEmpty(mRowId) ? "" : mRowId), mRowDetail);
            WeakDataHolder.getInstance().saveData("control" + control.mControlId, control);
            // Adding is allowed only if the screen has permission and the control is editable. If
            // controlPermissions is set, parseFiledPermission(2) must also set
            // filedPermissionEdit; for example, permission true, editable true and
            // filedPermissionEdit false give false.
            boolean hasAddPermission = mHasPermission && control.mCanEditable;
            if (!TextUtils.isEmpty(control.controlPermissions)) {
                control.parseFiledPermission(2);
                hasAddPermission = control.filedPermissionEdit && mHasPermission && control.mCanEditable;
            }
            // Each fragment gets the worksheet, row and control ids, the computed add permission
            // and the shared launch flags.
            mFragments.add(Bundler.workSheetRelevanceRowListFragment(mWorkSheetId, mRowId, control.mControlId, hasAddPermission, mProjectId, mAppId, mViewId)
                    .mInstanceId(mInstanceId)
                    .mWorkId(mWorkId)
                    .mNeedLoadFromNet(mNeedLoadFromNet)
                    .mNeedUploadData(mNeedUploadData)
                    .create());
        }
        
        // A zero height hides the tab underline; the listener below shows the selection by text
        // color instead.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabPageAdapter = new WorkSheetRowListPageAdapter(getSupportFragmentManager(), this, mRelevanceControls, mFragments);
        mViewPager.setAdapter(mTabPageAdapter);

        // setupWithViewPager builds the tabs from the adapter, so the custom views must be set
        // after this call, in the loop below.
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the page count keeps every tab's fragment alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(mFragments.size());

        for (int i = 0; i < mFragments.size(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // getTabAt returns null for an index with no tab, so a shorter tab list is skipped
            // rather than crashing.
            if (tab != null) {
                tab.setCustomView(mTabPageAdapter.getCustomView(i));
            }
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {

                    // Both labels are colored only when tv_size exists; tv_name is assumed to
                    // exist whenever tv_size does.
                    TextView tv = (TextView) customView.findViewById(R.id.tv_size);
                    TextView tv2 = (TextView) customView.findViewById(R.id.tv_name);
                    if (tv != null) {
                        tv.setTextColor(res().getColor(R.color.blue_lorbedor));
                        tv2.setTextColor(res().getColor(R.color.blue_lorbedor));
                    }
                }
                // Keeps the pager on the tapped tab.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tv = (TextView) customView.findViewById(R.id.tv_size);
                    TextView tv2 = (TextView) customView.findViewById(R.id.tv_name);
                    if (tv != null) {
                        tv.setTextColor(res().getColor(R.color.text_gray_9e));
                        tv2.setTextColor(res().getColor(R.color.text_gray_75));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // With 3 controls and mCurrentItem 5, the pager opens on page 0.
        mViewPager.setCurrentItem(mCurrentItem < mRelevanceControls.size() ? mCurrentItem : 0);

        // In drop-down mode the tab strip and its divider are hidden, so only the selected page
        // shows.
        if (mIsDropDown) {
            mTabLayout.setVisibility(View.GONE);
            mLineTop.setVisibility(View.GONE);
        }

    }


    @Subscribe
    public void onEventDeleteRelevanceRow(EventDeleteRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            if (control.mControlId.equals(event.mControl.mControlId)) {
                if (control.mWorkSheetRowAdvanceSetting!=null&&!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)&&"3".equals(control.mWorkSheetRowAdvanceSetting.showtype)){
                    try {
                        ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();

                        // Gson returns null for a null or empty value, so the check below replaces
                        // that with an empty list before serializing.
                        list = new Gson().fromJson(control.value , new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                        if (list==null){
                            list = new ArrayList<>();
                        }
                        if (list!=null&&!list.isEmpty()){
                            for (WorkSheetRelevanceRowData data:list) {
                                if (data.sid.equals(event.mDeleteRowId)){
                                    list.remove(data);
                                    // Stopping after the first match removes only one entry and
                                    // leaves the loop before the removal would upset iteration.
                                    break;
                                }
                            }
                        }
                        String json = new Gson().toJson(list);
                        control.value = json;
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    // The control's index is also its tab's index and its fragment's index in
                    // mFragments.
                    int position = mRelevanceControls.indexOf(control);

                    TextView tv = (TextView) mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_size);
                    String size = tv.getText().toString();
                    // The count is read from the tab label rather than from control.value, so the
                    // label must hold a whole number.
                    int sizeInt = Integer.parseInt(size);

                    // The label is not taken below zero; a label of 0 is left unchanged.
                    if (sizeInt > 0) {
                        tv.setText("" + (sizeInt - 1));
                        control.value = "" + (sizeInt - 1);
                    }
                    try {
                        WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(position);
                        // The fragment receives the new total and -1 as the change.
                        fragment.setAllCount(sizeInt - 1 , -1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            }
        }
    }

    @Subscribe
    public void onEventAddRelevanceRow(EventAddRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            try {
                if (control.mControlId.equals(event.mControl.mControlId)) {
                    int position = mRelevanceControls.indexOf(control);

                    TextView tv = (TextView) mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_size);
                    String size = tv.getText().toString();
                    int sizeInt = Integer.parseInt(size);

                    tv.setText("" + (sizeInt + event.mAddList.size()));
                    try {
                        WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(position);
                        fragment.setAllCount(sizeInt+event.mAddList.size() , event.mAddList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void EventNewAddRelevanceRow(EventNewAddRelevanceRow event) {
        for (WorksheetTemplateControl control : mRelevanceControls) {
            try {
                if (control.mControlId.equals(event.mControl.mControlId)) {
                    if (control.mWorkSheetRowAdvanceSetting!=null&&!TextUtils.isEmpty(control.mWorkSheetRowAdvanceSetting.showtype)&&"3".equals(control.mWorkSheetRowAdvanceSetting.showtype)){
                        // When needUploadData is false, a showtype "3" control is left unchanged.
                        if (event.needUploadData){
                            try {
                                ArrayList<WorkSheetRelevanceRowData> list = new ArrayList<>();
                                ArrayList<WorkSheetRelevanceRowData> oldList = new ArrayList<>();
                                oldList = new Gson().fromJson(control.value , new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                                if (oldList==null){
                                    oldList = new ArrayList<>();
                                }
                                if (event.mSourceValues!=null&&event.mSourceValues.size()>0){
                                    for (int position = 0; position < event.mSourceValues.size(); position++){
                                        // Each source value takes the added row at its own
                                        // position; mAddList must be at least as long as
                                        // mSourceValues.
                                        String s = event.mSourceValues.get(position);
                                        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                                        data.sid = event.mAddList.get(position).getRowId();
                                        data.sourcevalue = s;
                                        list.add(data);
                                    }
                                }
                                if (oldList!=null&&!oldList.isEmpty()){
                                    // New entries come first, then old ones; for example, old [A]
                                    // with two new rows gives [new1, new2, A].
                                    list.addAll(oldList);
                                }
                                String json = new Gson().toJson(list);
                                control.value = json;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }else {
                        int position = mRelevanceControls.indexOf(control);

                        TextView tv = (TextView) mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tv_size);
                        String size = tv.getText().toString();
                        int sizeInt = Integer.parseInt(size);

                        tv.setText("" + (sizeInt + event.mAddList.size()));
                        control.value = "" + (sizeInt + event.mAddList.size());
                        try {
                            WorkSheetRelevanceRowListFragment fragment = (WorkSheetRelevanceRowListFragment) mFragments.get(position);
                            fragment.setAllCount(sizeInt+event.mAddList.size() , event.mAddList.size());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector, so no further bus events reach this activity.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the three @BindView fields through WorkSheetRelevanceRowListActivity$$ViewBinder.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tab_layout, view_pager and line_top, because each of them is
        // bound as a required view.
        return R.layout.activity_relevance_row_view_pager;
    }


    @Override
    public void onBackPressed() {
        // Tells listeners that this row's relevance screen is closing, before the normal back
        // handling finishes it.
        MDEventBus.getBus().post(new EventCloseRelevanceActivity(mRowId));
        super.onBackPressed();
    }
}
