/*
 * Shows field types grouped into three sections. When one is tapped, it builds a new
 * WorksheetTemplateControl with a default name, hint and type settings, posts it on the event bus,
 * and closes. initInjector fills the @Arg extras and registers on the bus, and onDestroy
 * unregisters. initData loads the fields for mHasCompany, splits them by mFiledType, and gives the
 * three lists to the adapter. mClass and mId are not interpreted here; they only travel inside the
 * posted AddWorksheetFiledEvent.
 */
package com.lorbedor.presentation.ui.worksheet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetField;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.NewAddFieldGroupAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventOcrResult;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.util.AddFieldUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AddFieldActivity extends BaseActivityV2 {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Passed through unchanged, together with mId, into every AddWorksheetFiledEvent this screen
     * posts.
     */
    @Arg
    Class mClass;
    @Arg
    String mId;
    /**
     * Selects which field set AddFieldUtils.getWorkSheetField returns in initData.
     */
    @Arg
    boolean mHasCompany;

    private NewAddFieldGroupAdapter mAdapter;
    /**
     * Full field list. groupFiledList copies its items into the three section lists below.
     */
    private List<WorkSheetField> mFileList = new ArrayList<>();
    /**
     * The three section lists are created once and refilled in place by groupFiledList, so the
     * adapter is constructed with these same list objects.
     */
    private List<WorkSheetField> mCommonFiledList = new ArrayList<>();
    private List<WorkSheetField> mAdvancedFiledList = new ArrayList<>();
    private List<WorkSheetField> mSpecialFiledList = new ArrayList<>();
    private String mEventBusId;

    @Override
    protected void initInjector() {
        // Dagger injection runs first; Bundler.inject then fills the @Arg fields mClass, mId and
        // mHasCompany.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy. Without that unregister, the bus would keep
        // delivering events to a destroyed activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view_vertical;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.add_field));
        // The RecyclerView needs a layout manager before it can lay out any rows the adapter
        // supplies.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Hands each EventOcrResult to the event's own check, passing this activity's mEventBusId.
     */
    @Subscribe
    public void onEventOcrResult(EventOcrResult event) {
        event.check(mEventBusId);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter drives this screen; all the work happens in initData and the click handler.
        return null;
    }

    @Override
    protected void initData() {
        mFileList = AddFieldUtils.getWorkSheetField(mHasCompany);
        // Grouping must happen before the adapter is built, because the adapter is created from
        // the grouped lists.
        groupFiledList(mFileList);
        mAdapter = new NewAddFieldGroupAdapter(mCommonFiledList, mAdvancedFiledList, mSpecialFiledList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(new NewAddFieldGroupAdapter.OnFiledClickListener() {
            @Override
            public void onFiledClick(WorkSheetField filed) {
                WorksheetTemplateControl control = new WorksheetTemplateControl(filed.type);
                control.isNewControl = true;
                // The tapped field's icon background travels with the control as mFieldBg.
                control.mFieldBg = filed.icon_bg;

                addControlDefault(control);
                MDEventBus.getBus().post(new AddWorksheetFiledEvent(mClass, mId, control));
                // Closing right after the post returns to the previous screen, using the exit
                // animation set in the finish override.
                finish();
            }
        });
    }

    /**
     * Splits fields by mFiledType: 0 goes to common, 1 to advanced and 2 to special, and any other
     * value is dropped. A null list returns before clearing, so earlier groups stay as they were.
     * Example: types [0, 2, 7, 1] put one field in each list and drop the 7.
     */
    private void groupFiledList(List<WorkSheetField> fileList) {
        if (fileList == null) {
            return;
        }
        // Clearing first means a repeated call does not duplicate entries.
        mCommonFiledList.clear();
        mAdvancedFiledList.clear();
        mSpecialFiledList.clear();
        for (WorkSheetField field : fileList) {
            if (field.mFiledType == 0) {
                mCommonFiledList.add(field);
            } else if (field.mFiledType == 1) {
                mAdvancedFiledList.add(field);
            } else if (field.mFiledType == 2) {
                mSpecialFiledList.add(field);
            }
        }
    }

    /**
     * Fills the new control's name, hint and type-specific settings from its mType, using string
     * resources. Types 3, 5 and 7 set mValidate. Types 6 and 8 set mDot to 2 and a unit. Types 9,
     * 10 and 11 get three numbered options. Unlisted types fall to default and keep only what the
     * click handler set.
     */
    private void addControlDefault(WorksheetTemplateControl control) {
        switch (control.mType) {
            // Types 1 and 2 fall through to share the same text name and hint.
            case 1:
            case 2:
                control.mControlName = getString(R.string.text);
                control.mHint = getString(R.string.input_text_value);
                break;

            case 5:
                control.mControlName = getString(R.string.mailbox);
                control.mHint = getString(R.string.input_email_address);
                control.mValidate = true;
                break;
            case 3:
                control.mControlName = getString(R.string.phone);
                control.mHint = getString(R.string.input_phone_number);
                control.mValidate = true;
                break;
            case 6:
                control.mControlName = getString(R.string.number_value);
                control.mHint = getString(R.string.input_number);
                control.mUnit = getString(R.string.individual);
                control.mDot = 2;
                break;
            case 7:
                control.mControlName = getString(R.string.id_card);
                control.mHint = getString(R.string.input_id_car);
                // Type 7 sets mEnumDefault to 1, as do types 28 and 15.
                control.mEnumDefault = 1;
                control.mValidate = true;
                break;
            case 28:
                control.mControlName = getString(R.string.grade);
                control.mEnumDefault = 1;
                break;
            case 8:
                control.mControlName = getString(R.string.money);
                control.mHint = getString(R.string.input_money);
                control.mUnit = getString(R.string.yuan);
                control.mDot = 2;
                break;
            case 25:
                control.mControlName = getString(R.string.capital_amount);
                control.mUnit = getString(R.string.yuan);
                break;
            case 21:
                control.mControlName = getString(R.string.relevance_default_name);
                break;
            case 22:
                // Type 22 gets an empty name instead of a resource string.
                control.mControlName = "";
                break;
            case 14:
                control.mControlName = getString(R.string.attachment);
                break;
            case 36:
                control.mControlName = getString(R.string.checkbox_control);
                break;
            case 42:
                control.mControlName = getString(R.string.signature_filed);
                break;
            case 26:
                control.mControlName = getString(R.string.member);
                control.mEnumDefault = 0;
                // Type 26 is the only case that sets userPermission and noticeItem, both to 1,
                // alongside mEnumDefault 0.
                control.userPermission = 1;
                control.noticeItem = 1;
                break;
            case 24:
                control.mControlName = getString(R.string.area);
                control.mHint = getString(R.string.province_city_county);
                break;
            case 15:
                control.mControlName = getString(R.string.time);
                control.mHint = getString(R.string.select_date);
                control.mEnumDefault = 1;
                break;
            case 17:
                control.mControlName = getString(R.string.time_range);
                // Type 17 gets an empty hint and sets both mEnumDefault (1) and mEnumDefault2 (0).
                control.mHint = "";
                control.mEnumDefault = 1;
                control.mEnumDefault2 = 0;
                break;
            case 11:
                control.mControlName = getString(R.string.single_select);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                ArrayList<TaskProjectOption> list = new ArrayList<>();
                // Only option 1 gets the fourth constructor argument true; options 2 and 3 use the
                // three-argument form. Labels come from formatting option_x with "1", "2" and "3".
                list.add(new TaskProjectOption(true, getString(R.string.option_x, "1"), 1, true));
                list.add(new TaskProjectOption(true, getString(R.string.option_x, "2"), 2));
                list.add(new TaskProjectOption(true, getString(R.string.option_x, "3"), 3));
                // Runs on the finished list before it is stored on the control.
                WorkSheetControlUtils.handleEmptyColorOptions(list);
                control.mOptions = list;
                break;
            case 9:
                // Type 9 gets the same name, hint, mEnumDefault2 and three options as type 11, but
                // it builds them directly in control.mOptions.
                control.mControlName = getString(R.string.single_select);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                control.mOptions = new ArrayList<>();
                control.mOptions.add(new TaskProjectOption(true, getString(R.string.option_x, "1"), 1, true));
                control.mOptions.add(new TaskProjectOption(true, getString(R.string.option_x, "2"), 2));
                control.mOptions.add(new TaskProjectOption(true, getString(R.string.option_x, "3"), 3));
                WorkSheetControlUtils.handleEmptyColorOptions(control.mOptions);
                break;
            case 10:
                control.mControlName = getString(R.string.multi_choice);
                control.mHint = getString(R.string.please_select);
                control.mEnumDefault2 = 1;
                control.mOptions = new ArrayList<>();
                // Unlike types 9 and 11, none of the three multi-choice options gets the extra
                // true argument.
                control.mOptions.add(new TaskProjectOption(true, getString(R.string.option_x, "1"), 1));
                control.mOptions.add(new TaskProjectOption(true, getString(R.string.option_x, "2"), 2));
                control.mOptions.add(new TaskProjectOption(true, getString(R.string.option_x, "3"), 3));
                WorkSheetControlUtils.handleEmptyColorOptions(control.mOptions);
                break;
            // 10010 only sets a name from the remark resource.
            case 10010:
                control.mControlName = getString(R.string.remark);
                break;
            case 33:
                control.mControlName = getString(R.string.auto_number);
                break;
            case 40:
                control.mControlName = getString(R.string.location_filed);
                break;
            case 41:
                control.mControlName = getString(R.string.rich_text);
                break;
            default:
                break;
        }
    }

    /**
     * Each call to finish, including the one after a field is picked, uses no enter animation (0)
     * for the screen underneath and window_exit_to_bottom for this one.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.window_exit_to_bottom);
    }
}
