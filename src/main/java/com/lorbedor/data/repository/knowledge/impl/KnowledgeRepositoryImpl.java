/*
 * Implements the knowledge repository by forwarding each call to a service obtained from the API
 * proxy, with the session token from the shared global entity as the first argument. Nearly every
 * method is a single delegation. The exceptions are getHTMLTitle, which wraps a custom OnSubscribe
 * around the injected OkHttp client, and getAddressByLatlong, which sends no token. The token is
 * read when a method is called, not when the returned Observable is subscribed, so an Observable
 * built before the token changes carries the old one.
 */
package com.lorbedor.data.repository.knowledge.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.knowledge.IKnowledgeService;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.util.onsubscribe.TitleExtractorOnSubscribe;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import rx.Observable;

public class KnowledgeRepositoryImpl implements IKnowledgeRepository {
    private ApiServiceProxy mApiServiceProxy;
    /**
     * Used only by getHTMLTitle; every other request goes through the proxied service.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Holds the session token that most methods pass as the service's first argument.
     */
    private GlobalEntity mGlobalEntity;

    public KnowledgeRepositoryImpl(ApiServiceProxy apiServiceProxy, OkHttpClient okHttpClient, GlobalEntity globalEntity) {
        this.mApiServiceProxy = apiServiceProxy;
        this.mOkHttpClient = okHttpClient;
        this.mGlobalEntity = globalEntity;
    }

    /**
     * Asks the proxy for the IKnowledgeService instance on every call, so no repository method
     * keeps a reference to the service between calls.
     */
    private IKnowledgeService getKnowledgeService() {
        return mApiServiceProxy.getProxy(IKnowledgeService.class);
    }

    @Override
    public Observable<List<ShareFolder>> getRootList(String companyId) {
        // The delegating methods below follow this shape: the token goes first, then the caller's
        // arguments in the order received, unless a comment says otherwise.
        return getKnowledgeService().getRoots(mGlobalEntity.getToken(), companyId);
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsage() {
        return getKnowledgeService().getAccountUsage(mGlobalEntity.getToken());
    }

    @Override
    public Observable<KcAccountUsage> getAccountUsage(String projectId, int fromType) {
        return getKnowledgeService().getAccountUsage(mGlobalEntity.getToken(), projectId, fromType);
    }

    @Override
    public Observable<List<Node>> getMyFiles(String parentId, String keyword, int skip, int limit) {
        return getKnowledgeService().getMyNodes(mGlobalEntity.getToken(), parentId, keyword, skip, limit);
    }

    @Override
    public Observable<List<Node>> getRecentFiles(String keyword) {
        // The service method's name is spelled as shown. Only a keyword is passed, with no paging
        // values.
        return getKnowledgeService().getRecentlyuserdNodes(mGlobalEntity.getToken(), keyword);
    }

    @Override
    public Observable<List<Node>> getStarFiles(String keyword, int skip, int limit) {
        return getKnowledgeService().getStaredNodes(mGlobalEntity.getToken(), keyword, skip, limit);
    }

    @Override
    public Observable<Boolean> updateNodeName(String nodeId, String name, String linkUrl) {
        return getKnowledgeService().updateNodeName(mGlobalEntity.getToken(), nodeId, name, linkUrl);
    }

    @Override
    public Observable<Void> updateRootName(String rootId, String name) {
        return getKnowledgeService().updateRootName(mGlobalEntity.getToken(), rootId, name);
    }

    @Override
    public Observable<Void> deleteNode(String nodeId) {
        return getKnowledgeService().deleteNode(mGlobalEntity.getToken(), nodeId);
    }

    @Override
    public Observable<Void> deleteRoot(String rootId) {
        return getKnowledgeService().deleteRoot(mGlobalEntity.getToken(), rootId);
    }

    @Override
    public Observable<Void> starNode(String nodeId, boolean star) {
        // The boolean is passed through unchanged, so unstarring also goes through addStarNode.
        return getKnowledgeService().addStarNode(mGlobalEntity.getToken(), nodeId, star);
    }

    @Override
    public Observable<Void> starRootNode(String rootId, boolean star) {
        return getKnowledgeService().addStarRoot(mGlobalEntity.getToken(), rootId, star);
    }

    @Override
    public Observable<Void> removeRootMember(String rootId, String memberId) {
        return getKnowledgeService().removeRootMember(mGlobalEntity.getToken(), rootId, memberId);
    }

    @Override
    public Observable<Void> addRootMember(String rootId, String memberId) {
        return getKnowledgeService().addRootMember(mGlobalEntity.getToken(), rootId, memberId);
    }

    @Override
    public Observable<Node> getNodeDetail(String nodeId) {
        return getKnowledgeService().getNodeDetail(mGlobalEntity.getToken(), nodeId);
    }

    @Override
    public Observable<Void> updateNodeShare(String nodeId, boolean isDownload, boolean isEditing, int type) {
        return getKnowledgeService().updateNodeShare(mGlobalEntity.getToken(), nodeId, isDownload, isEditing, type);
    }

    @Override
    public Observable<List<Node>> getNodes(String folderId, int type, String keyword, int skip, int limit) {
        return getKnowledgeService().getNodes(mGlobalEntity.getToken(), folderId, type, keyword, skip, limit);
    }

    @Override
    public Observable<ShareFolder> createShareFolder(String name, String member, String id, String appId) {
        // Creating a share folder maps to the service's addRoot. The four strings go through in
        // the order they arrive.
        return getKnowledgeService().addRoot(mGlobalEntity.getToken(), name, member, id, appId);
    }

    @Override
    public Observable<RootDetail> getRootDetail(String folderId) {
        return getKnowledgeService().getRootDetail(mGlobalEntity.getToken(), folderId);
    }

    @Override
    public Observable<Node> addNode(String name, String parentId, String rootId, String filePath, Long size, int nodeType, String linkUrl) {
        // Arguments are reordered for the service: filePath, size and nodeType move ahead of
        // parentId and rootId, and a change to either signature must keep this mapping aligned.
        // For example, addNode(name, parent, root, path, 10L, type, link) sends token, name, path,
        // 10L, type, parent, root, link.
        return getKnowledgeService().addNode(mGlobalEntity.getToken(), name, filePath, size, nodeType, parentId, rootId, linkUrl);
    }

    @Override
    public Observable<Boolean> moveNode(String nodeId, String moveToId, int moveType) {
        return getKnowledgeService().moveNode(mGlobalEntity.getToken(), nodeId, moveToId, moveType);
    }

    @Override
    public Observable<List<Node>> getAllNodes(String position) {
        return getKnowledgeService().getAllNodes(mGlobalEntity.getToken(), position);
    }

    @Override
    public Observable<Void> updateRootOwner(String rootId, String memberId) {
        return getKnowledgeService().updateRootOwner(mGlobalEntity.getToken(), rootId, memberId);
    }

    @Override
    public Observable<Void> updateRootMemberAuth(String rootId, String memberId, int permission) {
        return getKnowledgeService().updateRootMemberAuth(mGlobalEntity.getToken(), rootId, memberId, permission);
    }

    @Override
    public Observable<Void> updateRootMemberStatus(String rootId, String memberId, int status) {
        return getKnowledgeService().updateRootMemberStatus(mGlobalEntity.getToken(), rootId, memberId, status);
    }

    @Override
    public Observable<String> getHTMLTitle(String url) {
        // Observable.create hands the work to TitleExtractorOnSubscribe, which runs once for each
        // subscription with the injected client and the given URL. Nothing is fetched until
        // something subscribes.
        return Observable.create(new TitleExtractorOnSubscribe(mOkHttpClient, url));
    }

    @Override
    public Observable<Node> getUserExitRoot(String nodeId) {
        return getKnowledgeService().getUserExitRoot(mGlobalEntity.getToken(), nodeId);
    }

    @Override
    public Observable<ResponseBody> getAddressByLatlong(String url) {
        // The URL is passed through as the full request address, and no token is attached, unlike
        // every other service call in this class.
        return getKnowledgeService().getAddressByLatlong(url);
    }
}
