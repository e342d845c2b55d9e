/*
 * Shows one contact's profile card and the actions the viewer may take on it. Dagger and Bundler
 * fill the presenter and mContactId in initInjector; initData then asks the presenter for the
 * card, and the presenter answers through updateInfo. updateInfo stores the card in mContactCard
 * and sets which rows, buttons and menu items are visible from the card's friendStatus, its
 * projects list and whether it belongs to the current user. Click handlers and the presenter
 * callbacks read that shared card. Registration on the event bus lasts from initInjector to
 * onDestroy, and an add-friend event reloads the card.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cocosw.bottomsheet.BottomSheet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.UpdateMyContactEvent;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.AddFriendSuccessEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactDetailPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactDetailView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ContactDetailActivity extends BaseActivityV2 implements IContactDetailView {
    /**
     * Injected in initInjector and returned from bindPresenter; every load, agree, refuse and
     * delete request goes through it.
     */
    @Inject
    IContactDetailPresenter mContactDetailPresenter;
    /**
     * The view fields are package-private so ContactDetailActivity$$ViewBinder can assign them by
     * resource id and set them back to null on unbind.
     */
    Toolbar mContactToolbar;
    RelativeLayout mRlPhone;
    RelativeLayout mRlEmail;
    TextView mTvName;
    TextView mTvCompany;
    TextView mTvProfession;
    Button mBtnSendMessage;
    Button mBtnViewTrends;
    ImageView mIvPhoneIcon;
    TextView mTvPhoneNum;
    ImageView mIvEmailIcon;
    TextView mTvEmail;
    TextView mTvMoreInfo;
    RoundedImageView mIvAvatar;

    Button mBtnAgree;
    ImageView mIvPhoneMore;
    View mVDivider;
    Button mBtnRefuse;
    Button mBtnAdd;

    /**
     * Package-private so ContactDetailActivityBundler.Parser.into can set it from the intent's
     * extras; initData, the add-friend event and agreeApplySuccess all reload by this id.
     */
    String mContactId;
    /**
     * Latest card from the presenter; null until updateInfo first runs, and isMySelf, isColleague
     * and hasAuthority return false while it is null.
     */
    private ContactCard mContactCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_detail;
    }

    @Override
    protected void initInjector() {
        // Order matters: the presenter must be injected and mContactId set before initData uses
        // them, and the bus registration here is balanced by the unregister in onDestroy.
        DaggerAddressBookComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mContactDetailPresenter;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    @Override
    protected void setView() {
        // Each click stream is composed with bindToDestroyEvent so its subscription ends when the
        // activity is destroyed.
        RxViewUtil.clicks(mTvMoreInfo)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoMoreInfoPage();
                    }
                });
        RxViewUtil.clicks(mRlPhone)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showOperatePhoneBottomMenu();
                    }
                });
        RxViewUtil.clicks(mBtnAdd)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoSendApplyPage();
                    }
                });
        RxViewUtil.clicks(mBtnAgree)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Agree and refuse send the card's accountId, not mContactId; the outcome
                        // comes back through agreeApplySuccess/Failed or
                        // refuseApplySuccess/Failed.
                        mContactDetailPresenter.agreeApply(mContactCard.accountId);
                    }
                });
        RxViewUtil.clicks(mBtnViewTrends)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The trends page gets mContactId and uses the card's full name as its
                        // source title.
                        Bundler.postActivity(3, mContactId)
                                .mSourceTitle(mContactCard.fullName)
                                .start(ContactDetailActivity.this);
                    }
                });
        RxViewUtil.clicks(mBtnRefuse)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mContactDetailPresenter.refuseApply(mContactCard.accountId);
                    }
                });
        RxViewUtil.clicks(mRlEmail)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Opens the mail app with the card's email as the only recipient.
                        AppOpenUtil.sendMail(ContactDetailActivity.this, new String[]{mContactCard.email}, "");
                    }
                });

        RxViewUtil.clicks(mBtnSendMessage).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Gives the presenter both the id and the loaded card to open the chat.
                mContactDetailPresenter.enterChatActivity(ContactDetailActivity.this, mContactId, mContactCard);
            }
        });

        RxViewUtil.clicks(mIvAvatar)
                .compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The avatar preview runs only after a card has loaded.
                        if (mContactCard != null) {
                            PreviewUtil.justPreview(ContactDetailActivity.this, mContactCard.avatar);
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // First load; the result arrives in updateInfo, which also rebuilds the options menu.
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    protected void initToolbar() {
        // The layout's toolbar is assigned to the base mToolbar before super.initToolbar so the
        // base class sets up this toolbar.
        mToolbar = mContactToolbar;
        super.initToolbar();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // On your own profile no contact menu is inflated at all.
        if (mContactDetailPresenter.getCurUser().contactId.equals(mContactId)) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.menu_contact_detail, menu);
        // Add-friend shows only for a colleague who is not yourself and whose friendStatus is not
        // 1; for example a colleague with status 0 shows it. Before the card loads isColleague is
        // false, so the item is hidden.
        if (isColleague() && !isMySelf() && mContactCard.friendStatus != 1) {
            menu.findItem(R.id.action_add_friend).setVisible(true);
        } else {
            menu.findItem(R.id.action_add_friend).setVisible(false);
        }
        if (mContactCard != null) {
            // Delete is shown only when friendStatus is 1, the same value that hasAuthority and
            // the More info row treat as a friend.
            menu.findItem(R.id.action_delete_contact).setVisible(mContactCard.friendStatus == 1);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_friend:
                gotoSendApplyPage();
                return true;
            case R.id.action_delete_contact:
                // Delete request; on success the presenter calls deleteFriendSuccess.
                mContactDetailPresenter.deleteFriend(mContactId);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void updateInfo(ContactCard contactCard) {
        // The card is stored before invalidateOptionsMenu so the rebuilt menu reads the new
        // friendStatus.
        mContactCard = contactCard;
        invalidateOptionsMenu();
        ImageLoader.displayAvatar(this, mContactCard.avatar, mIvAvatar);
        mTvName.setText(mContactCard.fullName);

        // Accounts that WorkSheetControlUtils identifies as external show the portal-user label in
        // place of a company name.
        if (WorkSheetControlUtils.isExternalUserById(contactCard.accountId)) {
            mTvCompany.setText(R.string.portal_user);
        } else {
            mTvCompany.setText(mContactCard.companyName);
        }

        if (TextUtils.isEmpty(mContactCard.profession)) {
            mTvProfession.setVisibility(View.GONE);
        } else {
            mTvProfession.setVisibility(View.VISIBLE);
            mTvProfession.setText(mContactCard.profession);
        }
        // Contact rows appear for viewers with authority or for external users. A private value
        // viewed by someone else shows the secrecy text, and an empty one shows not_filled; both
        // make the row unclickable so the phone sheet or mail app cannot open without a real
        // value. Example: isPrivateMobile true on another person's card shows secrecy and blocks
        // clicks.
        if (hasAuthority() || WorkSheetControlUtils.isExternalUserById(contactCard.accountId)) {
            mRlPhone.setVisibility(View.VISIBLE);
            if (mContactCard.isPrivateMobile && !isMySelf()) {
                mRlPhone.setClickable(false);
                mTvPhoneNum.setText(R.string.secrecy);
            } else if (TextUtils.isEmpty(mContactCard.mobilePhone)) {
                mRlPhone.setClickable(false);
                mTvPhoneNum.setText(R.string.not_filled);
            } else {
                mRlPhone.setClickable(true);
                mTvPhoneNum.setText(mContactCard.mobilePhone);
            }
            // External users never see the email row, although its text and clickability are still
            // set below.
            mRlEmail.setVisibility(WorkSheetControlUtils.isExternalUserById(contactCard.accountId) ? View.GONE : View.VISIBLE);
            if (mContactCard.isPrivateEmail && !isMySelf()) {
                mRlEmail.setClickable(false);
                mTvEmail.setText(R.string.secrecy);
            } else if (TextUtils.isEmpty(mContactCard.email)) {
                mRlEmail.setClickable(false);
                mTvEmail.setText(R.string.not_filled);
            } else {
                mRlEmail.setClickable(true);
                mTvEmail.setText(mContactCard.email);
            }
        } else {
            mRlPhone.setVisibility(View.GONE);
            mRlEmail.setVisibility(View.GONE);
        }
        // More info is hidden only when the contact is neither a colleague nor a friend with
        // status 1.
        if (!isColleague() && mContactCard.friendStatus != 1) {
            mTvMoreInfo.setVisibility(View.GONE);
        } else {
            mTvMoreInfo.setVisibility(View.VISIBLE);
        }
        setContactType(contactCard);
        // Runs after setContactType, so on your own profile it overrides that method's VISIBLE for
        // the send button and relabels the trends button.
        if (mContactDetailPresenter.getCurUser().contactId.equals(mContactId)) {
            mBtnSendMessage.setVisibility(View.GONE);
            mBtnViewTrends.setText(R.string.my_trend);
        }
    }

    /**
     * Picks the action buttons. A colleague with any status but 0 gets trends and send message.
     * Otherwise status 0 gets agree and refuse, -1, 2 and 3 get add (hidden for external users),
     * and any other value, such as 1, gets trends and send message. Example: a colleague with
     * status 0 skips the first branch and shows agree and refuse. Each branch rebuilds the options
     * menu.
     */
    private void setContactType(ContactCard contact) {
        // 同事且不是待同意状态
        if (isColleague() && contact.friendStatus != 0) {
            mBtnAgree.setVisibility(View.GONE);
            mBtnRefuse.setVisibility(View.GONE);
            mBtnAdd.setVisibility(View.GONE);
            mBtnViewTrends.setVisibility(View.VISIBLE);
            mBtnSendMessage.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
            return;
        }
        switch (contact.friendStatus) {
            case 0:// 待同意
                mBtnSendMessage.setVisibility(View.GONE);
                mBtnViewTrends.setVisibility(View.GONE);
                mBtnAdd.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.VISIBLE);
                mBtnRefuse.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
                break;
            case -1:
            case 2:
            case 3:
                mBtnSendMessage.setVisibility(View.GONE);
                mBtnViewTrends.setVisibility(View.GONE);
                mBtnAgree.setVisibility(View.GONE);
                mBtnRefuse.setVisibility(View.GONE);
                mBtnAdd.setVisibility(View.VISIBLE);
                //外部用户不显示添加按钮
                if (WorkSheetControlUtils.isExternalUserById(contact.accountId)) {
                    mBtnAdd.setVisibility(View.GONE);
                }
                invalidateOptionsMenu();
                break;
            default:
                mBtnAgree.setVisibility(View.GONE);
                mBtnRefuse.setVisibility(View.GONE);
                mBtnAdd.setVisibility(View.GONE);
                mBtnViewTrends.setVisibility(View.VISIBLE);
                mBtnSendMessage.setVisibility(View.VISIBLE);
                invalidateOptionsMenu();
                break;
        }
    }

    @Override
    public void gotoMoreInfoPage() {
        // Does nothing until a card has loaded.
        if (mContactCard != null) {
            Bundler.contactMoreInfoActivity(mContactCard).start(ContactDetailActivity.this);
        }
    }

    @Override
    public void showOperatePhoneBottomMenu() {
        // The sheet passes the chosen menu item id as which; all three actions use the card's
        // mobile number, and only a clickable phone row opens the sheet.
        new BottomSheet.Builder(this).sheet(R.menu.bottom_menu_contact_operate).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.action_call_phone:
                        AppOpenUtil.call(ContactDetailActivity.this, mContactCard.mobilePhone);
                        break;
                    case R.id.action_send_msg:
                        AppOpenUtil.sendMessage(ContactDetailActivity.this, mContactCard.mobilePhone, null);
                        break;
                    case R.id.action_add_addressbook:
                        // Missing name, phone or email is replaced by an empty string before the
                        // device contact is created.
                        String fullName = mContactCard.fullName != null ? mContactCard.fullName : "";
                        String mobilePhone = !TextUtils.isEmpty(mContactCard.mobilePhone) ? mContactCard.mobilePhone : "";
                        String email = !TextUtils.isEmpty(mContactCard.email) ? mContactCard.email : "";
                        ContactUtil.addContact(ContactDetailActivity.this, fullName, mobilePhone, email);
                        break;
                }
            }
        }).show();
    }

    @Override
    public void gotoSendApplyPage() {
        // The apply page is keyed by the card's accountId.
        Bundler.sendApplyVerifyActivity(mContactCard.accountId).start(ContactDetailActivity.this);
    }

    @Override
    public void deleteFriendSuccess() {
        // After finishing, UpdateMyContactEvent is posted so screens listening on the bus can
        // refresh their contact lists.
        Toastor.showToast(this, R.string.delete_success);
        finish();
        MDEventBus.getBus().post(new UpdateMyContactEvent());
    }

    /**
     * Called by the event bus while this activity is registered; reloading the card makes the
     * buttons and menu reflect the new friend status.
     */
    @Subscribe
    @Override
    public void OnAddFriendSuccessResult(AddFriendSuccessEvent addFriendSuccessEvent) {
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    public void refuseApplyFailed() {
        Toastor.showToast(this, R.string.refuse_failed_retry_later);
    }

    @Override
    public void refuseApplySuccess() {
        // A refused request closes the screen, while agreeApplySuccess stays and reloads the card.
        Toastor.showToast(this, R.string.refuse_success);
        finish();
    }

    @Override
    public void agreeApplySuccess() {
        Toastor.showToast(this, R.string.already_add);
        mContactDetailPresenter.refreshContactDetail(mContactId);
    }

    @Override
    public void agreeApplyFailed() {
        Toastor.showToast(this, R.string.add_failed_retry_later);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    public boolean isMySelf() {
        // The presenter compares the card's accountId with the current user; the result is false
        // before the card loads.
        return mContactCard != null && mContactDetailPresenter.isMySelf(mContactCard.accountId);
    }

    @Override
    public boolean hasAuthority() {
        // A colleague, yourself or a friend with status 1 may see the phone and email rows.
        return mContactCard != null && (isColleague() || isMySelf() || mContactCard.friendStatus == 1);
    }

    public boolean isColleague() {
        // Being a colleague means the card has a non-empty projects list; a null list counts as
        // not a colleague.
        return mContactCard != null && mContactCard.projects != null && mContactCard.projects.size() > 0;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(this, mContactToolbar);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, balancing the registration in initInjector.
        MDEventBus.getBus().unregister(this);
    }
}
