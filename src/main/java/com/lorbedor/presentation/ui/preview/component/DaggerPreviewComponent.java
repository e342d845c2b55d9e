/*
 * Wires the preview screens' presenters for injection. initialize turns each ApplicationComponent
 * method it needs into a provider and feeds those into ViewDataModule factories for knowledge,
 * preview and chat view data. It then feeds those into PreviewModule presenter factories and wraps
 * each presenter provider in a members injector for one activity class. View data and presenters
 * are wrapped in ScopedProvider, so each is built once per component instance and then reused,
 * while the ApplicationComponent adapters ask the parent on every get.
 */
package com.lorbedor.presentation.ui.preview.component;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideChatViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePreviewViewDataFactory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.module.PreviewModule;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideFilePresenterPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideIH5FilePreviewPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideIImgEditPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideImageAlbumPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideImagePreviewPresenterFactory;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IH5FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImgEditPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerPreviewComponent implements PreviewComponent {
  /**
   * Fields hold providers and injectors built once in initialize; the inject methods use the
   * members injectors, and the other fields are kept as inputs to them.
   */
  private Provider<PreviewViewData> providePreviewViewDataProvider;

  private Provider<ChatViewData> provideChatViewDataProvider;

  private Provider<IImgEditPresenter> provideIImgEditPresenterProvider;

  private MembersInjector<IMGEditActivity> iMGEditActivityMembersInjector;

  private Provider<IH5FilePreviewPresenter> provideIH5FilePreviewPresenterProvider;

  private MembersInjector<H5FilePreviewActivity> h5FilePreviewActivityMembersInjector;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IImagePreviewPresenter> provideImagePreviewPresenterProvider;

  private MembersInjector<ImagePreviewActivity> imagePreviewActivityMembersInjector;

  private Provider<IImageAlbumPresenter> provideImageAlbumPresenterProvider;

  private MembersInjector<ImageAlbumActivity> imageAlbumActivityMembersInjector;

  private Provider<IFilePreviewPresenter> provideFilePresenterPresenterProvider;

  private MembersInjector<FilePreviewActivity> filePreviewActivityMembersInjector;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<IPreviewDataSource> previewDataSourceProvider;

  private Provider<IChatRepository> chatRepositoryProvider;

  private Provider<IGroupRepository> groupRepositoryProvider;

  private Provider<IChatDataSource> chatDataSourceProvider;

  private Provider<IDownloadInteractor> downloadInteractorProvider;

  /**
   * Private: instances come only from Builder.build, which has already filled in default modules
   * and checked the application component.
   */
  private DaggerPreviewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call captures the provider objects passed to it, so every provider
   * must be assigned before the line that uses it. Moving, say, the knowledge view data line below
   * the image preview presenter line would hand that factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts ApplicationComponent.knowledgeRepository to a Provider. Each get calls the parent
    // again and turns a null result into a NullPointerException at the point of use rather than
    // later inside a presenter.
    this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
      // Copied from the builder when this factory is made, so changing the builder after build
      // does not affect this component.
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IKnowledgeRepository get() {
        IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same adapter pattern, for the global entity; the other anonymous factories below differ only
    // in the parent method they call.
    this.globalEntityProvider = new Factory<GlobalEntity>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public GlobalEntity get() {
        GlobalEntity provided = applicationComponent.globalEntity();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The upload/download data source is needed here only for knowledge view data.
    this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDownloadUploadDataSource get() {
        IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Knowledge view data depends on the repository, the global entity and the upload/download
    // data source. Being scoped, one instance is shared by the image preview, file preview, image
    // edit and H5 presenters of this component.
    this.provideKnowledgeViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));

    this.previewDataSourceProvider = new Factory<IPreviewDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IPreviewDataSource get() {
        IPreviewDataSource provided = applicationComponent.previewDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Preview view data needs only the preview data source, and is likewise shared by the same
    // four presenters.
    this.providePreviewViewDataProvider = ScopedProvider.create(ViewDataModule_ProvidePreviewViewDataFactory.create(builder.viewDataModule, previewDataSourceProvider));

    // Scoped, so injecting two ImagePreviewActivity instances through the same component gives
    // both the same presenter; a new component gives a new one.
    this.provideImagePreviewPresenterProvider = ScopedProvider.create(PreviewModule_ProvideImagePreviewPresenterFactory.create(builder.previewModule, provideKnowledgeViewDataProvider, providePreviewViewDataProvider));

    // The no-op injector stands for the activity's supertype, which receives nothing; the raw cast
    // only satisfies the generic parameter.
    this.imagePreviewActivityMembersInjector = ImagePreviewActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideImagePreviewPresenterProvider);

    // The album presenter takes no view data, so it needs nothing from the application component.
    this.provideImageAlbumPresenterProvider = ScopedProvider.create(PreviewModule_ProvideImageAlbumPresenterFactory.create(builder.previewModule));

    this.imageAlbumActivityMembersInjector = ImageAlbumActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideImageAlbumPresenterProvider);

    // File preview uses the same two view data inputs as image preview, and therefore the same
    // instances.
    this.provideFilePresenterPresenterProvider = ScopedProvider.create(PreviewModule_ProvideFilePresenterPresenterFactory.create(builder.previewModule, provideKnowledgeViewDataProvider, providePreviewViewDataProvider));

    this.filePreviewActivityMembersInjector = FilePreviewActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideFilePresenterPresenterProvider);

    // The four chat-side adapters below exist only to build chat view data, which only the image
    // edit and H5 presenters use.
    this.chatRepositoryProvider = new Factory<IChatRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatRepository get() {
        IChatRepository provided = applicationComponent.chatRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.groupRepositoryProvider = new Factory<IGroupRepository>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IGroupRepository get() {
        IGroupRepository provided = applicationComponent.groupRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.chatDataSourceProvider = new Factory<IChatDataSource>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IChatDataSource get() {
        IChatDataSource provided = applicationComponent.chatDataSource();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Download interactor from the parent, used here only by chat view data.
    this.downloadInteractorProvider = new Factory<IDownloadInteractor>() {
      private final ApplicationComponent applicationComponent = builder.applicationComponent;

      @Override
      public IDownloadInteractor get() {
        IDownloadInteractor provided = applicationComponent.downloadInteractor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Chat view data is built lazily like the others: the parent's chat repository, group
    // repository, chat data source and download interactor are first requested when the first
    // presenter that needs them is built.
    this.provideChatViewDataProvider = ScopedProvider.create(ViewDataModule_ProvideChatViewDataFactory.create(builder.viewDataModule, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider));

    // The image edit and H5 presenters take all three view data objects, so they come last, after
    // chat view data exists.
    this.provideIImgEditPresenterProvider = ScopedProvider.create(PreviewModule_ProvideIImgEditPresenterFactory.create(builder.previewModule, provideKnowledgeViewDataProvider, providePreviewViewDataProvider, provideChatViewDataProvider));

    this.iMGEditActivityMembersInjector = IMGEditActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideIImgEditPresenterProvider);

    this.provideIH5FilePreviewPresenterProvider = ScopedProvider.create(PreviewModule_ProvideIH5FilePreviewPresenterFactory.create(builder.previewModule, provideKnowledgeViewDataProvider, providePreviewViewDataProvider, provideChatViewDataProvider));

    this.h5FilePreviewActivityMembersInjector = H5FilePreviewActivity_MembersInjector.create((MembersInjector) MembersInjectors.noOp(), provideIH5FilePreviewPresenterProvider);
  }

  /**
   * Each inject call hands the activity to its injector, which draws on the scoped presenter
   * provider; the presenter and its inputs are built on the first call only.
   */
  @Override
  public void inject(ImagePreviewActivity activity) {
    imagePreviewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImageAlbumActivity activity) {
    imageAlbumActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FilePreviewActivity activity) {
    filePreviewActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(IMGEditActivity activity) {
    iMGEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(H5FilePreviewActivity activity) {
    h5FilePreviewActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two modules and the required parent component. Setters reject null at once, so a
   * bad value fails at the setter, and an unset module is replaced by a default in build.
   */
  public static final class Builder {
    private PreviewModule previewModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Modules left unset get default instances, but a missing application component cannot be
     * defaulted and stops the build with IllegalStateException.
     */
    public PreviewComponent build() {
      if (previewModule == null) {
        this.previewModule = new PreviewModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerPreviewComponent(this);
    }

    /**
     * Optional; lets a caller supply its own PreviewModule instead of the default made in build.
     */
    public Builder previewModule(PreviewModule previewModule) {
      if (previewModule == null) {
        throw new NullPointerException("previewModule");
      }
      this.previewModule = previewModule;
      return this;
    }

    /**
     * Optional; replaces the default ViewDataModule created in build.
     */
    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * Required: every adapter in initialize reads from this component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
