/*
 * Hosts the chat history timeline screen. It reads its launch arguments through Bundler and puts a
 * timeline fragment, built from the session and target message, into the common container. An
 * options item jumps back into the live chat session, but it is visible only when the screen was
 * opened from search. Touch events can be taken over by a listener that the hosted fragment
 * registers through setDispatchListener.
 */
package com.lorbedor.presentation.ui.chat;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

@SuppressWarnings("NullReferencePossible")
public class ChatHistoryTimelineActivity extends BaseActivityV2 {

  /**
   * Set by the hosted fragment when it attaches; while it is null, every touch goes to the default
   * dispatch.
   */
  private IFragmentDispatchListener mDispatchListener;

  @SuppressWarnings({"NullProblems", "ConstantConditions", "PublicField", "WeakerAccess"})
  @Arg
  Session mSession;

  @SuppressWarnings({"NullProblems", "ConstantConditions", "PublicField", "WeakerAccess"})
  @Arg
  boolean mIsFromSearch;

  @SuppressWarnings({"NullProblems", "ConstantConditions", "PublicField", "WeakerAccess"})
  @Arg
  SessionMsgEntity mSessionMsgEntity;

  @Nullable
  @Override
  protected IPresenter bindPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_common_container;
  }

  @Override
  protected void initInjector() {
    // Copies the intent extras into the @Arg fields, and setView relies on mSession and
    // mSessionMsgEntity being filled here.
    Bundler.inject(this);
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void setView() {
    setTitle(R.string.chat_history);
    getSupportFragmentManager().beginTransaction()
            .replace(R.id.common_container, Bundler.chatHistoryTimelineFragment(mSession, mSessionMsgEntity).create())
            .commit();
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // The menu is inflated only once; later prepare passes reuse the existing item and only update
    // its visibility.
    if (menu.findItem(R.id.action_into_session) == null) {
      getMenuInflater().inflate(R.menu.menu_message_search_into_session, menu);
    }
    menu.findItem(R.id.action_into_session).setVisible(mIsFromSearch);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_into_session) {
      // CLEAR_TOP with SINGLE_TOP returns to a chat activity already in the back stack instead of
      // stacking a new one.
      startActivity(Bundler.chatActivity(mSession).intent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
    return super.onOptionsItemSelected(item);
  }

  @SuppressWarnings("RefusedBug")
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (mDispatchListener != null){
      // The listener's result has three outcomes: zero or less falls through to normal dispatch, 1
      // reports the event as consumed, and any other positive value reports it as not consumed
      // without dispatching it.
      int dispatch = mDispatchListener.dispatchTouchEvent(ev);
      if (dispatch > 0){
        return dispatch == 1;
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  public void setDispatchListener(IFragmentDispatchListener listener) {
    mDispatchListener = listener;
  }
}
