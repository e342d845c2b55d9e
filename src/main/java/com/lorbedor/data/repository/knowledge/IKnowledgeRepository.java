/*
 * Declares the knowledge-store operations that higher layers call. These cover listing and
 * managing shared root folders and their members; browsing, searching, starring, moving and
 * sharing nodes inside them; reading storage usage; and two fetches by plain URL. Every method
 * returns an RxJava 1 Observable. None takes a session token, which the implementation adds where
 * it needs one.
 */
package com.lorbedor.data.repository.knowledge;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Url;

import rx.Observable;

public interface IKnowledgeRepository {

    Observable<List<ShareFolder>> getRootList(String companyId);

    Observable<KcAccountUsage> getAccountUsage();

    Observable<KcAccountUsage> getAccountUsage(String projectId, int fromType);

    Observable<List<Node>> getMyFiles(String parentId, String keyword, int skip, int limit);

    Observable<List<Node>> getRecentFiles(String keyword);

    Observable<List<Node>> getStarFiles(String keyword, int skip, int limit);

    Observable<Boolean> updateNodeName(String nodeId, String name, String linkUrl);

    Observable<Void> updateRootName(String rootId, String name);

    Observable<Void> deleteNode(String nodeId);

    Observable<Void> deleteRoot(String rootId);

    Observable<Void> starNode(String nodeId, boolean star);

    Observable<Void> starRootNode(String rootId, boolean star);

    Observable<Void> removeRootMember(String rootId, String memberId);

    Observable<Void> addRootMember(String rootId, String memberId);

    Observable<Node> getNodeDetail(String nodeId);

    Observable<Void> updateNodeShare(String nodeId, boolean isDownload, boolean isEditing, int type);

    Observable<List<Node>> getNodes(String folderId, int type, String keyword, int skip, int limit);

    Observable<ShareFolder> createShareFolder(String name, String member, String id, String appId);

    Observable<RootDetail> getRootDetail(String folderId);

    /**
     * The service call behind this method takes filePath, size and nodeType before parentId and
     * rootId, so the parameter order here is not the order sent. size is a boxed Long, so it may
     * be null.
     */
    Observable<Node> addNode(String name, String parentId, String rootId, String filePath, Long size, int nodeType, String linkUrl);

    Observable<Boolean> moveNode(String nodeId, String moveToId, int moveType);

    Observable<List<Node>> getAllNodes(String position);

    Observable<Void> updateRootOwner(String rootId, String memberId);

    Observable<Void> updateRootMemberAuth(String rootId, String memberId, int permission);

    Observable<Void> updateRootMemberStatus(String rootId, String memberId, int status);

    /**
     * Unlike the other methods, this fetch does not go through the knowledge service. The
     * implementation runs it on its own HTTP client.
     */
    Observable<String> getHTMLTitle(String url);

    Observable<Node> getUserExitRoot(String nodeId);

    Observable<ResponseBody> getAddressByLatlong(@Url String url);
}
