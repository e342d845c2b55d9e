/*
 * Lets the user pick a post tag and hands the chosen name back through MDEventBus. The injected
 * presenter loads common tags, filtered by whatever is typed in the search box, and answers
 * through updateTagList. updateTagList refills mPostTagList, the same list the adapter draws from,
 * and then rebuilds the options menu. Tapping a row returns that tag's name. When a non-empty
 * search matches nothing, a confirm icon appears so the typed text itself can be returned as the
 * tag. Either way, selectTag posts a SelectTagResultEvent and finishes the screen.
 */
package com.lorbedor.presentation.ui.post;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.post.PostTag;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.adapter.PostTagAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostTagView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectPostTagActivity extends BaseActivityV2 implements ISelectPostTagView {

	RecyclerView mRvTag;

	RefreshLayout mRlfTag;

	Toolbar mToolbarTag;

	EditText mEtSearch;

	ImageView mIvClear;

	@Inject
    ISelectPostTagPresenter mSelectPostTagPresenter;

	/**
	 * The adapter holds this same list instance, so updateTagList changes it in place and never
	 * replaces it.
	 */
	private List<PostTag> mPostTagList = new ArrayList<>();
	private PostTagAdapter mPostTagAdapter;

	@Override
	protected void initInjector() {
		DaggerPostComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
		Bundler.inject(this);
	}

	@Override
	protected IPresenter bindPresenter() {
		return mSelectPostTagPresenter;
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_only_confirm_icon, menu);
		MenuItem menuItemConfirm = menu.findItem(R.id.action_confirm);
		// The icon is visible only when the list is empty and the search text is not. For example,
		// typing a word that matches no tag shows the icon so that word can be submitted. This
		// reads mEtSearch, so the view must already be bound when the menu is built.
		menuItemConfirm.setVisible(mPostTagList != null && mPostTagList.size() == 0 && !TextUtils.isEmpty(mEtSearch.getText().toString()));
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_confirm:
				// Submits the raw search text, not a list item, as the selected tag.
				selectTag(mEtSearch.getText().toString());
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initToolbar() {
		// The toolbar comes from this screen's layout, so it is handed to the base class before
		// the base toolbar setup runs.
		mToolbar = mToolbarTag;
		super.initToolbar();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_select_post_tag;
	}

	@Override
	protected void setView() {
		setTitle(R.string.add_tag);

		mRvTag.setLayoutManager(new LinearLayoutManager(this));
		mPostTagAdapter = new PostTagAdapter(this, mPostTagList);
		mRvTag.setAdapter(mPostTagAdapter);
		mPostTagAdapter.setPostTagItemClickListener(new PostTagAdapter.OnPostTagItemClickListener() {
			@Override
			public void onTagItemClick(int position, PostTag postTag) {
				selectTag(postTag.mName);
			}
		});
		
		// Pull-to-refresh reloads with a null keyword, ignoring any text in the search box. The
		// subscription ends with the destroy event.
		RxSwipeRefreshLayout.refreshes(mRlfTag)
				.compose(this.bindToDestroyEvent())
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						mRlfTag.postRefreshing(true);
						mSelectPostTagPresenter.getCommonTag(null);
					}
				});

		mEtSearch.clearFocus();
		mEtSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon shows only while the box has text.
				if(TextUtils.isEmpty(s.toString())){
					mIvClear.setVisibility(View.GONE);
				} else {
					mIvClear.setVisibility(View.VISIBLE);
				}
				// Every edit queries again, including an edit that empties the box. Results arrive
				// later through updateTagList.
				mSelectPostTagPresenter.getCommonTag(s.toString());
			}
		});
		RxViewUtil.clicks(mIvClear)
				.compose(this.bindToDestroyEvent())
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// Setting null empties the box, which fires afterTextChanged: the icon
						// hides and the list reloads with an empty keyword.
						mEtSearch.setText(null);
					}
				});
	}

	@Override
	public void selectTag(String tag) {
		// The caller gets the tag only through this event, and the screen closes right after it is
		// posted.
		MDEventBus.getBus().post(new SelectTagResultEvent(tag));
		finish();
	}

	@Override
	protected void initData() {
		// First load shows the spinner and asks for the unfiltered list with a null keyword.
		mRlfTag.postRefreshing(true);
		mSelectPostTagPresenter.getCommonTag(null);
	}

	@Override
	public void updateTagList(List<PostTag> postTagList) {
		// Clear then addAll keeps the instance the adapter was built with, so notifyDataSetChanged
		// is enough to redraw.
		mPostTagList.clear();
		mPostTagList.addAll(postTagList);
		mPostTagAdapter.notifyDataSetChanged();
		mRlfTag.postRefreshing(false);

		// Re-runs onCreateOptionsMenu, so the confirm icon follows the new list size and the
		// current search text.
		invalidateOptionsMenu();
	}
}
