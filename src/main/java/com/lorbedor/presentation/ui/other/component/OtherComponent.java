/*
 * Declares the per-activity Dagger component for the company list, API setting, web view, dialog,
 * rich text editor and camera recording screens. Each inject method fills one screen type's fields
 * from OtherModule, ViewDataModule and KnowledgeModule, plus objects exposed by
 * ApplicationComponent.
 */
package com.lorbedor.presentation.ui.other.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.camera2.Camera2RecordActivity;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.DialogActivity;
import com.lorbedor.presentation.ui.other.RichTextEditorActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.module.OtherModule;

import dagger.Component;

/**
 * The PerActivity scope lets scoped bindings be cached once per component instance, and the
 * ApplicationComponent dependency must be given to the builder before build.
 */
@PerActivity
@Component(modules = {OtherModule.class, ViewDataModule.class, KnowledgeModule.class}, dependencies = ApplicationComponent.class)
public interface OtherComponent {
    void inject(CompanyListActivity companyListActivity);

    void inject(CompanyListFragment companyListFragment);

    void inject(ApiSettingActivity apiSettingActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(DialogActivity activity);

    void inject(RichTextEditorActivity activity);

    void inject(Camera2RecordActivity activity);
}
