/*
 * Declares how the database-backed data sources are built. One DbHelper is obtained from the
 * GlobalEntity, and every data source method here takes that DbHelper; the user, contact and group
 * sources also take the GlobalEntity, and the chat source takes an IResUtil. Each method returns a
 * concrete class behind its interface type, so injection points depend only on the interfaces. All
 * methods are marked @Singleton, so within a singleton-scoped component each type is built once
 * and reused. As a result, every source receives the same DbHelper.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.app.AppDataSource;
import com.lorbedor.data.cache.db.app.ApplicationDataSourceDb;
import com.lorbedor.data.cache.db.chat.ChatDataSourceDb;
import com.lorbedor.data.cache.db.company.CompanyDataSourceDb;
import com.lorbedor.data.cache.db.contact.ContactDataSourceDb;
import com.lorbedor.data.cache.db.group.GroupDataSourceDb;
import com.lorbedor.data.cache.db.knowledge.DownloadUploadDataSourceDb;
import com.lorbedor.data.cache.db.preview.PreviewDataSourceDb;
import com.lorbedor.data.cache.db.qiniu.QiNiuDataSourceDb;
import com.lorbedor.data.cache.db.register.RegisterDataSourceDb;
import com.lorbedor.data.cache.db.role.RoleDataSourceDb;
import com.lorbedor.data.cache.db.token.TokenDataSourceDb;
import com.lorbedor.data.cache.db.user.UserDataSourceDb;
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
import com.lorbedor.data.cache.source.role.IRoleDataSources;
import com.lorbedor.data.cache.source.token.ITokenDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DataSourceModule {
    /**
     * DbHelper comes from its static getInstance rather than a constructor, and whatever instance
     * that returns is the one all data sources below are built from.
     */
    @Provides
    @Singleton
    DbHelper provideDbHelper(GlobalEntity globalEntity) {
        return DbHelper.getInstance(globalEntity);
    }

    @Provides
    @Singleton
    ITokenDataSource provideTokenDataSource(DbHelper dbHelper) {
        return new TokenDataSourceDb(dbHelper);
    }

    /**
     * Besides the database, the user source receives GlobalEntity, and the contact and group
     * sources below take the same pair of arguments.
     */
    @Provides
    @Singleton
    IUserDataSource provideUserDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new UserDataSourceDb(dbHelper, globalEntity);
    }

    @Provides
    @Singleton
    IContactDataSource provideContactDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new ContactDataSourceDb(dbHelper, globalEntity);
    }

    @Provides
    @Singleton
    IGroupDataSource provideGroupDataSource(DbHelper dbHelper, GlobalEntity globalEntity) {
        return new GroupDataSourceDb(dbHelper, globalEntity);
    }

    @Provides
    @Singleton
    IQiNiuDataSource provideQiNiuDataSource(DbHelper dbHelper) {
        return new QiNiuDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    ICompanyDataSource provideCompanyDataSource(DbHelper dbHelper) {
        return new CompanyDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IRegisterDataSource provideRegisterDataSource(DbHelper dbHelper) {
        return new RegisterDataSourceDb(dbHelper);
    }

    /**
     * The chat source is the only one here that needs IResUtil, so the component must have an
     * IResUtil binding for this method to be usable.
     */
    @Provides
    @Singleton
    IChatDataSource provideChatDataSource(DbHelper dbHelper, IResUtil resUtil) {
        return new ChatDataSourceDb(dbHelper, resUtil);
    }

    @Provides
    @Singleton
    IApplicationDataSource provideApplicationDataSource(DbHelper dbHelper) {
        return new ApplicationDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IDownloadUploadDataSource provideDownloadUploadDataSource(DbHelper dbHelper) {
        return new DownloadUploadDataSourceDb(dbHelper);
    }

    @Provides
    @Singleton
    IPreviewDataSource providePreviewDataSource(DbHelper dbHelper) {
        return new PreviewDataSourceDb(dbHelper);
    }

    /**
     * The return type is IRoleDataSources, plural, so injection points must request that exact
     * interface.
     */
    @Provides
    @Singleton
    IRoleDataSources provideRoleDataSource(DbHelper dbHelper) {
        return new RoleDataSourceDb(dbHelper);
    }

    /**
     * AppDataSource, unlike the others, has no Db suffix, but it is built the same way from the
     * shared DbHelper.
     */
    @Provides
    @Singleton
    IAppDataSource provideIAppDataSource(DbHelper dbHelper) {
        return new AppDataSource(dbHelper);
    }
}
