/*
 * Hosts one fragment that lists a chat session's files. Bundler.inject fills mSessionId from the
 * launch intent. initData then reuses any fragment already in the container, or creates one for
 * that session and adds it.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;

public class ChatFileActivity extends BaseActivityV2 {

    /**
     * This field is package-private so that ChatFileActivityBundler's Parser can assign it.
     */
    String mSessionId;

    private ChatFileFragment mChatFileFragment;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void setView() {
        setTitle(R.string.file);
    }

    @Override
    protected void initData() {
        // Checking the container first stops a fragment that the manager has restored from being
        // added a second time on top of itself.
        if (mChatFileFragment == null) {
            mChatFileFragment = (ChatFileFragment) getSupportFragmentManager().findFragmentById(R.id.common_container);
        }
        if (mChatFileFragment == null) {
            mChatFileFragment = Bundler.chatFileFragment(mSessionId).create();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.common_container, mChatFileFragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .show(mChatFileFragment)
                    .commit();
        }
    }
}
