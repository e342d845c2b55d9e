/*
 * Fills the injected members of a FilePreviewActivity. It first lets the BaseActivityV2 injector
 * fill the inherited members, then sets mPresenter from its provider; create() is a static factory
 * for the same object.
 */
package com.lorbedor.presentation.ui.preview;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilePreviewActivity_MembersInjector
        implements MembersInjector<FilePreviewActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<IFilePreviewPresenter> mPresenterProvider;

    public FilePreviewActivity_MembersInjector(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IFilePreviewPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(FilePreviewActivity instance) {
        // A null instance fails at once with a NullPointerException, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // A new get() is made on each injectMembers call; whether it returns a shared presenter
        // depends on the provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<FilePreviewActivity> create(
            MembersInjector<BaseActivityV2> supertypeInjector,
            Provider<IFilePreviewPresenter> mPresenterProvider) {
        return new FilePreviewActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
