/*
 * Drives a single-post detail screen: loading the post and its replies, toggling like and
 * favorite, voting, deleting the post or a reply, checking access to a knowledge node and turning
 * member ids into contacts for task creation. Each action runs one request from PostViewData or
 * ContactViewData and passes one result to a callback on IPostDetailView. Most actions tie the
 * request to the view's destroy event, run it on the async schedulers and route errors through
 * RxUtil.error; the node check uses the dialog helper instead. Like and favorite change the passed
 * Post in place, and only after the request emits.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.post.vm.PostReplyVM;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.view.IPostDetailView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class PostDetailPresenter extends BasePresenter<IPostDetailView> implements IPostDetailPresenter {

	private PostViewData mPostViewData;
	private final ContactViewData mContactViewData;

	public PostDetailPresenter(PostViewData postViewData, ContactViewData contactViewData) {
		this.mPostViewData = postViewData;
		this.mContactViewData = contactViewData;
	}

	@Override
	public void getPostDetail(String postId) {
		mPostViewData.getPostDetail(postId)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<Post>() {

					@Override
					public void onNext(Post post) {
						mView.updatePostDetail(post);
					}
				});
	}

	@Override
	public void getPostReply(String postId) {
		mPostViewData.getPostReply(postId)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<List<PostReplyVM>>() {

					@Override
					public void onError(Throwable e) {
						// Reply loading overrides onError so the view gets its own failure
						// callback for the reply list.
						mView.updatePostReplyFailed();
					}

					@Override
					public void onNext(List<PostReplyVM> replyList) {
						mView.updatePostReply(replyList);
					}
				});
	}

	@Override
	public void updateLikePost(final int position, final Post post) {
		// Sends the opposite of the current like state. The local flag and count change only once
		// the request emits, so a failed request leaves them as they were. Example: a liked post
		// with 5 likes becomes unliked with 4.
		mPostViewData.updateLikePost(post.postId, !post.isLike)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<Void>() {
					@Override
					public void onNext(Void aVoid) {
						post.isLike = !post.isLike;
						if (post.isLike) {
							post.likeCount++;
						} else {
							post.likeCount--;
						}
						mView.updatePage();
					}
				});
	}

	@Override
	public void updateCollectPost(final int position, final Post post) {
		// Same pattern as liking: the server gets the flipped favorite flag, and the local flag
		// flips only on success.
		mPostViewData.updateCollectPost(post.postId, !post.isFavorite)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<Void>() {
					@Override
					public void onNext(Void aVoid) {
						post.isFavorite = !post.isFavorite;
						mView.updatePage();
					}
				});
	}

	@Override
	public void vote(final String postId, final Integer... optionsIndexes) {
		mPostViewData.vote(postId, optionsIndexes)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<Post>() {
					@Override
					public void onNext(Post post) {
						mView.voteSuccess(post);
					}
				});
	}

	@Override
	public void deletePost(String postId) {
		mPostViewData.deletePost(postId)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<Void>() {
					@Override
					public void onNext(Void aVoid) {
						mView.deletePostSuccess();
					}
				});
	}

	@Override
	public void deleteReply(final int position, String postId, String replyId) {
		mPostViewData.deleteReply(postId, replyId)
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<Void>() {
					@Override
					public void onNext(Void aVoid) {
						mView.deleteReplySuccess(position);
					}
				});
	}

	@Override
	public void getUserExitRoot(String rootId) {
		// Uses the dialog helper instead of the plain scheduler and error helpers. Only a node
		// whose visible_type is 4 reaches the view; any other value shows the no-permission
		// message.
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

	@Override
	public void getTaskMembersToCreateTask(final ArrayList<String> mMemberIds) {
		mContactViewData.getAllContact()
				.compose(bindToDestroyEvent())
				.compose(RxUtil.applyAsySchedulers())
				.compose(RxUtil.error(mView))
				.subscribe(new SimpleSubscriber<List<Contact>>(){
					@Override
					public void onNext(List<Contact> contactList) {
						// The result follows the order of mMemberIds, not of the contact list. An
						// id with no matching contact is skipped, and an id that matches several
						// contacts adds each match.
						ArrayList<Contact> list = new ArrayList<>();
						for (String contactId : mMemberIds) {
							for (Contact contact : contactList) {
								if (contact.contactId.equals(contactId)) {
									list.add(contact);
								}
							}
						}
						mView.startTaskCreateActivity(list);
					}
				});
	}
}
