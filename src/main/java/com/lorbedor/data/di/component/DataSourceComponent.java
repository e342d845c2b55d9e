/*
 * Declares the dependency graph that hands out the data source interfaces, built from
 * DataSourceModule and FakeUtilModule. Callers obtain an instance through
 * DaggerDataSourceComponent and read each source through these accessors.
 */
package com.lorbedor.data.di.component;

import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.group.IGroupDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.FakeUtilModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton scope caches each binding per component instance, so repeated accessor calls return
 * the same object; a second component built separately gets its own set.
 */
@Singleton
@Component(modules = {DataSourceModule.class, FakeUtilModule.class})
public interface DataSourceComponent {

    ITokenDataSource tokenDataSource();

    IUserDataSource userDataSource();

    IRegisterDataSource registerDataSource();

    IContactDataSource contactDataSource();

    ICompanyDataSource companyDataSource();

    IGroupDataSource groupDataSource();

    IChatDataSource chatDataSource();

    IApplicationDataSource applicationDataSource();

    IDownloadUploadDataSource downloadUploadDataSource();

    IPreviewDataSource previewDataSource();

    // Returns IAppDataSource despite the word preview in its name, unlike previewDataSource above,
    // which returns IPreviewDataSource.
    IAppDataSource previewAppDataSource();

    IQiNiuDataSource qiNiuDataSource();

}
