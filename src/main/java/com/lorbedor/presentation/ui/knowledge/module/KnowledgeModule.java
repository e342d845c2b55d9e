/*
 * Dagger module that binds each knowledge-area presenter interface, plus a few from the dispatch
 * and other UI packages, to a newly constructed concrete presenter. Each presenter is built from
 * view data that Dagger passes in as parameters. Each method carries @PerActivity, so under that
 * scope one presenter instance is shared within an activity's component instead of a new one per
 * injection. Dagger must be able to supply KnowledgeViewData, CompanyViewData and DispatchViewData
 * for these bindings to resolve. The factory classes that follow call these methods and reject a
 * null return.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.impl.FileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.impl.FileDispatchSharePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.CreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.EditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcFilePreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcPicPreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeCenterPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcFilePreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KcPicPreviewPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.KnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.LoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.LoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.NodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.SelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.FolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.KCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.KnowledgeCenterPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.NodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.impl.SaveLinkPresenter;
import com.lorbedor.presentation.ui.other.presenter.IDialogActivityPresenter;
import com.lorbedor.presentation.ui.other.presenter.impl.DialogActivityPresenter;

import dagger.Provides;

/**
 * The module holds no state, so the factories use the instance only to call its methods.
 */
@dagger.Module
public class KnowledgeModule {


    /**
     * One of three bindings here taking both KnowledgeViewData and CompanyViewData; the other two
     * are the create-share-folder and select-folder presenters.
     */
    @PerActivity
    @Provides
    IKcActivityPresenter provideIKcActivityPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new KcActivityPresenter<>(knowledgeViewData, companyViewData);
    }

    /**
     * The setting and node detail presenters each need only knowledge view data.
     */
    @PerActivity
    @Provides
    IKnowledgeSettingPresenter provideIKnowledgeSettingPresenter(KnowledgeViewData knowledgeViewData) {
        return new KnowledgeSettingPresenter<>(knowledgeViewData);
    }

    @PerActivity
    @Provides
    INodeDetailPresenter provideINodeDetailPresenter(KnowledgeViewData knowledgeViewData) {
        return new NodeDetailPresenter<>(knowledgeViewData);
    }

    /**
     * Creating a share folder needs company view data alongside knowledge view data, while editing
     * one, below, needs only knowledge view data.
     */
    @PerActivity
    @Provides
    ICreateShareFolderPresenter provideICreateShareFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new CreateShareFolderPresenter<>(knowledgeViewData, companyViewData);
    }

    @PerActivity
    @Provides
    IEditShareFolderPresenter provideIEditShareFolderPresenter(KnowledgeViewData knowledgeViewData) {
        return new EditShareFolderPresenter<>(knowledgeViewData);
    }

    @PerActivity
    @Provides
    ISelectFolderPresenter provideISelectFolderPresenter(KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new SelectFolderPresenter<>(knowledgeViewData, companyViewData);
    }

    /**
     * Unlike its fragment counterpart, the file selection presenter takes only company view data,
     * so it needs no KnowledgeViewData binding.
     */
    @PerActivity
    @Provides
    ISelectFilePresenter provideISelectFilePresenter(CompanyViewData companyViewData) {
        return new SelectFilePresenter<>(companyViewData);
    }

    /**
     * The folder and file selection fragments get their own presenters, each using only knowledge
     * view data.
     */
    @PerActivity
    @Provides
    ISelectFolderFragmentPresenter provideISelectFolderFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        return new SelectFolderFragmentPresenter<>(knowledgeViewData);
    }

    @PerActivity
    @Provides
    ISelectFileFragmentPresenter provideISelectFileFragmentPresenter(KnowledgeViewData knowledgeViewData) {
        return new SelectFileFragmentPresenter<>(knowledgeViewData);
    }

    /**
     * The loaded and loading presenters are separate bindings, each built over knowledge view
     * data.
     */
    @PerActivity
    @Provides
    ILoadedPresenter provideILoadedPresenter(KnowledgeViewData knowledgeViewData) {
        return new LoadedPresenter<>(knowledgeViewData);
    }

    @PerActivity
    @Provides
    ILoadingPresenter provideILoadingPresenter(KnowledgeViewData knowledgeViewData) {
        return new LoadingPresenter<>(knowledgeViewData);
    }

    /**
     * The file preview and picture preview presenters are separate bindings, each built over
     * knowledge view data.
     */
    @PerActivity
    @Provides
    IKcFilePreviewPresenter provideIKcFilePreviewPresenter(KnowledgeViewData knowledgeViewData) {
        return new KcFilePreviewPresenter<>(knowledgeViewData);
    }

    @PerActivity
    @Provides
    IKcPicPreviewPresenter provideIKcPicPreviewPresenter(KnowledgeViewData knowledgeViewData) {
        return new KcPicPreviewPresenter<>(knowledgeViewData);
    }

    /**
     * Presenters from the dispatch package are bound here too, so an activity component that
     * includes this module can inject them.
     */
    @PerActivity
    @Provides
    IFileDispatchAuthorityEditPresenter provideFileDispatchAuthorityEditPresenter(KnowledgeViewData knowledgeViewData) {
        return new FileDispatchAuthorityEditPresenter<>(knowledgeViewData);
    }

    /**
     * Parameters arrive as DispatchViewData then KnowledgeViewData and are passed in that order;
     * the matching factory below reads its providers in the same order.
     */
    @PerActivity
    @Provides
    IFileDispatchSharePresenter provideFileDispatchSharePresenter(DispatchViewData dispatchViewData, KnowledgeViewData knowledgeViewData) {
        return new FileDispatchSharePresenter<>(dispatchViewData, knowledgeViewData);
    }

    /**
     * Built with no arguments, so this presenter depends on no view data through this module.
     */
    @PerActivity
    @Provides
    IKnowledgePresenter provideKnowledgePresenter() {
        return new KnowledgePresenter<>();
    }
    /**
     * Comes from the impl subpackage, as do the knowledge center, folder member, node list and
     * save link presenters; the wiring is the same as for the others.
     */
    @PerActivity
    @Provides
    IKCRecentUsedFilePresenter provideKCRecentUsedFilePresenter(KnowledgeViewData viewData) {
        return new KCRecentUsedFilePresenter<>(viewData);
    }
    /**
     * Like the knowledge presenter, the knowledge center presenter takes no constructor arguments
     * here.
     */
    @PerActivity
    @Provides
    IKnowledgeCenterPresenter provideKnowledgeCenterPresenter() {
        return new KnowledgeCenterPresenter<>();
    }

    /**
     * The folder member, node list, save link and dialog bindings name their parameter viewData
     * rather than knowledgeViewData; the parameter name has no effect on what Dagger injects.
     */
    @PerActivity
    @Provides
    IFolderMemberPresenter provideFolderMemberPresenter(KnowledgeViewData viewData) {
        return new FolderMemberPresenter<>(viewData);
    }

    @PerActivity
    @Provides
    INodeListPresenter provideNodeListPresenter(KnowledgeViewData viewData){
        return new NodeListPresenter<>(viewData);
    }

    @PerActivity
    @Provides
    ISaveLinkPresenter provideSaveLinkPresenter(KnowledgeViewData viewData){
        return new SaveLinkPresenter<>(viewData);
    }

    /**
     * Dagger keys this binding on the IDialogActivityPresenter return type, so the method name
     * plays no part in resolution; the presenter comes from the other UI package but still uses
     * knowledge view data.
     */
    @PerActivity
    @Provides
    IDialogActivityPresenter providerIGetNodePresenter(KnowledgeViewData viewData){
        return new DialogActivityPresenter<>(viewData);
    }
}
