/*
 * Declares the per-activity object graph for the workflow screens. It combines the WorkflowModule
 * and ViewDataModule bindings with objects exported by ApplicationComponent, which is a required
 * dependency.
 */
package com.lorbedor.presentation.ui.workflow.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoFragment;
import com.lorbedor.presentation.ui.workflow.NewWorkFlowToDoListFragment;
import com.lorbedor.presentation.ui.workflow.WorkflowDetailActivity;
import com.lorbedor.presentation.ui.workflow.WorkflowTodoActivity;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowAppProcessFragment;
import com.lorbedor.presentation.ui.workflow.fragment.SelectWorkFlowFilterAppFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkFlowToDoFilterFirstFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressFragment;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2Fragment;
import com.lorbedor.presentation.ui.workflow.module.WorkflowModule;

import dagger.Component;

/**
 * The implementing class caches each view data object and presenter once per component instance.
 * Screens injected from one instance therefore share them, while separate instances do not.
 */
@PerActivity
@Component(
    dependencies = {ApplicationComponent.class},
    modules = {WorkflowModule.class, ViewDataModule.class}
)
public interface WorkflowModuleComponent {
    // Each overload fills the fields of exactly one screen type. A screen needs its own overload
    // here to be injected by this component.
    void inject(WorkflowTodoActivity workflowTodoActivity);

    void inject(WorkflowDetailActivity workflowDetailActivity);

    void inject(WorkflowProgressFragment workflowProgressFragment);

    void inject(NewWorkFlowToDoListFragment newWorkFlowToDoListFragment);

    void inject(SelectWorkFlowFilterAppFragment selectWorkFlowFilterAppFragment);

    void inject(NewWorkFlowToDoFragment newWorkFlowToDoFragment);

    void inject(WorkFlowToDoFilterFirstFragment workFlowToDoFilterFirstFragment);

    void inject(SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment);

    void inject(WorkflowProgressV2Fragment workflowProgressV2Fragment);
}
