/*
 * Dagger module that binds each preview presenter interface to a concrete presenter. Every
 * provider is marked @PerActivity, so a component with that scope reuses one instance per activity
 * instead of calling the method again. The view-data objects a presenter needs arrive as method
 * parameters that the graph resolves.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.H5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.ImgEditPresenter;

import dagger.Provides;

@dagger.Module
public class PreviewModule {

    @PerActivity
    @Provides
    IImagePreviewPresenter provideImagePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        return new ImagePreviewPresenter(knowledgeViewData, previewViewData);
    }

    @PerActivity
    @Provides
    IImageAlbumPresenter provideImageAlbumPresenter() {
        return new ImageAlbumPresenter();
    }

    @PerActivity
    @Provides
    IFilePreviewPresenter provideFilePresenterPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        return new FilePreviewPresenter(knowledgeViewData, previewViewData);
    }

    @PerActivity
    @Provides
    IImgEditPresenter provideIImgEditPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData, ChatViewData chatViewData) {
        return new ImgEditPresenter(knowledgeViewData, previewViewData, chatViewData);
    }

    @PerActivity
    @Provides
    IH5FilePreviewPresenter provideIH5FilePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData, ChatViewData chatViewData) {
        return new H5FilePreviewPresenter();
    }
}
