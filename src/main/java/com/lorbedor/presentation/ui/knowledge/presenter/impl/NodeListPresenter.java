/*
 * Browses a folder tree of knowledge nodes for one view. A stack holds the folders entered, with
 * the top as the current folder: loadNodes pushes and loads, and canGoBack pops and reloads. mType
 * from init picks the source, where 1 uses the my-file calls, 2 the starred files, and every other
 * value ends up on the root-node call. Listings are cached per node id and for the top my-file
 * level, and getCachedNodes prefers a non-empty cached list over the network. mNodeList holds the
 * current listing and mSearchingNodeList a filtered subset while searching; rename, move, delete
 * and star update local state after the server call succeeds. init and loadNodes must come first,
 * since loading peeks the stack.
 */
package com.lorbedor.presentation.ui.knowledge.presenter.impl;

import android.text.TextUtils;

import androidx.collection.LruCache;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeListView;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class NodeListPresenter<T extends INodeListView>
        extends BasePresenter<T>
        implements INodeListPresenter {

    private KnowledgeViewData mKnowledgeViewData;

    /**
     * Up to 32 folder listings keyed by node id, filled by the network loaders and dropped for a
     * target folder after a move so it is fetched again.
     */
    private LruCache<String, List<Node>> mNodesCache = new LruCache<>(32);
    /**
     * Listing of the top my-file level for type 1; a move with an empty target id clears it.
     */
    private List<Node> mMyFileCache = null;

    private List<Node> mNodeList = null;
    private List<Node> mSearchingNodeList = null; // null if not in searching status
    /**
     * Top is the folder being shown; a size of one or less counts as the first level.
     */
    private Stack<Node> mNodeStack = new Stack<>();
    /**
     * Follows the stack top after loadNodes and canGoBack, and is what prepareNode returns when
     * the shared flag is set.
     */
    private Node mRootNode;

    private int mType;
    private boolean mIsSharedClick;

    public NodeListPresenter(KnowledgeViewData knowledgeViewData) {
        mKnowledgeViewData = knowledgeViewData;
    }

    @Override
    public ArrayList<Node> getNodeList() {
        return (ArrayList<Node>) mNodeList;
    }

    @Override
    public void init(int type) {
        this.mType = type;
    }

    private void getNodes() {
        Node currentNode = mNodeStack.peek();
        String nodeId = currentNode.node_id;
        // A node with an empty id loads nothing and leaves the current lists and view as they
        // were.
        if (TextUtils.isEmpty(nodeId)) {
            return;
        }

        Observable<List<Node>> observable = null;
        switch (mType) {
            case 0: {
                if (TextUtils.isEmpty(currentNode.root_id)) {
                    getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfMyFileFromNet(nodeId));
                } else {
                    getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfRootFromNet(nodeId));
                }
                observable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfRootFromNet(nodeId));
            }
            break;
            case 1: {
                // At the first level the my-file listing comes from mMyFileCache, below it from
                // the per-node cache, each falling back to the network; the cached value is read
                // here, when Observable.just is built, not when the chain is subscribed.
                if (isFirstLevel()) {
                    observable = getCachedNodes(Observable.just(mMyFileCache), getMyFileFromNet());
                } else {
                    observable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfMyFileFromNet(nodeId));
                }
            }
            break;
            case 2: {
                // Starred files skip the caches and are fetched on every load.
                observable = mKnowledgeViewData.getStarFiles();
            }
            break;
            default: {
                observable = getCachedNodes(Observable.just(mNodesCache.get(nodeId)), getNodesOfRootFromNet(nodeId));
            }
            break;
        }
        // onErrorReturn turns any error reaching this point into a null list, so doOnNext still
        // runs and the view is asked to render null instead of keeping the old listing.
        observable.compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .onErrorReturn(new Func1<Throwable, List<Node>>() {
                    @Override
                    public List<Node> call(Throwable throwable) {
                        return null;
                    }
                })
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        // Entering or reloading a folder ends any search, so renderView shows the
                        // new listing rather than old search results.
                        mSearchingNodeList = null;
                        mNodeList = nodes;
                    }
                })
                .subscribe(renderView());
    }

    /**
     * Always fetches from the network, though the loaders still refill the caches; unlike getNodes
     * it neither skips empty ids nor clears mSearchingNodeList, so during a search renderView
     * keeps showing the search list.
     */
    @Override
    public void refreshNodes() {
        Node currentNode = mNodeStack.peek();
        String nodeId = currentNode.node_id;
        Observable<List<Node>> observable = null;
        switch (mType) {
            case 1: {
                if (isFirstLevel()) {
                    observable = getMyFileFromNet();
                } else {
                    observable = getNodesOfMyFileFromNet(nodeId);
                }
            }
            break;
            case 2: {
                observable = mKnowledgeViewData.getStarFiles();
            }
            break;
            default: {
                observable = getNodesOfRootFromNet(nodeId);
            }
            break;
        }

        observable.compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .onErrorReturn(new Func1<Throwable, List<Node>>() {
                    @Override
                    public List<Node> call(Throwable throwable) {
                        return null;
                    }
                })
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> nodes) {
                        mNodeList = nodes;
                    }
                })
                .subscribe(renderView());
    }

    /**
     * The listing is stored in mNodesCache before it moves downstream, so the next visit to this
     * node can be served from memory.
     */
    private Observable<List<Node>> getNodesOfRootFromNet(final String nodeId) {
        return mKnowledgeViewData.getNodesOfRoot(nodeId)
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> entities) {
                        mNodesCache.put(nodeId, entities);
                    }
                });
    }

    private Observable<List<Node>> getNodesOfMyFileFromNet(final String nodeId) {
        return mKnowledgeViewData.getNodesOfMyFile(nodeId)
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> entities) {
                        mNodesCache.put(nodeId, entities);
                    }
                });
    }

    private Observable<List<Node>> getMyFileFromNet() {
        return mKnowledgeViewData.getMyFiles()
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> entities) {
                        mMyFileCache = entities;
                    }
                });
    }

    /**
     * concat subscribes to the cached source first and to the network only if first() has not yet
     * found a non-null list. Example: a cached list of three nodes is emitted and the network is
     * never called; a cached empty or null list becomes null, is skipped, and the network result
     * is used. If the network also yields nothing non-null, first() errors, which getNodes turns
     * into a null list.
     */
    private Observable<List<Node>> getCachedNodes(Observable<List<Node>> cached, Observable<List<Node>> uncached) {
        return Observable.concat(
                cached
                        .map(new Func1<List<Node>, List<Node>>() {
                            @Override
                            public List<Node> call(List<Node> entities) {
                                return CollectionUtil.getSize(entities) == 0 ? null : entities;
                            }
                        }),
                uncached)
                .first(new Func1<List<Node>, Boolean>() {
                    @Override
                    public Boolean call(List<Node> entities) {
                        return entities != null;
                    }
                });
    }

    @Override
    public void initSharedClick(boolean isSharedClick) {
        mIsSharedClick = isSharedClick;
    }

    @Override
    public void getUserExitRoot(String rootId) {
        // The view hears back on success with the returned node and on failure with null, after
        // the base onError handling runs.
        mKnowledgeViewData.getUserExitRoot(rootId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node oldNode) {
                        mView.userExitRoot(oldNode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.userExitRoot(null);
                    }
                });
    }

    @Override
    public void createFolder(String folderName) {
        // Derives the new folder's parent and root ids from prepareNode: a node marked with the
        // share flag becomes both parent and root, the my-file top node gives null for both, and
        // any other node is the parent within its own root.
        final Node node = prepareNode();

        String parentId = null;
        String rootId = null;
        if (TextUtils.equals(node.root_id, "share_folder_id_flag")) {
            parentId = node.node_id;
            rootId = node.node_id;
        } else if (TextUtils.equals(node.node_id, "file_node_mine_id")) {    //我的文件
            parentId = null;
            rootId = null;
        } else {
            parentId = node.node_id;
            rootId = node.root_id;
        }

        // On success the listing is reloaded from the network instead of inserting the returned
        // node locally.
        mKnowledgeViewData.addNode(folderName, parentId, rootId, null, 2131364818L, 1)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Node>() {
                    @Override
                    public void onNext(Node newNode) {
                        refreshNodes();
                    }
                });
    }

    /**
     * Ignores the emitted value and renders the search list when one is active, otherwise
     * mNodeList.
     */
    private <F> SimpleSubscriber<F> renderView() {
        return new SimpleSubscriber<F>() {
            @Override
            public void onNext(F f) {
                mView.renderNodes(mSearchingNodeList == null ? mNodeList : mSearchingNodeList);
            }
        };
    }

    /**
     * For type 0 at the first level this writes the share flag into the root_id of the stack's top
     * node, a change that stays on that node and that createFolder reads. With the shared flag set
     * it returns mRootNode, which is null before any loadNodes.
     */
    @Override
    public Node prepareNode() {
        Node currentNode = null;
        if (!mIsSharedClick) {
            currentNode = mNodeStack.peek();
            if (mType == 0 && isFirstLevel()) {
                currentNode.root_id = "share_folder_id_flag";
            }
        } else {
            currentNode = mRootNode;
            if (currentNode == null)
                currentNode = null;
        }
        return currentNode;
    }

    @Override
    public void loadNodes(Node fileNode) {
        // The push must come before getNodes, which peeks the stack to find what to load.
        mNodeStack.push(fileNode);
        this.mRootNode = fileNode;
        getNodes();
    }

    private boolean isFirstLevel() {
        return mNodeStack.size() <= 1;
    }

    /**
     * Going back changes state: with a stack of A then B it pops B, makes A current and reloads A,
     * returning true; with only A it does nothing and returns false.
     */
    @Override
    public boolean canGoBack() {
        if (!isFirstLevel()) {
            mNodeStack.pop();
            this.mRootNode = mNodeStack.peek();
            getNodes();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void starNode(final Node node) {
        // The inverted flag is sent first; the local star value flips and the matching message
        // shows only after the call emits.
        mKnowledgeViewData.starNode(node.node_id, !node.star)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        node.star = !node.star;
                        if (node.star) {
                            mView.showMsg(R.string.file_node_star_success);
                        } else {
                            mView.showMsg(R.string.file_node_unstar_success);
                        }
                    }
                });
    }

    @Override
    public void moveNode(final String selectedNodeId, final String targetNodeId, int operationType) {
        mKnowledgeViewData.moveNode(selectedNodeId, targetNodeId, operationType)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        // On success the target's cache entry, or mMyFileCache when the target id
                        // is empty, is dropped so the next visit refetches it; the moved node is
                        // then found in mNodeList by id, with the last match kept, and removed
                        // locally.
                        if (b) {
                            if (TextUtils.isEmpty(targetNodeId)) {
                                mMyFileCache = null;
                            } else {
                                mNodesCache.remove(targetNodeId);
                            }
                            Node selectedNode = null;
                            for (Node node : mNodeList) {
                                if (TextUtils.equals(node.node_id, selectedNodeId)) {
                                    selectedNode = node;
                                }
                            }
                            removeNodeLocally(selectedNode);
                            mView.showMsg(R.string.node_move_success);
                        }
                    }
                });
    }

    @Override
    public void renameNode(final Node node, final String fileName) {
        mKnowledgeViewData.updateNodeName(node.node_id, fileName)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean b) {
                        if (b) {
                            // Renaming edits the shared Node object, so the same instance in
                            // mNodeList and in the search list both show the new name.
                            node.node_name = fileName;
                            mView.showMsg(R.string.rename_success);
                            mView.renderNodes(mSearchingNodeList == null ? mNodeList : mSearchingNodeList);
                        }
                    }
                });
    }

    @Override
    public void deleteNode(final Node node) {
        mKnowledgeViewData.deleteNode(node.node_id)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.commonWithDialog(mView))
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // removeNodeLocally renders the list once and renderView renders it again
                        // after this step.
                        removeNodeLocally(node);
                        mView.showMsg(R.string.delete_success);
                    }
                })
                .subscribe(renderView());
    }

    /**
     * Removes by equals from both lists and renders only when mNodeList exists; a null node, as
     * when a moved node was not found, does nothing.
     */
    private void removeNodeLocally(Node node) {
        if (node == null) return;
        if (mSearchingNodeList != null) {
            mSearchingNodeList.remove(node);
        }
        if (mNodeList != null) {
            mNodeList.remove(node);
            mView.renderNodes(mSearchingNodeList == null ? mNodeList : mSearchingNodeList);
        }
    }

    @Override
    public void getAllNodesOfFolder(Node folder) {
        // The folder's full contents are handed to the view's download handler and are not stored
        // in this presenter.
        mKnowledgeViewData.getAllNodesByPosition(folder.position)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Node>>() {
                    @Override
                    public void onNext(List<Node> entities) {
                        mView.downloadNodes(entities);
                    }
                });
    }

    /**
     * Filtering always starts from the full mNodeList, so both a longer and a shorter query work;
     * matching is a case-insensitive substring test on node_name that skips null nodes and empty
     * names. Example: rep matches Q3 Report.pdf and REPORTS but not Notes. It runs at once on the
     * calling thread, as no scheduler is applied.
     */
    @Override
    public void doSearch(final String constraint) {
        if (TextUtils.isEmpty(constraint)) {
            clearSearch();
            return;
        }
        if (mNodeList == null) {
            return;
        }
        final String lowerConstraint = constraint.toLowerCase();
        Observable.from(mNodeList)
                .filter(new Func1<Node, Boolean>() {
                    @Override
                    public Boolean call(Node node) {
                        return node != null && !TextUtils.isEmpty(node.node_name) && node.node_name.toLowerCase().contains(lowerConstraint);
                    }
                })
                .toList()
                .doOnNext(new Action1<List<Node>>() {
                    @Override
                    public void call(List<Node> entities) {
                        mSearchingNodeList = entities;
                    }
                })
                .subscribe(renderView());
    }

    @Override
    public void clearSearch() {
        // Drops the search list and redraws the full listing; an empty query in doSearch comes
        // here too.
        mSearchingNodeList = null;
        mView.renderNodes(mNodeList);
    }

}
