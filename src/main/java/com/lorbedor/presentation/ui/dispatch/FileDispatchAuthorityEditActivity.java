/*
 * Edits a Node's visibility code. Three rows (close, member, all) each set a pending code of 1, 2
 * or 4 and show only their own check mark. initInjector fills the presenter through Dagger and the
 * launch arguments through Bundler. initData starts the presenter with the class and id, then
 * shows the node's current code and its owner. On back, a changed code goes to the presenter's
 * updateNodeVisibleType instead of the default back handling, while an unchanged code leaves
 * normally.
 */
package com.lorbedor.presentation.ui.dispatch;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.dispatch.component.DaggerDispatchComponent;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.view.IFileDispatchAuthorityEditView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import javax.inject.Inject;

import rx.functions.Action1;

public class FileDispatchAuthorityEditActivity extends BaseActivityV2 implements IFileDispatchAuthorityEditView {

    @BindView(R.id.iv_file_dispatch_authority_close_selected)
    ImageView mIvFileDispatchAuthorityCloseSelected;
    @BindView(R.id.rl_file_dispatch_authority_close)
    RelativeLayout mRlFileDispatchAuthorityClose;
    @BindView(R.id.iv_file_dispatch_authority_member_selected)
    ImageView mIvFileDispatchAuthorityMemberSelected;
    @BindView(R.id.tv_file_dispatch_authority_member)
    TextView mTvFileDispatchAuthorityMember;
    @BindView(R.id.tv_file_dispatch_authority_status)
    TextView mTvFileDispatchAuthorityStatus;
    @BindView(R.id.rl_file_dispatch_authority_member)
    RelativeLayout mRlFileDispatchAuthorityMember;
    @BindView(R.id.iv_file_dispatch_authority_all_selected)
    ImageView mIvFileDispatchAuthorityAllSelected;
    @BindView(R.id.rl_file_dispatch_authority_all)
    RelativeLayout mRlFileDispatchAuthorityAll;

    @Inject
    IFileDispatchAuthorityEditPresenter mPresenter;

    @Arg
    Node mNode;
    @Arg
    Class mClass;
    @Arg
    String mId;

    /**
     * Pending visibility code: seeded from mNode.visible_type in initData, overwritten by row
     * clicks, and compared with the node's code on back.
     */
    private int mNodeShareType;

    @Override
    protected void initInjector() {
        DaggerDispatchComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Fills mNode, mClass and mId from the launch extras; setView, initData and onBackPressed
        // all read mNode.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.share_file_authority_title);
        // Each click stream is bound to the destroy event so its subscription ends with the
        // activity; together the three handlers keep exactly one check mark visible.
        RxViewUtil
                .clicks(mRlFileDispatchAuthorityClose)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The close row stores code 1. For example, tapping it after a node loaded
                        // with code 4 leaves mNodeShareType at 1, so back sends an update.
                        mNodeShareType = 1;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.VISIBLE);
                    }
                });
        RxViewUtil
                .clicks(mRlFileDispatchAuthorityMember)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The member row stores code 2; this row is hidden below when mNode.type
                        // is 1.
                        mNodeShareType = 2;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.VISIBLE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.GONE);
                    }
                });
        RxViewUtil
                .clicks(mRlFileDispatchAuthorityAll)
                .compose(this.bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The all row stores code 4.
                        mNodeShareType = 4;
                        mIvFileDispatchAuthorityAllSelected.setVisibility(View.VISIBLE);
                        mIvFileDispatchAuthorityMemberSelected.setVisibility(View.GONE);
                        mIvFileDispatchAuthorityCloseSelected.setVisibility(View.GONE);
                    }
                });
        // Nodes of type 1 offer no member-visible option
        if (mNode.type == 1)
            mRlFileDispatchAuthorityMember.setVisibility(View.GONE);
        else
            mRlFileDispatchAuthorityMember.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        mPresenter.init(mClass, mId);
        if (mNode != null) {
            // Seeding the pending code with the stored one means pressing back without tapping a
            // row takes the normal exit.
            mNodeShareType = mNode.visible_type;
            // This switch only makes a mark visible and never hides one; a code other than 1, 2 or
            // 4 shows no mark from here.
            switch (mNode.visible_type) {
                case 1:
                    mIvFileDispatchAuthorityCloseSelected.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    mIvFileDispatchAuthorityAllSelected.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    mIvFileDispatchAuthorityMemberSelected.setVisibility(View.VISIBLE);
                    break;
            }
            // An empty or null project_id shows the creator's full name with the friend status
            // text; otherwise the project name is shown, or the company string when that name is
            // empty, with the member status text.
            if (TextUtils.isEmpty(mNode.project_id)) {
                mTvFileDispatchAuthorityMember.setText(mNode.getCreator().fullName);
                mTvFileDispatchAuthorityStatus.setText(R.string.share_file_authority_title_friend);
            } else {
                if (!TextUtils.isEmpty(mNode.project_name))
                    mTvFileDispatchAuthorityMember.setText(mNode.project_name);
                else
                    mTvFileDispatchAuthorityMember.setText(R.string.company);
                mTvFileDispatchAuthorityStatus.setText(R.string.share_file_preview_authority_member);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_dispatch_authority_edit;
    }

    @Override
    public void onBackPressed() {
        // When the codes differ, super.onBackPressed is not called here, so leaving the screen
        // depends on the presenter.
        if (mNode.visible_type != mNodeShareType) {
            mPresenter.updateNodeVisibleType(mNode, mNodeShareType);
        }else {
            super.onBackPressed();
        }
    }
}
