/*
 * Presenter behind the post-composing screen: it turns the user's text, mentions, ids, pictures,
 * documents and knowledge items into request strings and sends posts, vote posts, post replies and
 * discussion replies through the view-data classes, reporting results back to INewSendPostView.
 * Text goes through getMsgString, ids through getIdString, attachments through getAttachmentString
 * and getAttachmentFromKnowledgeString, and getType derives a numeric post type from the counts.
 * Uploads run one item at a time, with status 0 pending, 2 uploading and 1 done, and the view is
 * asked to start the next one. A quota check gates the first upload. sendReply and comment2Post
 * share mSourceType and mDiscussionVM, and every Rx chain is bound to the destroy event.
 */
package com.lorbedor.presentation.ui.post.presenter;

import android.text.Editable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.model.SendPostAttachment;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.util.audio.CompressUtils;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.view.span.AtAllColorSpan;
import com.lorbedor.presentation.util.view.span.GroupColorSpan;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

import rx.Subscriber;
import rx.functions.Func1;

public class SendPostPresenter extends BasePresenter<INewSendPostView> implements ISendPostPresenter {

    private PostViewData mPostViewData;
    private TaskViewData mTaskViewData;
    private final WorksheetViewData mWorkSheetData;
    /**
     * Written only by sendReply when comment2Post is true, and read later by comment2Post; if
     * comment2Post runs before such a reply, it still holds 0.
     */
    private int mSourceType;
    /**
     * Paired with mSourceType: the reply just created by sendReply, kept so comment2Post can hand
     * it back through sendReplyResult once the post-side comment succeeds; it is null until then.
     */
    private DiscussionVM mDiscussionVM;
    private final DiscussionViewData mDiscussionViewData;
    private KnowledgeViewData mKnowledgeViewData;
    private CompanyViewData mCompanyViewData;

    public SendPostPresenter(PostViewData postViewData,
                             TaskViewData taskViewData,
                             WorksheetViewData workSheetData,
                             DiscussionViewData discussionViewData,
                             KnowledgeViewData knowledgeViewData,
                             CompanyViewData companyViewData) {
        this.mPostViewData = postViewData;
        this.mTaskViewData = taskViewData;
        this.mWorkSheetData = workSheetData;
        this.mDiscussionViewData = discussionViewData;
        this.mKnowledgeViewData = knowledgeViewData;
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void sendPost(Editable content, List<String> projectIdList, List<String> networkIdList, List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList,
                         List<PostDocFromKnowledge> docFromKnowledgeList, String link, String linkContent, String location) {
        // Each id list becomes one comma-joined string, and a null list is sent as null.
        final String msg = getMsgString(content);
        final String project_ids = getIdString(projectIdList);
        final String network_ids = getIdString(networkIdList);
        // This runs before the attachment strings and the type are built, so knowledge videos
        // taken out of the picture list count as documents. For example, 3 pictures where 1 is
        // knowledge and no documents gives 2 pictures and 1 document, so type 9.
        checkVideoInPicFile(picInfoList, docFromKnowledgeList); //删除存在知识的视频文件
        final String attachment = getAttachmentString(picInfoList, docInfoList);
        final String attachmentFromKnowledge = getAttachmentFromKnowledgeString(docFromKnowledgeList);
        int type = getType(picInfoList.size(), docInfoList.size() + docFromKnowledgeList.size(), link, linkContent);

        // Only success is handled here; SimpleSubscriber decides what happens on error.
        mPostViewData.sendPost(msg, type, project_ids, network_ids, attachment, attachmentFromKnowledge, link, linkContent, location)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        L.d(post.content);
                        mView.sendPostSuccess(post);
                    }
                });
    }

    /**
     * Second step of a reply that is also posted as a post-side comment. It sends the same content
     * as a post and then reports the reply stored by sendReply (mSourceType, mDiscussionVM), not
     * the new Post.
     */
    @Override
    public void comment2Post(Editable editableContent, List<String> projectIdList, List<String> networkIdList, List<PostUploadPicInfo> picInfoList,
                             List<PostUploadDocInfo> docInfoList, List<PostDocFromKnowledge> docFromKnowledgeList,
                             String link, String linkContent, String location, int appId, String viewId, String appName) {
        final String msg = getMsgString(editableContent);
        final String project_ids = getIdString(projectIdList);
        final String network_ids = getIdString(networkIdList);
        checkVideoInPicFile(picInfoList, docFromKnowledgeList); //删除存在知识的视频文件
        final String attachment = getAttachmentString(picInfoList, docInfoList);
        final String attachmentFromKnowledge = getAttachmentFromKnowledgeString(docFromKnowledgeList);
        int type = getType(picInfoList.size(), docInfoList.size() + docFromKnowledgeList.size(), link, linkContent);

        // Any "|" in viewId becomes "_". This is the same separator the second sendReply uses when
        // it rebuilds a JSON view id as appId|viewId, so a null viewId would throw here.
        mPostViewData.comment2Post(msg, type, project_ids, network_ids, attachment, attachmentFromKnowledge, link, linkContent, location, appId, viewId.replace("|", "_"), appName)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new Subscriber<Post>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike sendPost, errors go to a dedicated view callback rather than the
                        // default subscriber handling.
                        mView.showComment2PostError(e);
                    }

                    @Override
                    public void onNext(Post post) {
                        mView.sendReplyResult(mSourceType, mDiscussionVM);
                    }
                });
    }

    @Override
    public void sendVotePost(Editable editable, List<String> projectIdList, List<String> networkIdList, List<PostVote.Option> voteList,
                             boolean visible, Calendar endTime, int multipleVote, String location) {
        final String msg = getMsgString(editable);
        final String project_ids = getIdString(projectIdList);
        final String network_ids = getIdString(networkIdList);

        // Both strings end every option with "[Option]" so their positions line up. For options A
        // (no picture) and B (picture p), voteBuilder is "A[Option]B[Option]" and votePicBuilder
        // is "[Option]p[Option]": an option without a picture still adds its separator.
        StringBuilder voteBuilder = new StringBuilder();
        StringBuilder votePicBuilder = new StringBuilder();
        for (PostVote.Option option : voteList) {
            voteBuilder.append(option.optionName).append("[Option]");
            if (!TextUtils.isEmpty(option.originalPic)) votePicBuilder.append(option.originalPic);
            votePicBuilder.append("[Option]");
        }

        // This changes the caller's Calendar: minutes and seconds go to zero, so 18:47:30 becomes
        // 18:00:00 and the end time is a whole hour. Milliseconds are left as they are, but the
        // pattern below does not print them.
        endTime.set(Calendar.MINUTE, 0);
        endTime.set(Calendar.SECOND, 0);
        String dateString = DateUtil.getChinaDateStr(endTime.getTime(), "yyyy-MM-dd HH:mm:ss");

        mPostViewData.sendVotePost(msg, project_ids, network_ids, voteBuilder.toString(), votePicBuilder.toString(),
                visible, dateString, multipleVote,
                location)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Post>() {
                    @Override
                    public void onNext(Post post) {
                        mView.sendPostSuccess(post);
                    }
                });
    }

    @Override
    public void sendPostReply(String postId, String replyId, Editable editable, Boolean isOth, List<String> projectIdList, List<String> networkIdList,
                              List<PostUploadPicInfo> picInfoList, List<PostUploadDocInfo> docInfoList, String location, List<PostDocFromKnowledge> docFromKnowledgeList) {
        // isOth is a Boolean that is unboxed below, so it must not be null.
        String msg = getMsgString(editable);
        String project_ids = null;
        String network_ids = null;
        // Project and network ids are only sent when isOth is true; otherwise both stay null.
        if (isOth) {
            project_ids = getIdString(projectIdList);
            network_ids = getIdString(networkIdList);
        }
        checkVideoInPicFile(picInfoList, docFromKnowledgeList); //删除存在知识的视频文件
        String attachment = getAttachmentString(picInfoList, docInfoList);
        // Unlike sendPost, the type here counts only uploaded documents, not knowledge items, and
        // ignores links.
        int type = getType(picInfoList.size(), docInfoList.size(), null, null);
        String attachmentFromKnowledge = getAttachmentFromKnowledgeString(docFromKnowledgeList);
        mPostViewData.sendPostReply(postId, replyId, type, msg, attachment, isOth, project_ids, network_ids, location, attachmentFromKnowledge)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mView.sendPostReplySuccess();
                    }
                });
    }

    /**
     * Both lists are changed in place, so they must be mutable. Each knowledge picture is moved to
     * the front of docFromKnowledgeList, which reverses their order: knowledge pictures k1 then k2
     * end up as [k2, k1, ...existing].
     */
    private void checkVideoInPicFile(List<PostUploadPicInfo> picInfoList, List<PostDocFromKnowledge> docFromKnowledgeList) {
        //查看图片中是否有知识(视频文件), 并把它从列表中排除
        for (ListIterator<PostUploadPicInfo> iterator = picInfoList.listIterator(); iterator.hasNext(); ) {
            PostUploadPicInfo info = iterator.next();
            if (info.isKnowledge()) {
                docFromKnowledgeList.add(0, new PostDocFromKnowledge(info.mNode));
                // Removing through the iterator is what lets the loop delete while walking the
                // list; list.remove would break the iteration.
                iterator.remove(); //删除该视频文件
            }
        }
    }

    @Override
    public int getType(int numberOfPic, int numberOfDoc, String link, String linkContent) {
        //图片分享
        int type = 0;
        if (!TextUtils.isEmpty(linkContent)) return 1; //链接分享
        if (numberOfPic > 0 && numberOfDoc == 0) {
            type = 2;
        }
        if (numberOfPic > 0 && numberOfDoc > 0)
            type = 9;
        //文档分享
        if (numberOfPic == 0 && numberOfDoc > 0) type = 3;
        return type;
    }

    @Override
    public String getMsgString(Editable editable) {
        // The text is copied first, so the caller's Editable keeps its spans and display text
        // while the copy is rewritten into server markers.
        Editable ss = Editable.Factory.getInstance().newEditable(editable);
        // Measured before any replacement, but the first getSpans call only uses it to look up
        // spans in the untouched copy. Later lookups re-read ss.length() because each replacement
        // changes the length.
        int length = ss.length();
        UserColorSpan[] accoutSpans = ss.getSpans(0, length, UserColorSpan.class);
        for (UserColorSpan accountSpan : accoutSpans) {
            // Span bounds are re-read for each span, so earlier replacements that shift text are
            // accounted for. For example, "@Tom hi" with a UserColorSpan over "@Tom" and accountId
            // 42 becomes "[aid]42[/aid] hi".
            ss.replace(ss.getSpanStart(accountSpan), ss.getSpanEnd(accountSpan),
                    "[aid]" + accountSpan.accountId + "[/aid]");
        }

        GroupColorSpan[] groupSpans = ss.getSpans(0, ss.length(), GroupColorSpan.class);
        for (GroupColorSpan groupSpan : groupSpans) {
            // Group mentions get the same treatment with [gid] markers around mGroupId.
            ss.replace(ss.getSpanStart(groupSpan), ss.getSpanEnd(groupSpan),
                    "[gid]" + groupSpan.mGroupId + "[/gid]");
        }
        AtAllColorSpan[] albumSpans = ss.getSpans(0, ss.length(), AtAllColorSpan.class);
        for (AtAllColorSpan groupSpan : albumSpans) {
            // Mention-all spans are replaced by the span's mCipherText as it stands, with no
            // wrapping markers.
            ss.replace(ss.getSpanStart(groupSpan), ss.getSpanEnd(groupSpan),
                groupSpan.mCipherText);
        }

        return ss.toString();
    }

    @Override
    public String getAttachmentString(List<PostUploadPicInfo> filePicList, List<PostUploadDocInfo> docList) {
        // Pictures come before documents in the JSON array, each in its list's order.
        List<SendPostAttachment> attachmentList = new ArrayList<>();
        //添加post图片attachment的信息
        if (filePicList != null) {
            for (PostUploadPicInfo postUploadPicInfo : filePicList) {
                // An item with a key uses the key-based constructor; an item without one is
                // described by its local path, its size cast to int, and its file name.
                if (!TextUtils.isEmpty(postUploadPicInfo.key))
                    attachmentList.add(new SendPostAttachment(postUploadPicInfo));
                else
                    attachmentList.add(new SendPostAttachment(postUploadPicInfo.filePath, (int) postUploadPicInfo.size, postUploadPicInfo.getFileName()));
            }
        }

        //添加post文档attachment的信息
        if (docList != null) {
            for (PostUploadDocInfo docInfo : docList) {
                // Link files are checked first, so a link document is sent as name plus path even
                // if it also has a key.
                if (FileUtil.isLinkFile(docInfo.getFileName()))
                    attachmentList.add(new SendPostAttachment(docInfo.getFileName(), docInfo.filePath));
                else if (!TextUtils.isEmpty(docInfo.key))
                    attachmentList.add(new SendPostAttachment(docInfo));
                else
                    attachmentList.add(new SendPostAttachment(docInfo.filePath, (int) docInfo.size, docInfo.getFileName()));
            }
        }

        // If there are no attachments, the result is null rather than "[]", so the request carries
        // no attachment value.
        return attachmentList.size() > 0 ? new Gson().toJson(attachmentList) : null;
    }

    @Override
    public String getAttachmentFromKnowledgeString(List<PostDocFromKnowledge> docFromKnowledge) {
        // The list must not be null, since size() is called on it. An empty list gives null, and a
        // non-empty one gives the Gson JSON array of the items.
        return docFromKnowledge.size() > 0 ? new Gson().toJson(docFromKnowledge) : null;
    }

    /**
     * Joins ids with commas: null gives null, an empty list gives "", and ["a","b"] gives "a,b".
     * The trailing comma is only removed when at least one id was appended.
     */
    private String getIdString(List<String> idList) {
        if (idList == null) return null;
        StringBuilder idBuilder = new StringBuilder();
        for (String id : idList) {
            idBuilder.append(id);
            idBuilder.append(",");
        }
        if (idList.size() > 0) idBuilder.deleteCharAt(idBuilder.length() - 1);
        return idBuilder.toString();
    }

    @Override
    public void uploadVotePicture(PostUploadPicInfo postUploadPicInfo) {
        final PostUploadPicInfo picInfo = postUploadPicInfo;
        // No cancellation signal is passed, so this vote picture upload cannot be stopped through
        // isCanceled. Progress events are ignored, and success is reported only when the stream
        // completes.
        util().qiNiuUploadManage().upload(picInfo, null)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        mView.uploadVotePicSuccess(picInfo);
                        L.d(picInfo.getUrl());
                    }

                    @Override
                    public void onNext(QiNiuUploadResult result) {
                    }
                });
    }

    @Override
    public void uploadSinglePicture(PostUploadPicInfo postUploadPicInfo) {
        // Status 2 is set before any compression, so the pending scan in checkSelectFileOver
        // (status 0) will not pick this item again while it is being compressed or uploaded.
        final PostUploadPicInfo picInfo = postUploadPicInfo;
        // 2: uploading
        picInfo.status = 2;
        //如果是视频,先压缩再上传
        if (picInfo.isVideo) {
            mView.showCompressing();

            // Compression runs off the main thread. If it succeeds, the compressed file path
            // replaces filePath before upload; if it fails, the original video is uploaded
            // instead.
            CompressUtils.compressPostVideo(picInfo.filePath, mView.context())
                    .compose(RxUtil.applyAsySchedulers())
                    .compose(bindToDestroyEvent())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // hideCompressing is also called in onNext and onError, so the view
                            // may get it more than once.
                            mView.hideCompressing();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideCompressing();
                            //压缩失败直接上传视频
                            doUploadTask(picInfo);
                        }

                        @Override
                        public void onNext(String s) {
                            mView.hideCompressing();
                            picInfo.filePath = s;
                            doUploadTask(picInfo);
                        }
                    });
        } else
            doUploadTask(picInfo);
    }

    /**
     * Shared upload step for pictures and videos. The cancellation signal is polled by the upload,
     * and progress, completion and errors all update the same picInfo object that the view
     * displays.
     */
    private void doUploadTask(PostUploadPicInfo postUploadPicInfo) {
        final PostUploadPicInfo picInfo = postUploadPicInfo;
        util().qiNiuUploadManage().upload(picInfo, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // A cancelled item asks the view to move on to the next upload here, which is why
                // onError skips doUploadPictureTask for cancelled items.
                if (picInfo.isCanceled) {
                    mView.doUploadPictureTask();
                    return true;
                }
                return false;
            }
        }).compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new Subscriber<QiNiuUploadResult>() {
                    // Errors are logged, the view is refreshed and the next upload starts; the
                    // item keeps status 2 so it is not picked as pending again. A cancelled upload
                    // has already started the next one in isCancelled.
                    @Override
                    public void onError(Throwable e) {
                        L.e(e.getMessage());
                        mView.updatePictureView();
                        if (!picInfo.isCanceled) {
                            mView.doUploadPictureTask();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The item is marked done and the next upload started only when
                        // picInfo.result is true. If it is false, nothing further happens here and
                        // the status stays 2.
                        if (picInfo.result) {
                            L.d("picture url is " + picInfo.getUrl());
                            // 1: completed
                            picInfo.status = 1;
                            mView.updatePictureView();
                            mView.doUploadPictureTask();
                        }
                    }

                    @Override
                    public void onNext(QiNiuUploadResult data) {
                        // Progress is copied onto the item and the view redrawn on each event.
                        picInfo.percent = data.percent;
                        mView.updatePictureView();
                    }
                });
    }

    @Override
    public void uploadSingleDocument(PostUploadDocInfo postUploadDocInfo) {
        //上传文档
        final PostUploadDocInfo docInfo = postUploadDocInfo;
        // Same status scheme as pictures: 2 while uploading, so it is skipped by the pending scan.
        docInfo.status = 2;
        util().qiNiuUploadManage().upload(docInfo, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                // Mirrors the picture signal: a cancelled document triggers the next document
                // upload and stops this one.
                if (docInfo.isCanceled) {
                    mView.doUploadDocumentTask();
                    return true;
                }
                return false;
            }
        }).compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
                    @Override
                    public void onCompleted() {
                        // A document becomes status 1, and the next document starts, only when the
                        // upload set result to true.
                        if (docInfo.result) {
                            docInfo.status = 1;
                            mView.updateDocumentView();
                            mView.doUploadDocumentTask();
                        }
                    }

                    @Override
                    public void onNext(QiNiuUploadResult qiNiuUploadResult) {
                        L.d("document uploading percent is " + qiNiuUploadResult.percent);
                        docInfo.percent = qiNiuUploadResult.percent;
                        mView.updateDocumentView();
                    }
                });
    }

    /**
     * Creates a discussion reply through DiscussionViewData. With comment2Post false the reply
     * goes straight to the view. With it true, the reply and type are stored for comment2Post, and
     * the view is given a post app id from getPostAppIdByType.
     */
    @Override
    public void sendReply(final int type, String replyId, String objectId, Editable content,
                          List<PostUploadPicInfo> picList, List<PostUploadDocInfo> docList, List<PostDocFromKnowledge> docFromKnowledgeList, String location, final boolean comment2Post) {
        // Knowledge videos must be moved out of picList before the picture attachment string is
        // built, or they would be sent twice.
        checkVideoInPicFile(picList, docFromKnowledgeList); //删除存在知识的视频文件
        final String attachment = getAttachmentString(picList, docList);
        final String attachmentFromKnowledge = getAttachmentFromKnowledgeString(docFromKnowledgeList);
        final String msg = getMsgString(content);
        // The null argument is passed as is. RxUtil.common is applied before the destroy binding
        // and the mapping to DiscussionVM.
        mDiscussionViewData.addDiscussion(objectId, type, msg, replyId, attachment, attachmentFromKnowledge, null, location)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<Discussion, DiscussionVM>() {
                    @Override
                    public DiscussionVM call(Discussion discussions) {
                        return VMUtil.toVM(discussions, DiscussionVM.class);
                    }
                })
                .subscribe(new SimpleSubscriber<DiscussionVM>() {
                    @Override
                    public void onNext(DiscussionVM discussionVM) {
                        if (!comment2Post) {
                            mView.sendReplyResult(type, discussionVM);
                        } else {
                            // These two fields are the hand-off to comment2Post; a second reply
                            // before comment2Post runs overwrites them.
                            mSourceType = type;
                            mDiscussionVM = discussionVM;
                            mView.addComment2Post(getPostAppIdByType(type));
                        }
                    }
                });
    }

    /**
     * Same as the other sendReply, plus a view id that is sent to addDiscussion.
     */
    @Override
    public void sendReply(final int type, String replyId, String objectId, Editable content,
                          List<PostUploadPicInfo> picList, List<PostUploadDocInfo> docList, List<PostDocFromKnowledge> docFromKnowledgeList,
                          String location, final boolean comment2Post, String viewId) {
        checkVideoInPicFile(picList, docFromKnowledgeList); //删除存在知识的视频文件
        final String attachment = getAttachmentString(picList, docList);
        final String attachmentFromKnowledge = getAttachmentFromKnowledgeString(docFromKnowledgeList);
        final String msg = getMsgString(content);
        // A view id that looks like JSON is parsed into WorkSheetModularIds and rebuilt as appId +
        // "|" + viewId. Plain strings, null and empty values pass unchanged.
        if (!TextUtils.isEmpty(viewId) && viewId.contains("{")) {
            WorkSheetModularIds ids = new Gson().fromJson(viewId, WorkSheetModularIds.class);
            viewId = ids.appId + "|" +ids.viewId;
        }
        mDiscussionViewData.addDiscussion(objectId, type, msg, replyId, attachment, attachmentFromKnowledge, null, location, viewId)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .map(new Func1<Discussion, DiscussionVM>() {
                    @Override
                    public DiscussionVM call(Discussion discussions) {
                        return VMUtil.toVM(discussions, DiscussionVM.class);
                    }
                })
                .subscribe(new SimpleSubscriber<DiscussionVM>() {
                    @Override
                    public void onNext(DiscussionVM discussionVM) {
                        if (!comment2Post) {
                            mView.sendReplyResult(type, discussionVM);
                        } else {
                            mSourceType = type;
                            mDiscussionVM = discussionVM;
                            mView.addComment2Post(getPostAppIdByType(type));
                        }
                    }
                });
    }

    /**
     * Maps a discussion type to the app id passed to addComment2Post: 1, 2 and 3 keep their value,
     * 7 gives 4, 8 gives 5, and any other type gives 0.
     */
    private int getPostAppIdByType(int type) {
        int id = 0;
        switch (type) {
            case 1:
                id = 1;
                break;
            case 2:
                id = 2;
                break;
            case 3:
                id = 3;
                break;
            case 7:
                id = 4;
                break;
            case 8:
                id = 5;
                break;
            default:
                break;
        }
        return id;
    }


    /**
     * Checks the project's usage before uploading. Only one upload is started here: the first
     * pending picture or, if there is none, the first pending document.
     */
    @Override
    public void checkSelectFileOver(long fileSize, final String mProjectId, final ArrayList<PostUploadPicInfo> mPostUploadPicInfoList, final ArrayList<PostUploadDocInfo> postUploadDocInfoList) {
        // The second argument, 9, is passed to getAccountUsage as it stands.
        mKnowledgeViewData.getAccountUsage(mProjectId, 9)
                .compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<KcAccountUsage>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only APIException code 430017 shows the over-limit dialog; any other
                        // error is dropped silently.
                        if (throwable instanceof APIException){
                            if (((APIException) throwable).errorCode == 430017){
                                mView.showAttachmentOverDialog(mProjectId);
                            }
                        }
                    }

                    @Override
                    public void onNext(KcAccountUsage data) {
                        // A null result does nothing. For example, with limit 100 and usage 90, a
                        // 15-unit file gives 105 > 100 and shows the dialog, while a 10-unit file
                        // gives 100, which is not over the limit, so the upload starts.
                        if (data != null){
                            if (data.usage >= data.limit){      //已经超过限制值
                                mView.showAttachmentOverDialog(mProjectId);
                            } else if(data.usage + fileSize > data.limit){      //超出文件大小
                                mView.showAttachmentOverDialog(mProjectId);
                            } else {
                                if (mPostUploadPicInfoList != null) {
                                    // The lock is the list itself, so other code that locks the
                                    // same list cannot change it during this scan.
                                    synchronized (mPostUploadPicInfoList) {
                                        for (PostUploadPicInfo info : mPostUploadPicInfoList) {
                                            if (info.status == 0) {     //上传图片
                                                uploadSinglePicture(info);
                                                // Return after the first pending picture, so
                                                // documents are not started at the same time.
                                                return;
                                            }
                                        }
                                    }
                                }
                                if (postUploadDocInfoList != null) {
                                    synchronized (postUploadDocInfoList) {
                                        for (PostUploadDocInfo docInfo : postUploadDocInfoList) {
                                            if (docInfo.status == 0) {     //上传文档
                                                uploadSingleDocument(docInfo);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void getCompayAndShowAttachmentDialog(final String projectId) {
        // Loads companies from the network and shows the company-specific over-limit dialog for
        // the one whose companyId equals projectId. Errors are ignored, so nothing is shown if the
        // load fails.
        mCompanyViewData.getCompaniesFromNet()
                .compose(RxUtil.commonWithDialogDelay(mView)).compose(bindToDestroyEvent())
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        for (Company company : companies){
                            // There is no break, so every matching company shows the dialog. If
                            // none match, nothing is shown.
                            if (company.companyId.equals(projectId)){
                                mView.showAttachmentOverDialogByCompany(company);
                            }
                        }
                    }
                });
    }

}
