/*
 * Shows one invitation-link row, with a title naming the creator and the channel and a line with
 * the link URL. Taps on the delete icon are reported to a UsingLinkItemCallback. bind fills the
 * text from the view model's inner data and subscribes to clicks. formatTitle picks a localized
 * template by link type and inserts the creator's name into it.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.List;

import rx.functions.Action1;

public class UsingLinkAdapterItem extends BaseAdapterItem<InvitationEntityVM> {

    ImageView mIvLinkDelete;
    TextView mTvUsingLinkTitle;
    TextView mTvUsingLinkUrl;
    private UsingLinkItemCallback mLinkItemCallback;

    public UsingLinkAdapterItem(UsingLinkItemCallback callback) {
        this.mLinkItemCallback = callback;
    }

    @Override
    public void bind(List<InvitationEntityVM> mData, InvitationEntityVM data, int position) {
        // When the model or its inner data is null, the row is left showing what it last
        // displayed.
        if (data != null && data.getData() != null) {
            mTvUsingLinkTitle.setText(formatTitle(data.getData().createAccount.fullName,data.getData().linkType));
            mTvUsingLinkUrl.setText(data.getData().inviteLink);
            // Each bind adds a new click subscription. The position sent to delete is parsed from
            // the row view's tag when the click happens, not taken from position, so the tag's
            // toString must be an integer string or Integer.valueOf throws NumberFormatException.
            RxViewUtil.clicks(mIvLinkDelete).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    mLinkItemCallback.delete(Integer.valueOf(mView.getTag().toString()));
                }
            });
        }
    }

    private String formatTitle(String user, int linkType) {
        String str;
        // Link types 1, 2 and 4 each have their own template, and any other value, such as 3,
        // falls back to the plain URL template.
        switch (linkType) {
            case 1:
                str = ResUtil.getStringRes(R.string.invite_url_created_by_weixin);
                break;
            case 2:
                str = ResUtil.getStringRes(R.string.invite_url_created_by_qq);
                break;
            case 4:
                str = ResUtil.getStringRes(R.string.invite_url_created_by_qrcode);
                break;
            default:
                str = ResUtil.getStringRes(R.string.invite_url_created_by_url);
                break;
        }
        // user fills the template's format specifier.
        return String.format(str, user);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_using_link;
    }

    @Override
    public void setViews() {

    }

    /**
     * delete receives the integer parsed from the tapped row view's tag.
     */
    public interface UsingLinkItemCallback {
        void delete(int position);
    }
}
