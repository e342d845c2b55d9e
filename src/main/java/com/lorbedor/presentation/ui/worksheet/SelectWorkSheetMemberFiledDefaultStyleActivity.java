/*
 * Lets the user choose the default value of a member-type worksheet control: none, the creator
 * (one contact whose contactId is "user-self"), or a custom list picked from the address book. The
 * choice lives in mTemplateControl.mDefaultMen as contacts serialized to JSON strings with Gson.
 * The click handlers rewrite that list, and refreshShow() redraws the check marks and the member
 * list from it. Custom members come back from the address-book picker as a
 * ContactSelectResultEvent on the event bus, filtered by this class and the control id. On back,
 * the edited control is posted as EventSelectWorkSheetMemberCustom.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetMemberFiledCustomAdapter;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectWorkSheetMemberCustom;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.dalteza.utils.CollectionUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 自定义默认值
 */

public class SelectWorkSheetMemberFiledDefaultStyleActivity extends BaseActivityV2 {

    /**
     * Filled by Bundler.inject in initInjector. Every handler reads and changes this object in
     * place without a null check, and the same instance is posted on back.
     */
    @Arg
    WorksheetTemplateControl mTemplateControl;

    /**
     * Created in initInjector and used for every JSON conversion of mDefaultMen entries.
     */
    private Gson mGson;

    /**
     * Created the first time custom members are shown, then refreshed through setDataList.
     */
    private SelectWorkSheetMemberFiledCustomAdapter mAdapter;

    @BindView(R.id.rl_not_set)
    RelativeLayout mRlNotSet;
    @BindView(R.id.rl_creater)
    RelativeLayout mRlCreater;
    @BindView(R.id.rl_custom_member)
    RelativeLayout mRlCustomMember;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_not_setting)
    ImageView mIvNotSetting;
    @BindView(R.id.iv_creater)
    ImageView mIvCreater;
    @BindView(R.id.iv_custom_member)
    ImageView mIvCustomMember;

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        setTitle(R.string.default_value);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshShow();
        initClick();
    }

    @Override
    protected void initInjector() {
        // Registering on the bus lets onContactSelectResultEvent receive the picker result. It is
        // paired with unregister in onDestroy.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
        mGson = new Gson();
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_member_default_style;
    }

    /**
     * A null contact yields an empty string instead of JSON text.
     */
    private String contactToJsonStr(Contact contact) {
        if (contact != null) {
            return mGson.toJson(contact);
        } else {
            return ("");
        }
    }

    private Contact formatJsonToContact(String st) {
        return mGson.fromJson(st, Contact.class);
    }

    /**
     * An entry that fails to parse is logged and skipped, so the result can be shorter than the
     * input list.
     */
    private ArrayList<Contact> getContactListFromStringArray(ArrayList<String> mStrings) {
        ArrayList<Contact> tempList = new ArrayList<>();
        for (String str : mStrings) {
            try {
                tempList.add(formatJsonToContact(str));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tempList;
    }

    private ArrayList<String> getStringListFromContactArray(ArrayList<Contact> mContacts) {
        ArrayList<String> tempList = new ArrayList<>();
        for (Contact contact : mContacts) {
            try {
                tempList.add(contactToJsonStr(contact));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tempList;
    }

    private void initClick() {
        RxViewUtil.clicks(mRlNotSet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // "Not set" is stored as an empty list, not null, so refreshShow takes its empty
                // branch.
                mTemplateControl.mDefaultMen = new ArrayList<>();
                refreshShow();
            }
        });

        RxViewUtil.clicks(mRlCreater).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The creator option is a list with exactly one contact whose only field set is
                // contactId "user-self". refreshShow recognises it by that size and id.
                mTemplateControl.mDefaultMen = new ArrayList<>();
                Contact contact = new Contact();
                contact.contactId = "user-self";
                mTemplateControl.mDefaultMen.add(contactToJsonStr(contact));
                refreshShow();
            }
        });

        RxViewUtil.clicks(mRlCustomMember).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Keeps the creator marker out of the picker so it is not handed over as
                // a contact. Only the first entry is checked, by substring match on its JSON.
                final boolean isCreator = !CollectionUtil.isEmpty(mTemplateControl.mDefaultMen) && mTemplateControl.mDefaultMen.get(0).contains("user-self");

                // When mEnumDefault is 0, the picker gets the current members as
                // mShieldContactList and a limit of one selection. Otherwise it gets them as
                // mSelectedContactList with no limit set here.
                if (mTemplateControl.mEnumDefault == 0) {
                    ArrayList<Contact> contactList = new ArrayList<>();
                    // A parse failure ends the whole loop. With entries A, bad, C, only A is
                    // passed to the picker.
                    try {
                        if (!CollectionUtil.isEmpty(mTemplateControl.mDefaultMen) && !isCreator) {
                            for (String str : mTemplateControl.mDefaultMen) {
                                contactList.add(formatJsonToContact(str));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // onContactSelectResultEvent accepts only events whose mClass and mId equal
                    // the class and control id passed here.
                    Bundler.addressBookSelectActivity(23, SelectWorkSheetMemberFiledDefaultStyleActivity.class, mTemplateControl.mControlId)
                            .mShieldContactList(contactList)
                            .mMaxSelectableCount(1)
                            .start(SelectWorkSheetMemberFiledDefaultStyleActivity.this);
                } else {
                    ArrayList<Contact> contactList = new ArrayList<>();
                    try {
                        if (!CollectionUtil.isEmpty(mTemplateControl.mDefaultMen) && !isCreator) {
                            for (String str : mTemplateControl.mDefaultMen) {
                                contactList.add(formatJsonToContact(str));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Bundler.addressBookSelectActivity(23, SelectWorkSheetMemberFiledDefaultStyleActivity.class, mTemplateControl.mControlId)
                            .mSelectedContactList(contactList)
                            .start(SelectWorkSheetMemberFiledDefaultStyleActivity.this);
                }
            }
        });
    }

    /**
     * There are three states. A null or empty list shows the "not set" mark. A single "user-self"
     * entry shows the creator mark. Anything else shows the custom mark and the member list. For
     * example, two entries that include "user-self" still count as custom. In the null branch the
     * RecyclerView visibility is left as it was.
     */
    private void refreshShow() {
        if (mTemplateControl.mDefaultMen != null) {
            if (mTemplateControl.mDefaultMen.isEmpty()) {
                mIvNotSetting.setVisibility(View.VISIBLE);
                mIvCreater.setVisibility(View.GONE);
                mIvCustomMember.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                if (mTemplateControl.mDefaultMen.size() == 1 && formatJsonToContact(mTemplateControl.mDefaultMen.get(0)).contactId.equals("user-self")) {
                    mIvNotSetting.setVisibility(View.GONE);
                    mIvCreater.setVisibility(View.VISIBLE);
                    mIvCustomMember.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    mIvNotSetting.setVisibility(View.GONE);
                    mIvCreater.setVisibility(View.GONE);
                    mIvCustomMember.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (mAdapter == null) {
                        mAdapter = new SelectWorkSheetMemberFiledCustomAdapter(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mAdapter.setDataList(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                    }

                    // The listener is set again on every refresh. The long-clicked position is
                    // used directly as an index into mDefaultMen.
                    mAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showDeleteMemberDialog(position);
                            return false;
                        }
                    });
                }
            }
        } else {
            mIvNotSetting.setVisibility(View.VISIBLE);
            mIvCreater.setVisibility(View.GONE);
            mIvCustomMember.setVisibility(View.GONE);
        }
    }

    /**
     * Removes the entry at the given position from mDefaultMen and reloads the adapter.
     * refreshShow runs only when the list becomes empty, which switches to the "not set" state.
     * Any exception, such as an out-of-range index, is caught and logged.
     */
    private void showDeleteMemberDialog(final int position) {
        new DialogBuilder(this)
                .title(R.string.delete_confirm_title)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        try {
                            mTemplateControl.mDefaultMen.remove(position);
                            mAdapter.setDataList(getContactListFromStringArray(mTemplateControl.mDefaultMen));
                            if (mTemplateControl.mDefaultMen.size() == 0) {
                                refreshShow();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).show();
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Events for another screen, or for another control on this screen, are ignored.
        if (SelectWorkSheetMemberFiledDefaultStyleActivity.class.equals(event.mClass) && TextUtils.equals(mTemplateControl.mControlId, event.mId)) {
            // The picked contacts replace the previous default entirely and are serialized back to
            // JSON. The cast assumes the event's list is an ArrayList.
            mTemplateControl.mDefaultMen = new ArrayList<>();
            mTemplateControl.mDefaultMen.addAll(getStringListFromContactArray((ArrayList<Contact>) event.mSelectedContactList));

            refreshShow();
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed, carrying the same mTemplateControl instance that was
        // edited here.
        MDEventBus.getBus().post(new EventSelectWorkSheetMemberCustom(mTemplateControl));
        super.onBackPressed();
    }
}
