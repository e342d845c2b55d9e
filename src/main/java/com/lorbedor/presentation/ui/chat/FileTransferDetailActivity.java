/*
 * Detail screen for the file transfer conversation, with no injection and no presenter. setView
 * wires the button to open the chat for a fixed session and the history text to open that
 * session's history.
 */
package com.lorbedor.presentation.ui.chat;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

public class FileTransferDetailActivity extends BaseActivityV2 implements IBaseView {

    @Override
    protected void initInjector() {
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound, and initData is empty as well.
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.feature_detail);
        RxViewUtil.clicks(mBtnTransform).subscribe(aVoid -> {
            // Each click builds a new Session with the fixed id "file-transfer", type 1 and a
            // localized name. Both handlers use the same values, so chat and history refer to one
            // conversation.
            Session session = new Session();
            session.id = "file-transfer";
            session.type = 1;
            session.name = util().res().getString(R.string.file_transfer);
            // CLEAR_TOP with SINGLE_TOP reuses a chat activity already in the back stack and
            // finishes any activities above it, instead of stacking a second chat.
            startActivity(Bundler.chatActivity(session).intent(FileTransferDetailActivity.this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        });
        RxViewUtil.clicks(mTvHistory).subscribe(aVoid -> {
            Session session = new Session();
            session.id = "file-transfer";
            session.type = 1;
            session.name = util().res().getString(R.string.file_transfer);
            Bundler.chatHistoryActivity(session).start(FileTransferDetailActivity.this);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_transfer_detail;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_gray);
    }

    /**
     * Assigned by the view binder; null before binding and after unbind.
     */
    Button mBtnTransform;
    TextView mTvHistory;
}
