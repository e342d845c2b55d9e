/*
 * Declares the activity-scoped Dagger component for the eight message screens. It takes
 * repositories and data sources from ApplicationComponent and bindings from ViewDataModule and
 * MessageModule, and each inject method fills in the presenter of one activity type.
 */
package com.lorbedor.presentation.ui.message.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.MessageWorkflowActivity;
import com.lorbedor.presentation.ui.message.MessageWorksheetActivity;
import com.lorbedor.presentation.ui.message.module.MessageModule;

import dagger.Component;

/**
 * PerActivity scope lets scoped bindings such as presenters be cached per component instance, so a
 * component built per screen keeps that screen's presenter separate.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class,
           modules = {ViewDataModule.class, MessageModule.class})
public interface MessageComponent {
    void inject(MessageSystemActivity messageSystemActivity);
    void inject(MessageScheduleActivity messageScheduleActivity);
    void inject(MessageKCActivity messageKCActivity);
    void inject(MessageTaskActivity messageTaskActivity);
    void inject(MessagePostActivity messagePostActivity);
    void inject(MessageExamineActivity messageExamineActivity);
    void inject(MessageWorksheetActivity activity);
    void inject(MessageWorkflowActivity activity);
}
