/*
 * Lets the user choose a new owner either for the row mRowId or, when mAssociateAll is set, for
 * mOwnAccount's rows through the presenter's changeAllOwner. Fields are filled from launch extras,
 * the presenter loads the worksheet detail, and refreshDetail builds the candidate list from its
 * members. A choice can come from the header row (the current user), from the list, or from the
 * address-book picker. Each choice goes through changeOwner or changeAllRowOwner to the presenter,
 * whose success callback posts an event and closes the screen. Picker results arrive over the
 * event bus, so the registration in initInjector and its removal in onDestroy bracket the whole
 * flow.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetMember;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetRowOwnerAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowOwner;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectWorkSheetRowOwnerPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectWorkSheetRowOwnerView;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SelectWorkSheetRowOwnerActivity extends BaseActivityV2 implements ISelectWorkSheetRowOwnerView {
    RoundedImageView mIvAvatar;
    TextView mTvName;
    RelativeLayout mRlActionUser;
    RecyclerView mRecyclerView;

    /**
     * Current owner of the row, filled with the other extras by Bundler.inject; every choice is
     * compared with it by contactId, and setView dereferences it, so it must be present in the
     * launch extras.
     */
    Contact mOwnAccount;
    String mWorkSheetId;
    String mRowId;
    /**
     * Stays false unless the extra is supplied, and it switches every selection path between the
     * single-row change and the change-all call.
     */
    boolean mAssociateAll;
    /**
     * Only forwarded inside the success events, so receivers can tell which screen launched this
     * one.
     */
    Class mClass;
    String mAppId;
    String mViewId;
    /**
     * Optional contact whose id is stripped from the candidate list, including every duplicate.
     */
    Contact mWaitRemoveContact;

    private WorkSheetDetail mWorkSheetDetail;
    /**
     * The adapter holds this same list instance, so refreshDetail mutates it in place and then
     * calls notifyDataSetChanged instead of handing over a new list.
     */
    public ArrayList<Contact> mDataList = new ArrayList<>();
    /**
     * Members are sorted into these buckets by roleType and originType, and the buckets are later
     * concatenated into mDataList.
     */
    private ArrayList<Contact> mMembers = new ArrayList<>();
    private ArrayList<Contact> mMembersApk = new ArrayList<>();
    private ArrayList<Contact> mAdmins = new ArrayList<>();
    private ArrayList<Contact> mAdminsApk = new ArrayList<>();
    private ArrayList<Contact> mPushMembers = new ArrayList<>();

    private SelectWorkSheetRowOwnerAdapter mAdapter;
    private MenuItem mMoreItem;

    @Inject
    ISelectWorkSheetRowOwnerPresenter mPresenter;

    @Override
    protected void initInjector() {
        // Dagger must run first so mPresenter exists; Bundler.inject then copies the extras into
        // the fields that setView reads.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration is needed before the address-book picker can deliver
        // ContactSelectResultEvent to this screen.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_worksheet_row_owner;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_work_sheet_row_owner);
        refreshActionUserUi();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SelectWorkSheetRowOwnerAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Both the list callback and the header click branch on mAssociateAll in the same way, so
        // the two entry points stay consistent.
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemLongClickListener() {
            @Override
            public boolean onItemLongClick(View view, int position) {
                if (!mAssociateAll){
                    changeOwner(mDataList.get(position));
                }else {
                    changeAllRowOwner(mDataList.get(position));
                }
                // Returning false reports that the long-click was not consumed.
                return false;
            }
        });
        RxViewUtil.clicks(mRlActionUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mAssociateAll){
                    changeOwner(mPresenter.getCurUser());
                }else {
                    changeAllRowOwner(mPresenter.getCurUser());
                }
            }
        });

        // The header row offers "make me the owner", which is pointless when the current user
        // already owns the row, so it is hidden.
        if(mOwnAccount.contactId.equals(mPresenter.getCurUser().contactId)) {
            mRlActionUser.setVisibility(View.GONE);
        }
    }

    private void changeAllRowOwner(Contact contact){
        // In change-all mode, picking the existing owner shows a toast and keeps the screen open,
        // whereas changeOwner just closes it.
        if(mOwnAccount.contactId.equals(contact.contactId)) {
            Toastor.showToast(this, R.string.select_associate_row_same);
        }else {
            mPresenter.changeAllOwner(mWorkSheetId,mOwnAccount, contact);
        }
    }

    private void changeOwner(Contact contact) {
        if(mOwnAccount.contactId.equals(contact.contactId)) {
            finishView();
        }else {
            // Uses the worksheet id from the loaded detail, or mWorkSheetId until it has loaded.
            String worksheetId = mWorkSheetDetail != null ? mWorkSheetDetail.mWorksheetId : mWorkSheetId;
            mPresenter.changeOwner(worksheetId, mRowId, contact, mViewId, mAppId);
        }
    }

    /**
     * 操作者
     */
    private void refreshActionUserUi() {
        Contact curUser = mPresenter.getCurUser();
        ImageLoader.displayAvatar(this, curUser.avatar, mIvAvatar);
        if(!TextUtils.isEmpty(curUser.fullName)) {
            mTvName.setText(curUser.fullName);
        }
    }

    @Override
    protected void initData() {
        mPresenter.getWorkSheetInfo(mWorkSheetId, mAppId);
    }

    @Override
    public void changeOwnerSuccess(Contact contact) {
        MDEventBus.getBus().post(new EventUpdateRowOwner(mClass, mWorkSheetId, contact, mOwnAccount));
        finishView();
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail) {
        mWorkSheetDetail = workSheetDetail;
        refreshDetail();
    }

    private void refreshDetail() {
        // The current user is skipped because the header row already offers them, and the
        // worksheet's charge account is skipped as well. Remaining members go into a bucket by
        // roleType 3, 2 or 5, and for 3 and 2 only originType 0 or 2 is kept; any other
        // combination is dropped.
        if(mWorkSheetDetail.member != null && !mWorkSheetDetail.member.isEmpty()){
            for(WorksheetMember member : mWorkSheetDetail.member) {
                boolean self = TextUtils.equals(member.account.contactId, mPresenter.getCurUser().contactId);
                if(self) {
                    continue;
                }

                boolean worksheetChargeAccount = TextUtils.equals(member.account.contactId, mWorkSheetDetail.mChargeAccount.contactId);
                if(worksheetChargeAccount) {
                    continue;
                }

                if (member.roleType == 3) {
                    if (member.originType == 0) {
                        mMembers.add(member.account);
                    } else if (member.originType == 2) {
                        mMembersApk.add(member.account);
                    }
                } else if (member.roleType == 2) {
                    if (member.originType == 0) {
                        mAdmins.add(member.account);
                    } else if (member.originType == 2) {
                        mAdminsApk.add(member.account);
                    }
                } else if(member.roleType == 5) {
                    mPushMembers.add(member.account);
                }
            }
        }
        // 未指定用户
        Contact contact = new Contact();
        // A synthetic "unassigned" entry always heads the list; its id comes from a string
        // resource, so the presenter receives that id like any other contact.
        contact.fullName = res().getString(R.string.at_user_undefined);
        contact.contactId = res().getString(R.string.user_undefined_id);
        contact.avatar = "https://avatar-cdn.example/UserAvatar/default.gif?imageView2/1/w/48/h/48/q/90";
        mDataList.add(contact);

        // Contacts present in both lists stay only in the second one. For example, mAdmins [A,B]
        // and mAdminsApk [B,C] leave mAdmins [A], giving the order placeholder, A, B, C, then the
        // members.
        clearSameAdmins(mAdmins, mAdminsApk);
        clearSameAdmins(mMembers, mMembersApk);

        mDataList.addAll(mAdmins);
        mDataList.addAll(mAdminsApk);
        mDataList.addAll(mMembers);
        mDataList.addAll(mMembersApk);

        // An explicit Iterator is used so every matching entry can be removed without a
        // ConcurrentModificationException.
        if(mWaitRemoveContact != null) {
            Iterator<Contact> waitRemoveIterator = mDataList.iterator();
            while (waitRemoveIterator.hasNext()) {
                if(waitRemoveIterator.next().contactId.equals(mWaitRemoveContact.contactId)) {
                    waitRemoveIterator.remove();
                }
            }
        }
        // 移除当前拥有者
        for(Contact contact1 : mDataList) {
            if(contact1.contactId.equals(mOwnAccount.contactId)) {
                // Removing inside a for-each is tolerated only because break ends the loop before
                // the iterator advances again; only the first match is removed, and that can even
                // be the placeholder if the ids coincide.
                mDataList.remove(contact1);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    // 从 needClearData 中移除与 dataList 中 contactId 相同的联系人
    private void clearSameAdmins(ArrayList<Contact> needClearData, ArrayList<Contact> dataList) {
        // Each contact in dataList removes at most one id match from needClearData, because of the
        // break. So duplicates already inside needClearData can survive, as in [A,A] against [A],
        // which leaves [A].
        for (Contact contact : dataList) {
            Iterator<Contact> iterator = needClearData.iterator();
            while (iterator.hasNext()) {
                Contact contact1 = iterator.next();
                if (contact.contactId.equals(contact1.contactId)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        mMoreItem = menu.findItem(R.id.menu_more);
        SpannableString spanString = new SpannableString(res().getString(R.string.more));
        // The span covers the whole title, from 0 to its length, so the menu text is drawn in the
        // blue colour resource.
        spanString.setSpan(new ForegroundColorSpan(res().getColor(R.color.blue_lorbedor)), 0, spanString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mMoreItem.setTitle(spanString);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_more) {
            // 屏蔽当前拥有者
            ArrayList<Contact> contactList = new ArrayList<>();
            contactList.add(mOwnAccount);
            // Opens the address-book picker with request code 21, tagged with this class and
            // mRowId; the current owner is passed as a shielded contact so it cannot be picked
            // again.
            Bundler
                    .addressBookSelectActivity(21,SelectWorkSheetRowOwnerActivity.class,mRowId)
                    .mShieldContactList(contactList)
                    .mAppId(mAppId)
                    .start(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // The event is broadcast, so results tagged with another class or row id belong to other
        // pickers and are ignored.
        if(!contactSelectResultEvent.check(SelectWorkSheetRowOwnerActivity.class, mRowId)) {
            return;
        }
        if (!mAssociateAll){
            changeOwner(contactSelectResultEvent.getSingleSelectedContact());
        }else {
            changeAllRowOwner(contactSelectResultEvent.getSingleSelectedContact());
        }
    }

    @Override
    public void changeAllOwnerSuccess(Contact ownContact, Contact newContact) {
        // Posted before finishView so subscribers are told of both the old and new owner even as
        // this screen closes.
        MDEventBus.getBus().post(new EventChangeRowAllOwner(ownContact,newContact, mClass, mWorkSheetId));
        finishView();
    }
}
