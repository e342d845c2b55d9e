/*
 * Gives the view layer access to knowledge-base folders, nodes, root members and link files, and
 * to the locally kept upload and download transfer lists. Most methods pass their arguments to the
 * knowledge repository or the local data source and return its Observable unchanged. A few fill in
 * fixed defaults before the call. addRootMember is the exception: it turns the contacts into one
 * JSON string inside a reactive chain and then makes a single repository call. Every method that
 * writes a transfer list wraps the list in a file object whose id is set to 1 before the data
 * source stores it.
 */
package com.lorbedor.domain.viewdata.knowledge;

import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.cache.file.DownloadInfoFile;
import com.lorbedor.data.cache.file.DownloadedInfoFile;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.data.cache.file.UploadInfoFile;
import com.lorbedor.data.cache.file.UploadedInfoFile;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.MemberJsonEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Func1;

public class KnowledgeViewData extends BaseViewData {
    /**
     * Handles every network-backed knowledge call in this class; it is set once in the constructor
     * and never replaced.
     */
    private final IKnowledgeRepository mKnowledgeRepository;
    /**
     * Local store for the four transfer lists: downloading, downloaded, uploading and uploaded.
     */
    private final IDownloadUploadDataSource mDataSource;

    public KnowledgeViewData(IKnowledgeRepository knowledgeRepository, IDownloadUploadDataSource dataSource) {
        mKnowledgeRepository = knowledgeRepository;
        mDataSource = dataSource;
    }

    public Observable<List<ShareFolder>> getRootList(String queryType) {
        return mKnowledgeRepository.getRootList(queryType);
    }

    public Observable<KcAccountUsage> getAccountUsage() {
        return mKnowledgeRepository.getAccountUsage();
    }

    public Observable<KcAccountUsage> getAccountUsage(String projectId, int type) {
        return mKnowledgeRepository.getAccountUsage(projectId, type);
    }

    /**
     * Passes an empty keyword and zero for both numeric arguments; the repository decides what
     * those defaults select.
     */
    public Observable<List<Node>> getStarFiles() {
        return mKnowledgeRepository.getStarFiles("", 0, 0);
    }

    public Observable<List<Node>> getRecentFiles(String keyword) {
        return mKnowledgeRepository.getRecentFiles(keyword);
    }

    /**
     * Passes empty strings and zeros as defaults, in the same way as getStarFiles.
     */
    public Observable<List<Node>> getMyFiles() {
        return mKnowledgeRepository.getMyFiles("", "", 0, 0);
    }

    /**
     * The third argument is null here. updateLinkFile uses the same repository call with a URL in
     * that place, so a plain rename leaves the link part unset.
     */
    public Observable<Boolean> updateNodeName(String nodeId, String newName) {
        return mKnowledgeRepository.updateNodeName(nodeId, newName, null);
    }

    public Observable<Void> updateRootName(String rootId, String newName) {
        return mKnowledgeRepository.updateRootName(rootId, newName);
    }

    public Observable<Void> deleteNode(String nodeId) {
        return mKnowledgeRepository.deleteNode(nodeId);
    }

    public Observable<Void> deleteRoot(String rootId) {
        return mKnowledgeRepository.deleteRoot(rootId);
    }

    public Observable<Void> starNode(String nodeId, boolean isStar) {
        return mKnowledgeRepository.starNode(nodeId, isStar);
    }

    public Observable<Void> starRootNode(String rootId, boolean isStar) {
        return mKnowledgeRepository.starRootNode(rootId, isStar);
    }

    public Observable<Void> removeRootMember(String rootId, String memberId) {
        return mKnowledgeRepository.removeRootMember(rootId, memberId);
    }

    /**
     * Builds every member first and then sends them in one request. For example, three contacts
     * become three FolderMember objects, toList gathers them into one list, buildMemberJsonEntity
     * turns that list into one JSON string, and addRootMember runs once with it. An empty
     * memberList still produces one empty list from toList, so the repository is still called
     * once.
     */
    public Observable<Void> addRootMember(final String rootId, List<Contact> memberList) {
        return Observable.from(memberList)
                .map(new Func1<Contact, FolderMember>() {
                    @Override
                    public FolderMember call(Contact contact) {
                        return new FolderMember(contact);
                    }
                })
                .toList()
                .flatMap(new Func1<List<FolderMember>, Observable<String>>() {
                    @Override
                    public Observable<String> call(List<FolderMember> folderMembers) {
                        return buildMemberJsonEntity(folderMembers);
                    }
                })
                .flatMap(new Func1<String, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(String enitity) {
                        return mKnowledgeRepository.addRootMember(rootId, enitity);
                    }
                });

    }

    /**
     * Converts each FolderMember to a MemberJsonEntity and collects them in their original order.
     * The list is then serialised with MemberJsonEntity.list2JsonString, so the Observable emits a
     * single string for the whole list rather than one per member.
     */
    public Observable<String> buildMemberJsonEntity(List<FolderMember> memberList) {
        return Observable.from(memberList)
                .map(new Func1<FolderMember, MemberJsonEntity>() {
                    @Override
                    public MemberJsonEntity call(FolderMember folderMember) {
                        return new MemberJsonEntity(folderMember);
                    }
                })
                .toList()
                .map(new Func1<List<MemberJsonEntity>, String>() {
                    @Override
                    public String call(List<MemberJsonEntity> memberJsonEntityList) {
                        return MemberJsonEntity.list2JsonString(memberJsonEntityList);
                    }
                });
    }

    public Observable<Node> getNodeDetail(String nodeId) {
        return mKnowledgeRepository.getNodeDetail(nodeId);
    }

    public Observable<Void> updateNodeShare(String nodeId, boolean isDownloadable, boolean isEditable, int positionType) {
        return mKnowledgeRepository.updateNodeShare(nodeId, isDownloadable, isEditable, positionType);
    }

    public Observable<List<Node>> getNodes(String folderId, int rootType, String keyWord, int visibleType, int status) {
        return mKnowledgeRepository.getNodes(folderId, rootType, keyWord, visibleType, status);
    }

    public Observable<ShareFolder> createShareFolder(String name, String projectId, String publicRoot, String icon) {

        return mKnowledgeRepository.createShareFolder(name, projectId, publicRoot, icon);
    }

    public Observable<RootDetail> getRootDetail(String rootId) {
        return mKnowledgeRepository.getRootDetail(rootId);

    }

    public Observable<Node> addNode(String name, String parentId, String ppid, String path, long readAuth, int type) {
        // A readAuth of -1 means the value is not set, so it is sent as null; any other value is
        // boxed and passed as is. The trailing null is the link URL, which only addLinkFile
        // supplies.
        return mKnowledgeRepository.addNode(name, parentId, ppid, path, readAuth == -1 ? null : readAuth, type, null);
    }

    public Observable<Boolean> moveNode(String ppid, String pid, int rootId) {
        return mKnowledgeRepository.moveNode(ppid, pid, rootId);
    }

    /**
     * Source-only marker for the rootType values given to getNodes: getNodesOfRoot passes
     * ROOT_NODE and getNodesOfMyFile passes MY_FILE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RootNodeType {
        int MY_FILE = 1;
        int ROOT_NODE = 2;
    }

    /**
     * Makes the same data source call as getDownloadedInfoList; both read the list of finished
     * downloads.
     */
    public Observable<List<DownloadInfo>> getDownloadedInfo() {
        return mDataSource.getDownloadedInfoList();
    }

    /**
     * Makes the same data source call as getUploadedInfoList; both read the list of finished
     * uploads.
     */
    public Observable<List<UploadInfo>> getUploadedInfo() {
        return mDataSource.getUploadedInfoList();
    }

    public Observable<List<Node>> getAllNodesByPosition(String id) {
        return mKnowledgeRepository.getAllNodes(id);
    }

    public Observable<List<DownloadInfo>> getDownloadInfoList() {
        return mDataSource.getDownloadInfoList();
    }

    public Observable<List<DownloadInfo>> getDownloadedInfoList() {
        return mDataSource.getDownloadedInfoList();
    }

    public Observable<List<UploadInfo>> getUploadInfoList() {
        return mDataSource.getUploadInfoList();
    }

    public Observable<List<UploadInfo>> getUploadedInfoList() {
        return mDataSource.getUploadedInfoList();
    }

    public Observable<Void> updateRootOwner(String rootId, String newOwnerId) {
        return mKnowledgeRepository.updateRootOwner(rootId, newOwnerId);
    }

    public Observable<Void> updateRootMemberAuth(String rootId, String memberId, int auth) {
        return mKnowledgeRepository.updateRootMemberAuth(rootId, memberId, auth);
    }

    public Observable<Void> updateRootMemberStatus(String rootId, String controlId, int status) {
        return mKnowledgeRepository.updateRootMemberStatus(rootId, controlId, status);
    }

    /**
     * Wraps the in-progress download list in a DownloadInfoFile with id 1. The other three update
     * methods and save also use id 1 for their file objects.
     */
    public Observable<Boolean> updateDownloadingInfoList(List<DownloadInfo> list) {
        DownloadInfoFile downloadInfoFile = new DownloadInfoFile(list);
        downloadInfoFile.id = 1;
        return mDataSource.updateDownloadInfoList(downloadInfoFile);
    }

    /**
     * Wraps the finished upload list with id 1 before it is stored.
     */
    public Observable<Boolean> updateUploadedInfoList(List<UploadInfo> list) {
        UploadedInfoFile uploadedInfoFile = new UploadedInfoFile(list);
        uploadedInfoFile.id = 1;
        return mDataSource.updateUploadedInfoList(uploadedInfoFile);
    }

    /**
     * Wraps the in-progress upload list with id 1 before it is stored.
     */
    public Observable<Boolean> updateUploadingInfoList(List<UploadInfo> list) {
        UploadInfoFile uploadInfoFile = new UploadInfoFile(list);
        uploadInfoFile.id = 1;
        return mDataSource.updateUploadInfoList(uploadInfoFile);
    }

    /**
     * Wraps the finished download list with id 1 before it is stored.
     */
    public Observable<Boolean> updateDownloadedInfoList(List<DownloadInfo> list) {
        DownloadedInfoFile downloadInfoFile = new DownloadedInfoFile(list);
        downloadInfoFile.id = 1;
        return mDataSource.updateDownloadedInfoList(downloadInfoFile);
    }

    /**
     * Stores up to four lists through one data source call. A null list leaves its slot null
     * rather than wrapping an empty list, so the data source receives null for that slot and
     * decides what to do with it. Each non-null list is wrapped with id 1, as in the single-list
     * update methods.
     */
    public void save(List<DownloadInfo> downloadingList, List<UploadInfo> uploadingList, List<UploadInfo> uploadedList, List<DownloadInfo> downloadedList) {
        DownloadInfoFile downloadInfoFile = null;

        if (downloadingList != null) {
            downloadInfoFile = new DownloadInfoFile(downloadingList);
            downloadInfoFile.id = 1;
        }

        UploadInfoFile uploadInfoFile = null;
        if (uploadingList != null) {
            uploadInfoFile = new UploadInfoFile(uploadingList);
            uploadInfoFile.id = 1;
        }


        UploadedInfoFile uploadedInfoFile = null;
        if (uploadedList != null) {
            uploadedInfoFile = new UploadedInfoFile(uploadedList);
            uploadedInfoFile.id = 1;
        }

        DownloadedInfoFile downloadedInfoFile = null;
        if (downloadedList != null) {
            downloadedInfoFile = new DownloadedInfoFile(downloadedList);
            downloadedInfoFile.id = 1;
        }


        mDataSource.save(downloadInfoFile, uploadInfoFile, uploadedInfoFile, downloadedInfoFile);
    }

    /**
     * Lists the nodes under a shared root. The id is the root id, rootType is ROOT_NODE (2), the
     * keyword is empty, and visibleType and status are 0.
     */
    public Observable<List<Node>> getNodesOfRoot(String rootId) {
        return getNodes(rootId, RootNodeType.ROOT_NODE, "", 0, 0);
    }

    /**
     * Works like getNodesOfRoot, except the id is a user id and rootType is MY_FILE (1).
     */
    public Observable<List<Node>> getNodesOfMyFile(String userId) {
        return getNodes(userId, RootNodeType.MY_FILE, "", 0, 0);
    }

    public Observable<String> getHTMLTitle(String urlStr) {
        return mKnowledgeRepository.getHTMLTitle(urlStr);
    }

    public Observable<Node> addLinkFile(String title, String encodeURLStr, String parentId, String rootId) {
        // Adds a link node. The type is 2, rootId goes in the ppid position, path and read auth
        // are null, and the encoded URL fills the last argument, which addNode leaves null.
        return mKnowledgeRepository.addNode(title, parentId, rootId, null, null, 2, encodeURLStr);
    }

    public Observable<Boolean> updateLinkFile(String nodeId, String title, String urlStr) {
        // Reuses the rename call with a URL, so the title and the link change in one request.
        return mKnowledgeRepository.updateNodeName(nodeId, title, urlStr);
    }

    public Observable<Node> getUserExitRoot(String rootId) {
        return mKnowledgeRepository.getUserExitRoot(rootId);
    }

    public Observable<ResponseBody> getAddressByLatlong(String url) {
        return mKnowledgeRepository.getAddressByLatlong(url);
    }
}
