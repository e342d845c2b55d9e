/*
 * Declares the five preview activities that can be injected, with objects drawn from
 * PreviewModule, ViewDataModule and a parent ApplicationComponent.
 */
package com.lorbedor.presentation.ui.preview.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.H5FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.IMGEditActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.module.PreviewModule;

import dagger.Component;

/**
 * Objects bound in the PerActivity scope are built once per component instance, so a component
 * kept for one activity shares them within it.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {PreviewModule.class, ViewDataModule.class})
public interface PreviewComponent {

    void inject(ImagePreviewActivity activity);

    void inject(ImageAlbumActivity activity);

    void inject(FilePreviewActivity activity);

    void inject(IMGEditActivity activity);

    void inject(H5FilePreviewActivity activity);
}
