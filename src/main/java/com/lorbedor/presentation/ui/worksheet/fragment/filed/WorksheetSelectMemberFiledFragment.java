/*
 * Edits a member-selection field of a worksheet template in place, working on the
 * WorksheetTemplateControl received through its arguments. initInjector fills the fields from the
 * arguments and registers for events. setView styles the inherited preview as an add-member button
 * and ties the single/multi radio group to mEnumDefault. initData shows the control's current
 * values and wires the notify switch, the three scope rows and the default-member row, which opens
 * another activity. The result of that activity arrives as an EventSelectWorkSheetMemberCustom,
 * and refreshDefaultMmeber renders the control's JSON contact strings as a label or an avatar
 * strip.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class WorksheetSelectMemberFiledFragment extends BaseFiledFragment {

    /**
     * Set from the fragment arguments under the keys in WorksheetSelectMemberFiledFragmentBundler.
     * mTemplateControl is changed in place by the listeners below and handed back by
     * getTemplateControl.
     */
    Class mClass;
    String mId;
    WorksheetTemplateControl mTemplateControl;

    /**
     * Package-private so the view binder in this package can assign them. They hold views only
     * between binding in onCreateView and unbinding in onDestroyView.
     */
    TextView mTvFiledTextValueTitle;
    TextView mTvDefaultMember;
    RelativeLayout mRlDefaultMember;
    SwitchButton mSbNotAllowSame;
    LinearLayout mLlNotAllowSame;
    DrawableBoundsRadioButton mRbSingle;
    DrawableBoundsRadioButton mRbMulti;
    RadioGroup mRadioGroup;
    GroupMemberLayout mGmDefaultMember;
    DrawableBoundsTextView mTvNumMember;
    SwitchButton mSbNotifyUser;
    SwitchButton mSbCanLookRow;
    ImageView mIvAsJoinerSelected;
    LinearLayout mLlAsJoiner;
    ImageView mIvAsChargerSelected;
    LinearLayout mLlAsCharger;
    ImageView mIvAsDataSelected;
    LinearLayout mLlAsData;

    /**
     * Created the first time there are members to show as avatars, and reused on later refreshes.
     */
    private GroupMemberLayoutAdapter<Contact> mDefaultAdapter;
    /**
     * Created in setView. formatJsonToContact needs it, so contacts can only be parsed after
     * setView has run.
     */
    private Gson mGson;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_select_member;
    }

    @Override
    protected void initInjector() {
        // Bundler.inject fills mTemplateControl, which setView's listener and initData both read.
        Bundler.inject(this);
        // Pairs with the unregister in onDestroy, so picker results reach this fragment for its
        // whole lifetime.
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setView() {
        super.setView();
        mGson = new Gson();
        //添加按钮设置
        mLlValue.setVisibility(View.GONE);
        // The preview loses its background and gets a 26 dp add-members icon on its left, with 4
        // dp vertical padding and a 14 dp bottom margin.
        mTvValuePreview.setBackground(null);
        mTvValuePreview.setPadding(0, DisplayUtil.dp2Px(4), 0, DisplayUtil.dp2Px(4));
        // The cast requires the preview to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mTvValuePreview.getLayoutParams();
        params.bottomMargin = DisplayUtil.dp2Px(14);
        mTvValuePreview.setLayoutParams(params);
        mTvValuePreview.setCompoundDrawables(getContext().getResources().getDrawable(R.drawable.btn_message_add_group_members_new), null, null, null);
        mTvValuePreview.setDrawableHeight(DisplayUtil.dp2Px(26));
        mTvValuePreview.setDrawableWidth(DisplayUtil.dp2Px(26));

        // The member list is emptied only when the mode actually changes. With mEnumDefault 1,
        // checking rb_single clears the list and stores 0, while checking the mode already stored,
        // as initData does, keeps the loaded members. Any checked id other than rb_single is
        // treated as multi.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //单选 (0)
                if(checkedId == R.id.rb_single){
                    //切换选择方式时 清空原来人员
                    if(mTemplateControl.mEnumDefault != 0){
                        clearDefaultMember();
                    }
                    mTemplateControl.mEnumDefault = 0;
                }
                //多选 (1)
                else {
                    //切换选择方式时 清空原来人员
                    if(mTemplateControl.mEnumDefault != 1){
                        clearDefaultMember();
                    }
                    mTemplateControl.mEnumDefault = 1;
                }
            }
        });
    }

    /**
     * Replaces the list with a new empty one, then re-renders, which shows the not-set label.
     */
    private void clearDefaultMember() {
        mTemplateControl.mDefaultMen = new ArrayList<>();
        refreshDefaultMmeber();
    }

    @Override
    protected void initData() {
        super.initData();
        //默认值
        if(mTemplateControl.mEnumDefault == 0) {
            // For an existing control, only the stored mode's button stays visible, so the mode
            // can be switched only while the control is new.
            mRbSingle.setChecked(true);
            //如果不是新建模版 不渲染多选
            if(!mTemplateControl.isNewControl){
                mRbMulti.setVisibility(View.GONE);
            }
        }
        else {
            mRbMulti.setChecked(true);
            //如果不是新建模版 不渲染单选
            if(!mTemplateControl.isNewControl){
                mRbSingle.setVisibility(View.GONE);
            }
        }
        //是否通知成员
        mSbNotifyUser.setChecked(mTemplateControl.noticeItem == 1);
        // The switch state is set before this listener is attached, so the initial value does not
        // write back. After that, each toggle stores 1 or 0 in noticeItem.
        mSbNotifyUser.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mTemplateControl.noticeItem = isChecked ? 1 : 0;
            }
        });
        //成员范围: 0 数据, 1 参与者, 2 负责人
        switch (mTemplateControl.userPermission){
            // Any other userPermission value changes none of the three marks.
            case 0:
                mIvAsDataSelected.setVisibility(View.VISIBLE);
                break;
            case 1:
                mIvAsJoinerSelected.setVisibility(View.VISIBLE);
                break;
            case 2:
                mIvAsChargerSelected.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Choosing the data scope shows only its own mark and turns notification off, on both the
        // switch and noticeItem.
        RxViewUtil.clicks(mLlAsData).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.userPermission = 0;
                mIvAsDataSelected.setVisibility(View.VISIBLE);
                mIvAsJoinerSelected.setVisibility(View.GONE);
                mIvAsChargerSelected.setVisibility(View.GONE);
                //非成员 关闭通知成员
                mSbNotifyUser.setChecked(false);
                mTemplateControl.noticeItem = 0;
            }
        });
        // The joiner row, like the charger row below, marks only itself but turns notification on.
        // The user can still switch it off afterwards.
        RxViewUtil.clicks(mLlAsJoiner).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.userPermission = 1;
                mIvAsDataSelected.setVisibility(View.GONE);
                mIvAsJoinerSelected.setVisibility(View.VISIBLE);
                mIvAsChargerSelected.setVisibility(View.GONE);

                mSbNotifyUser.setChecked(true);
                mTemplateControl.noticeItem = 1;
            }
        });
        RxViewUtil.clicks(mLlAsCharger).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mTemplateControl.userPermission = 2;
                mIvAsDataSelected.setVisibility(View.GONE);
                mIvAsJoinerSelected.setVisibility(View.GONE);
                mIvAsChargerSelected.setVisibility(View.VISIBLE);

                mSbNotifyUser.setChecked(true);
                mTemplateControl.noticeItem = 1;
            }
        });
        // The chosen members come back through onEventSelectWorkSheetMemberCustom.
        RxViewUtil.clicks(mRlDefaultMember).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                /**选择默认值的时候，成员字段使用新Activity**/
                Bundler.selectWorkSheetMemberFiledDefaultStyleActivity(mTemplateControl)
                        .start(getActivity());
            }
        });

        // Renders whatever default members the control already carries.
        refreshDefaultMmeber();
    }


    /**
     * Parses one stored member string as JSON. Gson throws on malformed input, and both callers
     * catch it.
     */
    private Contact formatJsonToContact(String content) {
        return mGson.fromJson(content, Contact.class);
    }

    /**
     * True only when the string parses to a Contact whose contactId equals "user-self". A null
     * result and a parse failure both give false.
     */
    private boolean isSelfContact(String content) {
        try {
            Contact contact = formatJsonToContact(content);
            return contact != null && "user-self".equals(contact.contactId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Has three outcomes. An empty list shows the not_setting label. A single self contact shows
     * the founder label. Anything else hides the label and shows a count plus avatars. A null list
     * leaves the views unchanged. For example, ten distinct members show a count of 10 but only
     * six avatars.
     */
    private void refreshDefaultMmeber() {
        if(mTemplateControl.mDefaultMen != null){
            //未设置
            if(mTemplateControl.mDefaultMen.isEmpty()){
                mTvDefaultMember.setText(R.string.not_setting);
                mGmDefaultMember.setVisibility(View.GONE);
                mTvDefaultMember.setVisibility(View.VISIBLE);
                // Clears any count left over from an earlier avatar display.
                mTvNumMember.setText("");
            }
            //创建者
            else if(mTemplateControl.mDefaultMen.size() == 1
                    && isSelfContact(mTemplateControl.mDefaultMen.get(0))){
                mTvDefaultMember.setText(R.string.founder);
                mGmDefaultMember.setVisibility(View.GONE);
                mTvDefaultMember.setVisibility(View.VISIBLE);
                mTvNumMember.setText("");
            }else{
                mTvDefaultMember.setVisibility(View.GONE);
                mGmDefaultMember.setVisibility(View.VISIBLE);
                // The count is the raw list size, so duplicates and entries that fail to parse
                // still add to it.
                mTvNumMember.setText(getString(R.string.num_of_app_role, mTemplateControl.mDefaultMen.size()));
                if(mDefaultAdapter == null){
                    mDefaultAdapter = new GroupMemberLayoutAdapter<Contact>() {
                        @Override
                        protected View generateItemView() {
                            return LayoutInflater.from(getActivity()).inflate(R.layout.item_group_member_avatar,null);
                        }

                        @Override
                        protected void displayAvatar(View view, Contact taskMember) {
                            // No image is loaded for a member whose avatar value is empty.
                            if(TextUtils.isEmpty(taskMember.avatar)) return;
                            ImageLoader.displayAvatar(getActivity(), taskMember.avatar, (ImageView)view);
                        }
                    };
                    mGmDefaultMember.setAdapter(mDefaultAdapter);
                }

                // Parsed contacts are de-duplicated by Contact.equals, capped at the first six,
                // and collected into one list. With no scheduler given, this runs synchronously,
                // so the adapter holds the new data before the method returns.
                Observable.from(getContactListFromStringArray(mTemplateControl.mDefaultMen)).distinct().limit(6).toList().subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        mDefaultAdapter.setData(contacts);
                    }
                });
            }
        }
    }

    /**
     * An entry that throws while parsing is skipped after its stack trace is printed, so the
     * result can be shorter than the input.
     */
    private ArrayList<Contact> getContactListFromStringArray(ArrayList<String> mStrings) {
        ArrayList<Contact> mMemberArrayList = new ArrayList<>();
        for (String member : mStrings) {
            try {
                mMemberArrayList.add((formatJsonToContact(member)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mMemberArrayList;
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.staff_selection);
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        // Returns the same instance the listeners changed, so the caller sees every edit without a
        // separate save.
        return mTemplateControl;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // This class's binder calls the base binder first, so binding here fills both the base and
        // the subclass view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null, so nothing may touch them until the view is
        // created again.
        unbinder.unbind();
    }

    /**
     * Applies only events for the same control id. The event's list replaces mDefaultMen by
     * reference and the display is redrawn. Any exception, such as a null id, is printed and the
     * event is ignored.
     */
    @Subscribe
    public void onEventSelectWorkSheetMemberCustom(
            EventSelectWorkSheetMemberCustom event) {
        try{
            if(!mTemplateControl.mControlId.equals(event.mTemplateControl.mControlId)) return;
            mTemplateControl.mDefaultMen = event.mTemplateControl.mDefaultMen;
            refreshDefaultMmeber();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
