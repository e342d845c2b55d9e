/*
 * Supplies the workflow screens' presenters to Dagger. Each @Provides method receives the
 * view-data objects it needs as parameters, which Dagger resolves from the graph, and wraps them
 * in a new presenter returned behind its interface. WorkflowViewData feeds six of the seven
 * presenters, PassportViewData and APKViewData two each, and WorksheetViewData one, so a single
 * binding can reach several screens. The methods keep no state and never call each other, so they
 * can be called in any order.
 */
package com.lorbedor.presentation.ui.workflow.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.passport.PassportViewData;
import com.lorbedor.domain.viewdata.workflow.WorkflowViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.INewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.NewWorkFlowToDoActivityPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.NewWorkFlowToDoLisPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.SelectWorkFlowAppProcessPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.SelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkFlowToDoFilterFirstPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.presenter.impl.WorkflowTodoPresenter;

import dagger.Provides;

/**
 * The matching factory classes call these methods by name with positional arguments. A renamed
 * method or a changed parameter list has to line up with the factory that invokes it.
 */
@dagger.Module
public class WorkflowModule {
    @PerActivity
    @Provides
    public IWorkflowTodoPresenter providerPendingPresenter(WorkflowViewData data){
        // Each call builds a new object, so the factories' null checks never fire for these
        // methods as written.
        return new WorkflowTodoPresenter<>(data);
    }

    @PerActivity
    @Provides
    public IWorkflowDetailPresenter providerDetailInfoPresenter(WorkflowViewData viewData, PassportViewData passportViewData, WorksheetViewData worksheetViewData){
        // The constructor takes workflow, passport, then worksheet data, in the same order the
        // factory fetches them. Swapping two parameters of different types would not compile, so
        // the order is kept by type.
        return new WorkflowDetailPresenter<>(viewData, passportViewData, worksheetViewData);
    }

    @PerActivity
    @Provides
    public INewWorkFlowToDoLisPresenter providerNewWorkFlowToDoLisPresenter(WorkflowViewData data, PassportViewData passportViewData){
        return new NewWorkFlowToDoLisPresenter<>(data,passportViewData);
    }

    @PerActivity
    @Provides
    public ISelectWorkFlowFilterAppPresenter providerISelectWorkFlowFilterAppPresenter(APKViewData data){
        // This is the only presenter built from APKViewData alone, without workflow data.
        return new SelectWorkFlowFilterAppPresenter<>(data);
    }

    @PerActivity
    @Provides
    public INewWorkFlowToDoActivityPresenter providerINewWorkFlowToDoActivityPresenter(WorkflowViewData data){
        return new NewWorkFlowToDoActivityPresenter<>(data);
    }

    @PerActivity
    @Provides
    public IWorkFlowToDoFilterFirstPresenter providerIWorkFlowToDoFilterFirstPresenter(WorkflowViewData viewData,APKViewData apkViewData){
        // The workflow data goes first and the APK data second, matching both the constructor and
        // the factory's call.
        return new WorkFlowToDoFilterFirstPresenter<>(viewData,apkViewData);
    }

    @PerActivity
    @Provides
    public ISelectWorkFlowAppProcessPresenter providerISelectWorkFlowAppProcessPresenter(WorkflowViewData viewData){
        return new SelectWorkFlowAppProcessPresenter<>(viewData);
    }
}
