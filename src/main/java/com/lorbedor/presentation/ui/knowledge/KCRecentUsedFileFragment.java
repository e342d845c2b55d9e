/*
 * Lists the user's recently used knowledge files in a pull-to-refresh RecyclerView and opens a
 * preview when a node is tapped. The presenter fetches the list on start and on each refresh and
 * hands it back through renderList, which replaces the contents of mNodes. The adapter shares that
 * same list, so notifyDataSetChanged is what makes the change visible. An observer on the
 * adapter's data changes switches between the empty view and the list.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.jakewharton.rxbinding.support.v7.widget.RxRecyclerViewAdapter;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKCRecentUsedFileView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Func1;

public class KCRecentUsedFileFragment extends BaseFragmentV2 implements IKCRecentUsedFileView {

    @Inject
    IKCRecentUsedFilePresenter mPresenter;

    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    View mEmpty;

    private KCNodeAdapter mAdapter;
    /**
     * Shared with the adapter by reference. renderList must change it in place rather than assign
     * a new list, or the adapter would keep showing the old one.
     */
    private List<Node> mNodes = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerKnowledgeComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        RxSwipeRefreshLayout.refreshes(mRefreshLayout)
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        mPresenter.getRecentFiles();
                    }
                });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Deferred through post, so it runs from the view's message queue after setView returns.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRecyclerView, ContextCompat.getColor(getActivity(), com.lorbedor.R.color.cooperation_kc));
            }
        });
        mAdapter = new KCNodeAdapter(mNodes, false);
        // Each adapter data change is mapped to whether the item count is zero. For example, a
        // refresh that returns no files shows mEmpty and hides the list. bindToDestroyEvent ends
        // the subscription when the fragment is destroyed.
        RxRecyclerViewAdapter.dataChanges(mAdapter)
                .map(new Func1<KCNodeAdapter, Boolean>() {
                    @Override
                    public Boolean call(KCNodeAdapter kcNodeAdapter) {
                        return kcNodeAdapter.getItemCount() == 0;
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean isEmpty) {
                        mEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                        mRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    }
                });
        mAdapter.setListener(new KCNodeAdapter.SimpleNodeClickListener() {
            @Override
            public void onImageClick(final Node node) {
                // An image opens as a gallery over all loaded nodes, starting at the tapped node's
                // index. Links and files open one at a time.
                PreviewUtil.previewImagesForKC(getActivity(), mNodes, mNodes.indexOf(node));
            }

            @Override
            public void onLinkClick(Node node) {
                PreviewUtil.previewFileForKC(getActivity(), node);
            }

            @Override
            public void onFileClick(Node node) {
                PreviewUtil.previewFileForKC(getActivity(), node);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return com.lorbedor.R.layout.fragment_kcrecent_used_file;
    }

    @Override
    protected void initData() {
        mPresenter.getRecentFiles();
    }

    @Override
    public void renderList(List<Node> nodes) {
        // onDestroy sets mNodes to null, so a late result recreates the list here instead of
        // throwing.
        if (mNodes == null) {
            mNodes = new ArrayList<>();
        }
        mNodes.clear();
        mNodes.addAll(nodes);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        mRefreshLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.postRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is cleared before the reference is dropped. Because the adapter holds the same
        // list, the adapter is emptied too.
        mNodes.clear();
        mNodes = null;
    }
}
