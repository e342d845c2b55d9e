/*
 * Displays one knowledge-base node, either a folder or a file: its name, type, path, creator,
 * times, source and share link, plus radio groups for its download, edit and visibility
 * permissions. The node id comes in as an argument, the presenter fetches the node, and the
 * presenter calls renderDetail, or showEmptyView when nothing is available. renderDetail fills the
 * views and checks the radio buttons first, and only then subscribes to the groups, so only the
 * user's own changes reach the presenter's update methods. Tapping the empty view asks the
 * presenter to fetch again, and the copy link copies the presenter's current share URL.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.PatternUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Acts as the view half of a presenter pair; the presenter holds the node and calls back through
 * INodeDetailView.
 */
public class NodeDetailActivity extends BaseActivityV2
        implements INodeDetailView {

    /**
     * Milliseconds a radio group must stay unchanged before its selection is sent to the
     * presenter, so quick re-selections send only the last choice.
     */
    public static final int RADIO_BUTTON_DEBOUNCE = 500;

    /**
     * Set by the Dagger component in initInjector; the base class receives it through
     * bindPresenter.
     */
    @Inject
    INodeDetailPresenter mPresenter;

    /**
     * Bound by the matching ViewBinder; the fields are package-private so that the binder can
     * assign and clear them directly.
     */
    @BindView(R.id.tv_file_pre_name)
    TextView tvPreName;
    @BindView(R.id.tv_file_detail_name)
    TextView tvName;
    @BindView(R.id.tv_file_detail_create_user)
    TextView tvCreateUser;
    @BindView(R.id.tv_file_detail_type)
    TextView tvType;
    @BindView(R.id.tv_file_detail_path)
    TextView tvPath;
    @BindView(R.id.tv_file_detail_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_file_detail_last_modified)
    TextView tvLastModified;
    @BindView(R.id.tv_file_detail_from)
    TextView tvFrom;
    @BindView(R.id.ll_file_detail_from)
    LinearLayout llFrom;
    @BindView(R.id.tv_file_detail_share_link)
    TextView tvShareLink;
    @BindView(R.id.tv_file_detail_share_link_copy)
    TextView tvShareLinkCopy;

    @BindView(R.id.rb_file_detail_download_allow)
    RadioButton rbDownloadAllow;
    @BindView(R.id.rb_file_detail_download_disallow)
    RadioButton rbDownloadDisallow;

    @BindView(R.id.rb_file_detail_modified_allow)
    RadioButton rbModifiedAllow;
    @BindView(R.id.rb_file_detail_modified_disallow)
    RadioButton rbModifiedDisallow;

    @BindView(R.id.rb_file_detail_preview_limit_none)
    RadioButton rbPreviewLimitClose;
    @BindView(R.id.rb_file_detail_preview_limit_company)
    RadioButton rbPreviewLimitCompany;
    @BindView(R.id.rb_file_detail_preview_limit_all)
    RadioButton rbPreviewLimitAll;

    @BindView(R.id.ll_file_detail)
    LinearLayout llFileDetail;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mEmptyView;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;
    @BindView(R.id.rg_allow_download)
    RadioGroup mRgAllowDownload;
    @BindView(R.id.rg_allow_edit)
    RadioGroup mRgAllowEdit;
    @BindView(R.id.rg_allow_share)
    RadioGroup mRgAllowShare;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_allow_download)
    LinearLayout mLlAllowDownload;

    /**
     * Node to show. It is filled from the launch intent's extras by Bundler.inject, and it is
     * passed to the presenter before the first fetch.
     */
    @Arg
    String nodeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_detail;
    }

    /**
     * Injects the presenter first, then reads the intent arguments into nodeId.
     */
    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Wires the two click handlers that never depend on a loaded node; the permission groups are
     * wired later, in renderDetail.
     */
    @Override
    protected void setView() {
        setTitle(getString(R.string.file_detail));
        RxViewUtil.clicks(tvShareLinkCopy)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Guards the copy against a tap that arrives before the node has loaded or
                        // after a failed load.
                        if (mPresenter.getNode() == null) return;
                        AppUtil.copy(mPresenter.getNode().share_url);
                        util().toastor().showToast(R.string.copy_success);
                    }
                });
        // Lets the user retry after a failed load by tapping the empty-state layout.
        RxViewUtil.clicks(mEmptyView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.getNodeDetail();
                    }
                });
    }

    /**
     * init must come before getNodeDetail so that the presenter knows which node to request.
     */
    @Override
    protected void initData() {
        mPresenter.init(nodeId);
        mPresenter.getNodeDetail();
    }

    /**
     * A null node switches to the empty view. Otherwise the content is shown and each field is
     * filled, with the folder/file differences chosen by node.type.
     */
    @Override
    public void renderDetail(Node node) {
        if (node == null) {
            showEmptyView();
            return;
        }
        // Reverses showEmptyView's visibility, so a successful retry brings the content back.
        mEmptyView.setVisibility(View.GONE);
        mSvContent.setVisibility(View.VISIBLE);
        tvCreateUser.setText(node.getCreator().fullName);
        // Builds the path text from position, root_id and root_name; see getReadableNodePosition.
        tvPath.setText(getReadableNodePosition(node));
        // Both times use the same display pattern, for example 2024/03/05 14:07:09.
        tvCreateTime.setText(DateUtil.getDateStrFromAPI(node.create_time, "yyyy/MM/dd HH:mm:ss"));
        tvLastModified.setText(DateUtil.getDateStrFromAPI(node.update_time, "yyyy/MM/dd HH:mm:ss"));

        //文件夹
        if (node.type == 1) {
            // Type 1 is a folder: the full node_name is shown as is, and the company-only
            // visibility choice is hidden for it.
            tvName.setText(node.node_name);
            tvType.setText(R.string.folder);
            tvPreName.setText(R.string.folder_colon);
            //隐藏文件下面的只允许公司查看
            rbPreviewLimitCompany.setVisibility(View.GONE);
        } else if (node.type == 2) {
            //文件
            String fileName = FileUtil.getFileName(node.node_name);
            // Type 2 is a file: the name and the extension are split out, and an empty extension
            // is shown as the unknown-type string. Any other type leaves the name and type text as
            // they were.
            String extension = FileUtil.getFileExtension(node.node_name);

            tvName.setText(fileName);
            tvType.setText(TextUtils.isEmpty(extension) ? getString(R.string.file_type_unknown) : extension);
            tvPreName.setText(R.string.file_detail_name);
            rbPreviewLimitCompany.setVisibility(View.VISIBLE);
        }
        llFileDetail.setVisibility(View.VISIBLE);
        // With no source, only the source row's visibility changes; its text is not set.
        if (!TextUtils.isEmpty(node.source)) {
            tvFrom.setText(node.source);
        } else {
            llFrom.setVisibility(View.GONE);
        }
        tvShareLink.setText(node.share_url);
        // Exactly one button in each boolean pair is checked, so the radio groups always show a
        // definite state.
        if (node.is_downloadable) {
            rbDownloadAllow.setChecked(true);
        } else {
            rbDownloadDisallow.setChecked(true);
        }
        if (node.is_editable) {
            rbModifiedAllow.setChecked(true);
        } else {
            rbModifiedDisallow.setChecked(true);
        }
        // Maps visible_type to a button: 1 checks none, 2 checks company, 4 checks all. Any other
        // value leaves the share group's previous check in place.
        switch (node.visible_type) {
            case 1:
                rbPreviewLimitClose.setChecked(true);
                break;
            case 2:
                rbPreviewLimitCompany.setChecked(true);
                break;
            case 4:
                rbPreviewLimitAll.setChecked(true);
                break;
        }
        // The download row applies only to files; it is hidden for folders and left unchanged for
        // other types.
        if (node.type == 2) {
            mLlAllowDownload.setVisibility(View.VISIBLE);
        } else if (node.type == 1) {
            mLlAllowDownload.setVisibility(View.GONE);
        }

        // Each group is enabled only when the node reports that its permission may be changed; a
        // disabled group cannot emit user changes.
        RxViewUtil.setRadioGroupEnable(mRgAllowEdit, node.can_change_editable);
        RxViewUtil.setRadioGroupEnable(mRgAllowDownload, node.can_change_downloadable);
        RxViewUtil.setRadioGroupEnable(mRgAllowShare, node.can_change_sharable);

        // Without a project_id, the company option uses its personal-company label instead of the
        // plain company label.
        rbPreviewLimitCompany.setText(getString(TextUtils.isEmpty(node.project_id) ?
                R.string.file_detail_share_preview_limit_personal_company :
                R.string.file_detail_share_preview_limit_company));

        //下载权限
        registerRadioGroup(mRgAllowDownload, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer o) {
                // The selected id is reduced to a boolean: true only when the allow button is the
                // checked one.
                mPresenter.updateDownloadPermission(o == R.id.rb_file_detail_download_allow);
            }
        });

        //修改权限
        registerRadioGroup(mRgAllowEdit, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer o) {
                mPresenter.updateEditPermission(o == R.id.rb_file_detail_modified_allow);
            }
        });

        //共享权限
        registerRadioGroup(mRgAllowShare, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer s) {
                // Turns the checked button id back into the visibility code, the reverse of the
                // switch above. For example, picking the all button sends 4, and any id that
                // matches no button sends 1.
                int visibleType = 1;
                if (s == R.id.rb_file_detail_preview_limit_all) {
                    visibleType = 4;
                } else if (s == R.id.rb_file_detail_preview_limit_company) {
                    visibleType = 2;
                } else if (s == R.id.rb_file_detail_preview_limit_none) {
                    visibleType = 1;
                }

                mPresenter.updatePreviewPermission(visibleType);
            }
        });
    }

    /**
     * All three groups use this same pipeline, so they share its skip, debounce and lifecycle
     * rules.
     */
    private void registerRadioGroup(RadioGroup rg, SimpleSubscriber<Integer> subscriber) {
        // RxRadioGroup emits the current checked id as soon as it is subscribed; skip(1) drops
        // that value so the state just set by renderDetail is not sent back. Debounce emits on a
        // background scheduler, so observeOn returns the result to the main thread before the
        // subscriber touches the presenter. bindToDestroyEvent ties the stream to the base
        // activity's destroy event.
        RxRadioGroup.checkedChanges(rg)
                .skip(1)//忽略初始化时的回调
                .debounce(RADIO_BUTTON_DEBOUNCE, TimeUnit.MILLISECONDS)
                .compose(this.bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Used both for a null node in renderDetail and directly by the presenter; it always shows the
     * load-failed title.
     */
    @Override
    public void showEmptyView() {
        mEmptyView.setVisibility(View.VISIBLE);
        mSvContent.setVisibility(View.GONE);
        mEmptyView.setTitle(res().getString(R.string.file_detail_get_fail));
    }


    /**
     * Turns the stored position path into a display path by swapping its leading folder identifier
     * for a readable root name and dropping the first character. An empty position gives an empty
     * string.
     */
    public String getReadableNodePosition(Node node) {
        if (TextUtils.isEmpty(node.position)) {
            return "";
        }

        //头部的root_parent_id
        String pivotalFolderId = PatternUtil.getPatternStr(node.position, "/[^/]+/", 1, 1);

        // When the pattern finds no segment, the raw position is shown without its first
        // character.
        if (TextUtils.isEmpty(pivotalFolderId)) {
            return node.position.substring(1);
        }

        String rootName = node.root_name;
        // With no root_id, the root is labelled with the my-file string instead of root_name.
        if (TextUtils.isEmpty(node.root_id)) {
            rootName = res().getString(R.string.my_file);
        }

        // String.replace swaps every occurrence of the extracted text, not just the first one.
        String converted = node.position.replace(pivotalFolderId, rootName);

        // Drops the first character of the converted path.
        return converted.substring(1);
    }
}
