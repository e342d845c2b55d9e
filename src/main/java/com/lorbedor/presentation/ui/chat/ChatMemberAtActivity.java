/*
 * Shows the group members of one chat Session in a searchable list. When the user taps a member,
 * it posts EventChatMemberAtSelected on the event bus with the session, contact id and full name,
 * then closes. Setup runs in order: initInjector sets the presenter and reads the session from the
 * intent, setView builds the adapter and click handler, and initData hands loading to the
 * presenter, whose results come back through renderMembers. The options menu adds a SearchView
 * whose text changes and submits call the adapter's search, and whose close passes it null.
 */
package com.lorbedor.presentation.ui.chat;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.domain.viewdata.group.vm.GroupMemberVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.chat.adapter.ChatMemberAtAdapter;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.EventChatMemberAtSelected;
import com.lorbedor.presentation.ui.chat.presenter.IChatMemberAtPresenter;
import com.lorbedor.presentation.ui.chat.view.IChatMemberAtView;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChatMemberAtActivity extends BaseActivityV2 implements IChatMemberAtView {

    @Inject
    IChatMemberAtPresenter mPresenter;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    /**
     * Bundler.inject fills this from the launching intent's extras, and it stays null if no
     * session was passed.
     */
    Session mSession;
    /**
     * This is set only after the options menu is created, so it is null until then.
     */
    private AutoCompleteTextView searchTextView;
    private ChatMemberAtAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerChatComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Order matters: Dagger must set mPresenter and Bundler must fill mSession before this
        // call, or the presenter is missing or gets no session.
        mPresenter.setSession(mSession);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.chat_member);
        // Pull-to-refresh is switched off for this list.
        mRefreshLayout.setEnabled(false);
        mAdapter = new ChatMemberAtAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GroupMemberVM groupMemberVM = mAdapter.getItem(position);
                // The guard is needed because a tap can arrive before the search menu exists.
                if (searchTextView != null) KeyBoardUtils.hideKeyboard(searchTextView);
                MDEventBus.getBus().post(new EventChatMemberAtSelected(mSession,
                        groupMemberVM.getData().contactId,
                        groupMemberVM.getData().fullName));
                // The screen closes right after posting, so each visit selects at most one member.
                finishView();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }

    @Override
    public void renderMembers(List<GroupMemberVM> list) {
        // Replaces the adapter contents whenever the presenter pushes a list.
        mAdapter.setData(list);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        if (searchItem == null) return super.onCreateOptionsMenu(menu);
        SearchView searchView = (SearchView) searchItem.getActionView();
        if (searchView != null) {
            // MAX_VALUE lifts the default width cap, so the expanded search field can fill the
            // toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);

            // Keeps the existing IME options and adds the no-extract flag, so a landscape keyboard
            // does not replace the screen with a full-screen editor.
            searchView.setImeOptions(searchView.getImeOptions() | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            searchTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
            // Any exception in this block, such as the private field not existing on a platform
            // build, is only logged, and the listeners below are still attached.
            try {
                searchTextView.setHint(R.string.search_chat_history);
                // Swap the cursor drawable through the hidden TextView field
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(searchTextView, R.drawable.cursor);
            } catch (Exception e) {
                L.e(e);
            }
            searchView.setOnCloseListener(new SearchView.OnCloseListener() {

                @Override
                public boolean onClose() {
                    mAdapter.search(null);
                    // Returning false keeps SearchView's default close behaviour after the filter
                    // is reset.
                    return false;
                }
            });
            // Every text change filters the adapter live, which is why onQueryTextChange below
            // does nothing itself.
            RxTextView.textChangeEvents(searchTextView).subscribe(new Action1<TextViewTextChangeEvent>() {
                @Override
                public void call(TextViewTextChangeEvent event) {
                    mAdapter.search(event.text().toString());
                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    mAdapter.search(query);
                    // Submit filters again with the final query and returns false, so SearchView
                    // still runs its default submit handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }
}
