/*
 * Base presenter shared by the chat history screens: it holds the chat and knowledge data sources
 * plus the current session, and plays voice messages. playAudio decides whether the message's file
 * reference parses as a URL. If it does, it checks that the target path stays inside the audio
 * folder, asks the download interactor whether the file is already downloading, starts the
 * download and plays the file once the task reports status 0. Otherwise the reference is played
 * directly from disk. Subclasses must call setSession before any method that reads mSession.
 */
package com.lorbedor.presentation.ui.chat.presenter;

import android.media.MediaPlayer;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.repository.download.DownloadTaskModel;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatBaseView;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.FileUtil;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import rx.Observable;
import rx.functions.Func1;

public abstract class ChatBasePresenter<T extends IChatBaseView> extends BasePresenter<T> implements IChatBasePresenter{

    /**
     * Data source shared with subclasses for message queries.
     */
    protected final ChatViewData mChatViewData;
    public final KnowledgeViewData mKnowledgeViewData;
    /**
     * Set through setSession; subclasses dereference it in their requests, so it must be set
     * before they load anything.
     */
    protected Session mSession;

    protected ChatBasePresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData){
        this.mChatViewData = chatViewData;
        this.mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public void setSession(Session session){
        this.mSession = session;
    }

    @Override
    public void playAudio(final SessionMsgEntity entity) {
        // a remote url is downloaded first, anything else is treated as a local file path
        boolean isUrl = false;
        try {
            // Only used as a parse check: a MalformedURLException leaves isUrl false and the value
            // is treated as a local path.
            URL url = new URL(entity.msg.fileEntity.url);
            isUrl = true;
        } catch (MalformedURLException e) {
        }
        if (isUrl){
            try {
                String audioFolder = FileUtil.getAudioPath() + File.separator;
                String filePath = audioFolder + entity.msg.fileEntity.name;
                // The file name comes from the message, so a name such as "../x" would resolve
                // outside the audio folder and is rejected with the download-failure error before
                // any download starts.
                if (!isInsideFolder(new File(audioFolder), new File(filePath))) {
                    mView.showError(new CustomException(util().res().getString(R.string.voice_download_fail)));
                    return;
                }
                long fileSize = entity.msg.fileEntity.size;
                String url = entity.msg.fileEntity.url;
                // overwriteFile(false) keeps an existing file at the target path instead of
                // replacing it.
                final DownloadTaskModel downloadTaskModel = new DownloadTaskModel.Builder()
                        .filePath(filePath)
                        .url(url)
                        .fileSize(fileSize)
                        .overwriteFile(false)
                        .build();
                // The isDownloading check runs before download, so a second tap on a voice message
                // already in progress produces an error instead of a parallel download of the same
                // file.
                util().downloadInteractor().isDownloading(downloadTaskModel)
                        .flatMap(new Func1<Boolean, Observable<DownloadTaskModel>>() {
                            @Override
                            public Observable<DownloadTaskModel> call(Boolean isDownloading) {
                                if (isDownloading){
                                    // Thrown inside flatMap, this becomes an onError and is shown
                                    // through the RxUtil.error transformer below.
                                    throw new RuntimeException(util().res().getString(R.string.file_downloading));
                                }
                                return util().downloadInteractor().download(downloadTaskModel);
                            }
                        })
                        .compose(RxUtil.<DownloadTaskModel>applyAsySchedulers())
                        .compose(this.<DownloadTaskModel>bindToDestroyEvent())
                        .compose(RxUtil.<DownloadTaskModel>error(mView))
                        .subscribe(new SimpleSubscriber<DownloadTaskModel>() {
                            @Override
                            public void onNext(DownloadTaskModel downloadTaskModel) {
                                // Every other status value is ignored here, so playback starts
                                // only when the task reports status 0.
                                if (downloadTaskModel.getTaskStatus().status == 0) {
                                    playAudioFile(downloadTaskModel.getFilePath());
                                }
                            }
                        });
            } catch (IOException e) {
                // Raised by isInsideFolder when a canonical path cannot be resolved.
                mView.showError(new CustomException(util().res().getString(R.string.voice_download_fail)));
            }
        } else {
            playAudioFile(entity.msg.fileEntity.url);
        }
    }

    @Override
    public Observable<Node> getNode(String nodeId) {
        return mKnowledgeViewData.getNodeDetail(nodeId)
                .compose(RxUtil.<Node>commonWithDialog(mView));
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved first. The trailing
     * separator stops a sibling such as "/audio2/x" from matching the base "/audio".
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    private void playAudioFile(String audioFilePath){
        // Used both for downloaded files and for plain local paths, so a missing file gives the
        // "deleted" error instead of a player failure.
        File file = new File(audioFilePath);
        if (!file.exists()){
            mView.showError(new CustomException(util().res().getString(R.string.file_detail_get_deleted)));
            return;
        }
        try {
            // The start callback fires before play. Each failure path below therefore also calls
            // onVoicePlayedCompletion, so the view never stays in the playing state.
            mView.onVoicePlayedStart();
            util().audioManager().play(audioFilePath, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mView.onVoicePlayedCompletion();
                }
            }, new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    mView.onVoicePlayedCompletion();
                    mView.showError(new CustomException(util().res().getString(R.string.audio_play_fail)));
                    // Returning true tells MediaPlayer the error was handled, so it does not also
                    // call the completion listener.
                    return true;
                }
            });
        } catch (IOException e) {
            mView.onVoicePlayedCompletion();
            mView.showError(new CustomException(util().res().getString(R.string.audio_play_fail)));
        }
    }
}
