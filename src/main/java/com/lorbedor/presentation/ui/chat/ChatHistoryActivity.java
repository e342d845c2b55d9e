/*
 * Hosts two chat history fragments for one session, a pager and a search page, in a single
 * container, and switches between them by showing one and hiding the other. The toolbar search box
 * drives the switch: typed text, after a pause, or a submitted query moves to the search page and
 * runs the search, and closing the box returns to the pager. Touch events can first be offered to
 * a listener registered by a fragment. The session comes from the launch intent through
 * Bundler.inject.
 */
package com.lorbedor.presentation.ui.chat;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatHistoryView;
import com.lorbedor.presentation.ui.chat.view.IFragmentDispatchListener;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChatHistoryActivity extends BaseActivityV2 implements IChatHistoryView {

    /**
     * Package-private so the generated parser can assign it from the intent extras, and passed on
     * to both fragments when they are created.
     */
    Session mSession;

    private ChatHistoryPagerFragment mChatHistoryPagerFragment;

    private ChatHistorySearchFragment mChatHistorySearchFragment;

    private IFragmentDispatchListener mDispatchListener;

    @Override
    protected void initInjector() {
        Bundler.inject(this);

    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_history);
        // After recreation the fragment manager has restored both pages, so they are picked up
        // rather than added again.
        mChatHistoryPagerFragment = (ChatHistoryPagerFragment) getSupportFragmentManager().findFragmentByTag("pager");
        mChatHistorySearchFragment = (ChatHistorySearchFragment) getSupportFragmentManager().findFragmentByTag("search");
        // The pager is shown first, created here on a fresh start or reused after recreation.
        switchToHistoryPage();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_container;
    }

    @Override
    protected Integer getBackgroundColor() {
        return res().getColor(R.color.bg_chat);
    }

    @Override
    public void switchToHistoryPage() {
        // Each fragment is created only once and later shown or hidden. The add and the hide run
        // as separate transactions.
        if (mChatHistoryPagerFragment == null) {
            mChatHistoryPagerFragment = Bundler.chatHistoryPagerFragment(mSession).create();
            getSupportFragmentManager().beginTransaction().add(R.id.common_container, mChatHistoryPagerFragment, "pager").commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mChatHistoryPagerFragment).commit();
        }
        if (mChatHistorySearchFragment != null)
            getSupportFragmentManager().beginTransaction().hide(mChatHistorySearchFragment).commit();
    }

    @Override
    public void switchToSearchPage() {
        // Mirrors switchToHistoryPage, so the search fragment keeps its state between visits.
        if (mChatHistorySearchFragment == null) {
            mChatHistorySearchFragment = Bundler.chatHistorySearchFragment(mSession).create();
            getSupportFragmentManager().beginTransaction().add(R.id.common_container, mChatHistorySearchFragment, "search").commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mChatHistorySearchFragment).commit();
        }
        if (mChatHistoryPagerFragment != null)
            getSupportFragmentManager().beginTransaction().hide(mChatHistoryPagerFragment).commit();
    }

    @Override
    public void setPagerInfo(String pagerInfo) {
        mToolbar.setSubtitle(pagerInfo);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        if (menuItem == null) {
            return super.onCreateOptionsMenu(menu);
        }
        SearchView searchView = (SearchView) menuItem.getActionView();
        if (searchView != null) {
            // Integer.MAX_VALUE lets the expanded search box take the full toolbar width.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            // 去掉全屏模式
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            AutoCompleteTextView textView = (AutoCompleteTextView) searchView.findViewById(
                    R.id.search_src_text);
            try {
                textView.setHint(R.string.search_chat_history);
                // Replace the cursor drawable through reflection
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(textView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {
                @Override
                public boolean onClose() {
                    switchToHistoryPage();
                    // Returning false lets the SearchView carry out its normal close after
                    // switching back.
                    return false;
                }
            });
            // The binding ends with the activity's destroy event. The 1000 ms debounce means quick
            // typing of "a", "ab", "abc" gives one search for "abc" after a second without
            // changes.
            RxTextView.textChangeEvents(textView)
                    .compose(ChatHistoryActivity.this.<TextViewTextChangeEvent>bindToDestroyEvent())
                    .debounce(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TextViewTextChangeEvent>() {
                        @Override
                        public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                            // Empty text is skipped, so clearing the box leaves the current page
                            // as it is instead of searching for nothing.
                            if (TextUtils.isEmpty(textViewTextChangeEvent.text().toString()))
                                return;
                            switchToSearchPage();
                            mChatHistorySearchFragment.search(textViewTextChangeEvent.text().toString());
                        }
                    });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    if (TextUtils.isEmpty(s))
                        return false;
                    switchToSearchPage();
                    // A submit searches straight away, without the debounce wait. It may also
                    // match the debounced text and search a second time.
                    mChatHistorySearchFragment.search(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    return false;
                }
            });
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final IFragmentDispatchListener dispatchListener = mDispatchListener;
        if (dispatchListener != null) {
            // The listener's result is read as follows: 1 consumes the event, any other positive
            // value drops it by returning false, and zero or a negative value passes it on to
            // normal dispatch.
            int dispatchResult = dispatchListener.dispatchTouchEvent(ev);
            if (dispatchResult > 0) {
                return dispatchResult == 1;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Passing null removes the listener and restores plain touch dispatch.
     */
    public void setDispatchListener(IFragmentDispatchListener dispatchListener) {
        this.mDispatchListener = dispatchListener;
    }
}
