/*
 * Screen that switches a folder's template scope flag between two radio buttons and then waits for
 * the presenter's answer. Choosing the next-level option first asks for confirmation in a dialog
 * and then sends true; choosing the all option sends false at once. updateResult is the
 * presenter's callback. On success it stores the flag, posts an EventUpdateFolderTemplateScope and
 * closes the screen; on failure it restores the old flag and redraws the buttons.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventUpdateFolderTemplateScope;
import com.lorbedor.presentation.ui.task.presenter.IProjectCustomConfigPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectCustomConfigView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsRadioButton;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectCustomConfigActivity extends BaseActivityV2 implements IProjectCustomConfigView {

    /**
     * ProjectCustomConfigActivityBundler.Parser.into writes these from the intent extras;
     * mTemplateScope stays false if its key is absent.
     */
    String mFolderId;
    boolean mTemplateScope;//false：查看全部层级，true：查看下一层级

    DrawableBoundsRadioButton mRbOnlyNextLevelShow;
    DrawableBoundsRadioButton mRbAllShow;
    LinearLayout mRgProjectConfig;

    @Inject
    IProjectCustomConfigPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.custom_task_content_show);
        // Draws the buttons from the flag before any click, so the starting state comes from the
        // extras.
        refreshView();
        //第1个选项被选中
        RxViewUtil.clicks(mRbOnlyNextLevelShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The dialog appears only when the flag is false, so clicking the option that is
                // already current does nothing.
                if (!mTemplateScope) {
                    showConfirmChangeDialog();
                }
            }
        });
        //第2个选项被选中
        RxViewUtil.clicks(mRbAllShow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Unlike the first option, there is no confirmation here. The flag itself changes
                // only once updateResult reports success.
                if (mTemplateScope) {
                    mPresenter.updateTemplateScope(mFolderId, false);
                }
            }
        });
    }

    private void refreshView() {
        // Both buttons are derived from one flag, so they always show opposite states.
        mRbOnlyNextLevelShow.setChecked(mTemplateScope);
        mRbAllShow.setChecked(!mTemplateScope);
    }

    private void showConfirmChangeDialog() {
        new DialogBuilder(ProjectCustomConfigActivity.this)
                .title(R.string.change_ask)
                .content(R.string.change_next_level_show)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancelling puts the check back on the all option, which matches the
                        // unchanged flag (false whenever this dialog is shown).
                        mRbOnlyNextLevelShow.setChecked(false);
                        mRbAllShow.setChecked(true);
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mRbAllShow.setChecked(false);
                        mRbOnlyNextLevelShow.setChecked(true);
                        // The buttons switch before the request; if it fails, updateResult redraws
                        // them from the restored flag.
                        mPresenter.updateTemplateScope(mFolderId, true);
                    }
                })
                .show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_custom_config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void updateResult(Boolean result, boolean templateScope) {
        if (result) {
            mTemplateScope = templateScope;
            EventUpdateFolderTemplateScope event = new EventUpdateFolderTemplateScope(templateScope);
            MDEventBus.getBus().post(event);
            // The event is posted first and carries the new scope to listeners; the screen then
            // closes instead of redrawing.
            finishView();
        } else {
            mTemplateScope = !templateScope;
            refreshView();
        }
    }

    @Override
    protected void initData() {

    }
}
