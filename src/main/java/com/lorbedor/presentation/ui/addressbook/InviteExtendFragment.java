/*
 * Invite screen for one source, identified by sourceId: argument fields are filled from the
 * fragment's arguments, views are bound, and each row's click either opens another activity, shows
 * an input dialog, or asks the presenter for a QR code or invite link. The presenter replies
 * through the IInviteExtendView callbacks implemented here, which open a preview, start a share or
 * update the all-free state. initInjector has to run before initData, because initData hands the
 * injected inviteType, sourceId and sourceName to the injected presenter. mode, inviteType and the
 * OemTypeEnumBiz checks decide in setView which rows are visible.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.DialogUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.event.ContactSingleSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteExtendPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteExtendView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.callback.Callback;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.share.ShareUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

import rx.functions.Action1;

public class InviteExtendFragment extends BaseAddressBookFragment implements IInviteExtendView {
    /**
     * InviteExtendFragmentBundler.Parser.into sets each of these fields only when its key is in
     * the bundle, so a missing key leaves the Java default (null or 0).
     */
    @Arg
    String sourceId;

    /**
     * Copied into ContactSingleSelectResultEvent.mClass by sendContactSelectEvent, alongside
     * sourceId as mId.
     */
    @Arg
    Class clazz;

    @Arg
    String sourceName;
    /**
     * Chooses the share image in getShareImageId, is handed to the presenter and the contacts
     * invite page, and the value 4 reveals the invite-records link.
     */
    @Arg
    int inviteType;
    /**
     * 1 shows the top row and its divider, 2 hides both, and any other value leaves them as the
     * layout declares.
     */
    @Arg
    int mode;

    /**
     * Assigned by InviteExtendFragment_MembersInjector when initInjector calls inject(this); it
     * stays null before that.
     */
    @Inject
    IInviteExtendPresenter mPresenter;
    @BindView(R.id.tv_using_links)
    TextView mTvUsingLinks;
    @BindView(R.id.ll_invite_extend_line_1)
    RelativeLayout mLlInviteExtendLine1;
    @BindView(R.id.ll_scan)
    LinearLayout mLlScan;
    @BindView(R.id.ll_my_qrcode)
    LinearLayout mLlMyQrcode;
    @BindView(R.id.v_divider_top)
    View mVDividerTop;
    @BindView(R.id.ll_invite_wechat)
    LinearLayout mLlInviteWechat;
    @BindView(R.id.ll_invite_qq)
    LinearLayout mLlInviteQq;
    @BindView(R.id.ll_invite_link)
    LinearLayout mLlInviteLink;
    @BindView(R.id.ll_invite_phone_number)
    LinearLayout mLlInvitePhoneNumber;
    @BindView(R.id.ll_invite_phone)
    LinearLayout mLlInvitePhone;
    @BindView(R.id.tv_invite_records)
    TextView mTvInviteRecords;
    @BindView(R.id.ll_invite_email)
    LinearLayout mLlInviteEmail;
    @BindView(R.id.tv_invite_search)
    TextView mTvInviteSearch;
    @BindView(R.id.tv_all_free_company_tips)
    LinearLayout mTvAllFreeCompanyTips;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_invite_extend_line_2)
    LinearLayout mLlInviteExtendLine2;
    @BindView(R.id.view_cover)
    View mViewCover;
    @BindView(R.id.ll_top_container)
    LinearLayout mLlTopContainer;

    /**
     * Null until renderAllFreeCompany assigns it; that method is the only reader.
     */
    private Boolean mIsAllFreeCompany;

    @Override
    protected void initInjector() {
        DaggerAddressBookComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_extend;
    }

    @Override
    protected void setView() {
        // Example: mode 2 sets mLlInviteExtendLine1 and mVDividerTop to GONE; mode 0 matches
        // neither case, so both keep the layout's visibility.
        switch (mode) {
            case 1:
                mLlInviteExtendLine1.setVisibility(View.VISIBLE);
                mVDividerTop.setVisibility(View.VISIBLE);
                break;
            case 2:
                mLlInviteExtendLine1.setVisibility(View.GONE);
                mVDividerTop.setVisibility(View.GONE);
                break;
        }

        // Only inviteType 4 shows mTvInviteRecords; for example 1 or 6 hide it.
        if (inviteType == 4) {
            mTvInviteRecords.setVisibility(View.VISIBLE);
        } else {
            mTvInviteRecords.setVisibility(View.GONE);
        }

        if (OemTypeEnumBiz.isLorbeDor()) {
            mLlInviteQq.setVisibility(View.VISIBLE);
        } else {
            mLlInviteQq.setVisibility(View.GONE);
        }

        // This check can only hide mLlInviteWechat and never re-shows it, so otherwise the
        // layout's visibility stands.
        if (OemTypeEnumBiz.isNeedHideWxShare()) {
            mLlInviteWechat.setVisibility(View.GONE);
        }


        // Every click stream below except mViewCover's is composed with the base class's
        // bindToDestroyEvent transformer before subscribing.
        RxViewUtil.clicks(mTvUsingLinks)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoUsingLinksPage();
                    }
                });

        RxViewUtil.clicks(mLlScan)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoQRCodeScannerPage();
                    }
                });
        RxViewUtil.clicks(mLlMyQrcode)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getQrCode();
                    }
                });
        RxViewUtil.clicks(mLlInviteWechat)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The three share rows differ only in the integer they pass (1, 2 or 3);
                        // the presenter's answer arrives later through the show callbacks below.
                        mPresenter.getInviteLink(1);
                    }
                });
        RxViewUtil.clicks(mLlInviteQq)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getInviteLink(2);
                    }
                });
        RxViewUtil.clicks(mLlInviteLink)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getInviteLink(3);
                    }
                });
        RxViewUtil.clicks(mLlInvitePhoneNumber)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        gotoPhoneNumberInvitePage();
                    }
                });
        RxViewUtil.clicks(mLlInvitePhone)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showInputPhoneDialog();
                    }
                });
        RxViewUtil.clicks(mLlInviteEmail)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showInputEmailDialog();
                    }
                });
        RxViewUtil.clicks(mTvInviteRecords)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A null or empty sourceId makes the records tap do nothing, since the
                        // records page is started with sourceId.
                        if (!TextUtils.isEmpty(sourceId)) {
                            Bundler.inviteRecordsActivity(sourceId).start(getActivity());
                        }
                    }
                });

        RxViewUtil.clicks(mTvInviteSearch)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSearch(getString(R.string.search_phone_or_email));
                    }
                });

        // Subscribing gives the cover a click listener that does nothing, so when
        // renderAllFreeCompany makes it visible over the top container, taps on it are consumed
        // instead of reaching the rows beneath.
        RxViewUtil.clicks(mViewCover)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //拦截用户免费组织的点击事件
                    }
                });
    }

    @Override
    protected void initData() {
        mPresenter.setInviteType(inviteType);
        mPresenter.setSourceId(sourceId);
        mPresenter.setSourceName(sourceName);
        if (!OemTypeEnumBiz.isPrivate()) {
            mPresenter.checkAllFreeCompany();
        }
    }

    @Override
    public void gotoQRCodeScannerPage() {
        Bundler.qRCodeScannerActivity().start(getActivity());
    }

    @Override
    public void showMyQrCode(String url, String name, String avatar) {
        Bundler.qRPreviewActivity(url, name, 5)
                .mAvatarUrl(avatar)
                .enterAnimRes(R.anim.page_scale_in)
                .exitAnimRes(R.anim.page_scale_out)
                .start(getContext());
    }

    @Override
    public void showWechatInvite(String url, String title, String content) {
        // The image follows inviteType through getShareImageId; this method and showQQInvite build
        // the same share and differ only in the integer passed to share.
        new ShareUtil.Builder(getActivity())
                .mImageId(getShareImageId())
                .mText(content)
                .mTitle(title)
                .mUrl(url)
                .build().share(1);
    }

    @Override
    public void showQQInvite(String url, String title, String content) {
        new ShareUtil.Builder(getActivity())
                .mText(content)
                .mImageId(getShareImageId())
                .mTitle(title)
                .mUrl(url)
                .build()
                .share(8);
    }

    /**
     * Example: inviteType 3 gives icon_share_knowledge, while 0, 7 or any value outside 1 to 6
     * falls to icon_share_friend.
     */
    private int getShareImageId() {
        int drawableId;
        switch (inviteType) {
            case 1:
                drawableId = R.drawable.icon_share_group;
                break;
            case 2:
                drawableId = R.drawable.icon_share_task;
                break;
            case 3:
                drawableId = R.drawable.icon_share_knowledge;
                break;
            case 4:
                drawableId = R.drawable.icon_share_network;
                break;
            case 5:
                drawableId = R.drawable.icon_share_schedule;
                break;
            case 6:
                drawableId = R.drawable.icon_share_project;
                break;
            default:
                drawableId = R.drawable.icon_share_friend;
                break;
        }
        return drawableId;
    }

    @Override
    public void showSelectContact(Contact contact) {
        // Delegates to the base class's selectContact with null as its second argument.
        selectContact(contact, null);
    }

    @Override
    public void showInputPhoneDialog() {
        // The string from the dialog goes to the presenter unchanged; this method does no checks
        // of its own, and showInputEmailDialog does the same for email.
        DialogUtil.showPhoneDialog(getActivity(), new Callback<String>() {
            @Override
            public void execute(String s) {
                mPresenter.inviteByPhone(s);
            }
        }).show();
    }

    @Override
    public void showInputEmailDialog() {
        DialogUtil.showEmailDialog(getActivity(), new Callback<String>() {
            @Override
            public void execute(String s) {
                mPresenter.inviteByEmail(s);
            }
        }).show();
    }

    @Override
    public void showInviteLink(String url, String title, String content) {
        // Unlike the two other share methods, no image id is set here, and share receives 0.
        new ShareUtil.Builder(getActivity())
                .mUrl(url)
                .mTitle(title)
                .mText(content)
                .build()
                .share(0);
    }

    @Override
    public void gotoPhoneNumberInvitePage() {
        // Passes the raw inviteType and sourceId arguments; a null sourceId is passed through.
        Bundler.inviteContactsActivity(inviteType, sourceId).start(getActivity());
    }

    @Override
    public void gotoOtherInvitePage(String url) {
        Bundler.inviteOtherActivity().start(getActivity());
    }

    @Override
    public void gotoUsingLinksPage() {
        Bundler.usingLinksActivity(sourceId).start(getActivity());
    }

    @Override
    public void sendContactSelectEvent(Contact contact) {
        // The event carries the chosen contact together with this fragment's clazz and sourceId
        // and is posted on the shared MDEventBus.
        ContactSingleSelectResultEvent event = new ContactSingleSelectResultEvent();
        event.mClass = this.clazz;
        event.mSelectContact = contact;
        event.mId = this.sourceId;
        MDEventBus.getBus().post(event);
    }

    @Override
    public void renderAllFreeCompany(Boolean allFree) {
        mIsAllFreeCompany = allFree;
        mTvAllFreeCompanyTips.setVisibility(allFree ? View.VISIBLE : View.GONE);
        mViewCover.getLayoutParams().height = mLlTopContainer.getMeasuredHeight();
        mViewCover.setVisibility(mIsAllFreeCompany ? View.VISIBLE : View.GONE);
    }
}
