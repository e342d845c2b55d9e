/*
 * Loads post lists for several feeds and handles like, favorite and vote actions on posts in a
 * list. getAllPost turns a PostFilter into request arguments and reports hasMore. It runs the list
 * through a cache helper keyed latest_post_cache, moves video attachments from docs into pics and
 * hands the list to the view. A first-page load also queues an unread-count refresh. The tag,
 * group, user and replied-by-me feeds pass their paging id straight through.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.content.Intent;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class PostListPresenter extends BasePresenter<IPostListView> implements IPostListPresenter {

	private final PostViewData mPostViewData;
	/**
	 * Set by onDataCached. Once true, isLoadCache returns false, so later requests on this
	 * presenter skip loading the stored cache.
	 */
	private boolean mHasDataCached;
	

	public PostListPresenter(PostViewData postViewData) {
		this.mPostViewData = postViewData;
	}

	@Override
	public void getAllPost(final PostFilter postFilter) {
		String projectId = null;
		String groupId = null;
		// Maps the selected group's type onto the filter type and writes it back into the caller's
		// PostFilter: 0 gives 5 with the group id, 1 gives 4 with the project id, 2 gives 2, and 3
		// gives 6. Any other type keeps the current filter type.
		if (postFilter.mSelectedGroupVM != null) {
			int type = postFilter.mSelectedGroupVM.getType();
			if (type == 0) {
				postFilter.mFilterType = 5;
				groupId = postFilter.mSelectedGroupVM.getId();
			} else if (type == 1) {
				postFilter.mFilterType = 4;
				projectId = postFilter.mSelectedGroupVM.getProjectId();
			} else if (type == 2) {
				postFilter.mFilterType = 2;
			} else if (type == 3) {
				postFilter.mFilterType = 6;
			}
		}

		Calendar startCalendar = postFilter.mStartDate;
		Calendar endCalendar = postFilter.mEndDate;
		String startDateStr = null;
		String endDateStr = null;
		// The caller's Calendars are changed in place so the range covers whole days, from
		// 00:00:00 on the start day to 23:59:59 on the end day.
		if (startCalendar != null) {
			startCalendar.set(Calendar.HOUR_OF_DAY, 0);
			startCalendar.set(Calendar.MINUTE, 0);
			startCalendar.set(Calendar.SECOND, 0);

			startDateStr = DateUtil.getChinaDateStr(startCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
		}
		if (endCalendar != null) {
			endCalendar.set(Calendar.HOUR_OF_DAY, 23);
			endCalendar.set(Calendar.MINUTE, 59);
			endCalendar.set(Calendar.SECOND, 59);

			endDateStr = DateUtil.getChinaDateStr(endCalendar.getTime(), "yyyy-MM-dd HH:mm:ss");
		}

		int dateType = postFilter.mType;

		long maxId = postFilter.mMaxId;

		// Filter type 3 drops every other criterion: date type -1, first page, and no dates,
		// project or group.
		if (postFilter.mFilterType == 3) {
			dateType = -1;
			maxId = 0;
			startDateStr = null;
			endDateStr = null;
			projectId = null;
			groupId = null;
		}
		// The cache check uses this possibly reset id, while the completion step below reads
		// postFilter.mMaxId, which the type 3 branch leaves as it is.
		final long finalMaxId = maxId;
		mPostViewData.getAllPost(dateType, startDateStr, endDateStr, maxId, postFilter.mFilterType, projectId, groupId)
				.doOnNext(new Action1<PostData>() {
					@Override
					public void call(PostData postData) {
						mView.handleHasMore(postData.hasMore);
					}
				}).map(new Func1<PostData, List<Post>>() {
					@Override
					public List<Post> call(PostData postData) {
						return postData.mPostList;
					}
				}).compose(RxUtil.<List<Post>>cacheList(mView, Post.class, "latest_post_cache",	new RxUtil.DataCacheInterface<List<Post>>() {
					@Override
					public boolean isCached() {
						return finalMaxId == 0 && postFilter.checkIsDefault();
					}

					@Override
					public boolean isLoadCache() {
						return !mHasDataCached;
					}

					@Override
					public void onDataCached() {
						mHasDataCached = true;
					}

					@Override
					public void onCacheLoaded(List<Post> posts) {
						mView.showPostCache(posts);
						mView.handleHasMore(true);
					}
				}))
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.doOnCompleted(new Action0() {
					@Override
					public void call() {
						// The unread-count service is queued only after a request for the first
						// page completes.
						if (postFilter.mMaxId == 0) {
							Intent intent = new Intent();
							UnReadCountIntentService.enqueueWork(mView.context(), intent);
						}
					}
				}).subscribe(new SimpleSubscriber<List<Post>>() {
					@Override
					public void onError(Throwable e) {
						mView.showErrorView();
					}

					@Override
					public void onNext(List<Post> posts) {
						handlePostVideo(posts);
						mView.refreshPostList(posts);
					}
		 });
	}

	/**
	 * 分辨出视频同时添加到pics
	 */
	private void handlePostVideo(List<Post> posts) {
		// Removing an item from docs shifts later items left, so i is stepped back to check the
		// item now at that index. Example: with docs [a.pdf, b.mp4, c.mp4], b is moved at i 1, c
		// slides to 1, i returns to 1 and c is moved too, leaving [a.pdf]. pics is created if
		// absent and re-sorted after each move.
		for (Post post : posts) {
			if (post.postDetails != null && post.postDetails.docs != null && post.postDetails.docs.size() > 0) {
				for (int i = 0; i < post.postDetails.docs.size(); i++) {
					PostAttachment attachment = post.postDetails.docs.get(i);
					if (FileUtil.isVideo(attachment.fileName)) {
						if (post.postDetails.pics == null) {
							post.postDetails.pics = new ArrayList<>();
						}
						post.postDetails.pics.add(attachment);
						post.postDetails.docs.remove(i);
						i--;
						Collections.sort(post.postDetails.pics);
					}
				}
			}
		}

	}

	@Override
	public void updateLikePost(final Post post) {
		mPostViewData.updateLikePost(post.postId, !post.isLike)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.commonWithDialogDelay(mView))
				.compose(RxUtil.error(mView))
				.doOnError(new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						mView.updateItem();
					}
				})
				.subscribe(new SimpleSubscriber<Void>() {
					@Override
					public void onNext(Void aVoid) {
						post.isLike = !post.isLike;
						if (post.isLike) {
							post.likeCount++;
						} else {
							post.likeCount--;
						}
						mView.updateItem();
					}
				});
	}

	@Override
	public void updateCollectPost(final Post post) {
		mPostViewData.updateCollectPost(post.postId, !post.isFavorite)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.doOnError(new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						mView.updateItem();
					}
				})
				.subscribe(new SimpleSubscriber<Void>() {
					@Override
					public void onNext(Void aVoid) {
						post.isFavorite = !post.isFavorite;
						mView.updateItem();
					}
				});
	}

	@Override
	public void vote(final int position, final String postId, final Integer... optionsIndexes) {
		// The list position is carried through so the view can replace that row with the returned
		// post.
		mPostViewData.vote(postId, optionsIndexes)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<Post>() {
					@Override
					public void onNext(Post post) {
						mView.voteSuccess(position, post);
					}
				});
	}

	@Override
	public void getTagPost(String tagId, long maxId) {
		// These feeds page by the given id and, unlike getAllPost, hand over the list before
		// reporting hasMore, with no cache or video handling.
		mPostViewData.getTagPost(tagId, maxId)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<PostData>() {
					@Override
					public void onNext(PostData postData) {
						mView.refreshPostList(postData.mPostList);
						mView.handleHasMore(postData.hasMore);
					}
				});
	}

	@Override
	public void getGroupPost(String projectId, long maxId) {
		mPostViewData.getGroupPost(projectId, maxId)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<PostData>() {
					@Override
					public void onNext(PostData postData) {
						mView.refreshPostList(postData.mPostList);
						mView.handleHasMore(postData.hasMore);
					}
				});
	}

	@Override
	public void getUserPost(String accountId, long maxId) {
		mPostViewData.getUserPost(accountId, maxId)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<PostData>() {
					@Override
					public void onNext(PostData postData) {
						mView.refreshPostList(postData.mPostList);
						mView.handleHasMore(postData.hasMore);
					}
				});
	}

	@Override
	public void getPostRepliedByMe(String maxId) {
		mPostViewData.getPostRepliedByMe(maxId)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<PostData>() {
					@Override
					public void onNext(PostData postData) {
						mView.refreshPostList(postData.mPostList);
						mView.handleHasMore(postData.hasMore);
					}
				});
	}

	@Override
	public void getUserExitRoot(String rootId) {
		// Same node access rule as the detail screen: visible_type 4 goes to the view, and any
		// other value shows the no-permission message.
		mPostViewData.getNodeDetail(rootId)
				.compose(RxUtil.commonWithDialog(mView))
				.compose(bindToDestroyEvent())
				.subscribe(new SimpleSubscriber<Node>() {
					@Override
					public void onNext(Node node) {
						if (node.visible_type == 4) {
							mView.getUserExitRoot(true, node);
						} else {
							mView.showMsg(getString(R.string.no_permission));
						}
					}
				});
	}

}
