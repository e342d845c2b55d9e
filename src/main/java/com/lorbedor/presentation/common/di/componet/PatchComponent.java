/*
 * Dagger component that injects fields into eight service classes. It draws bindings from
 * PatchModule and from whatever ApplicationComponent exposes. Each inject method fills the @Inject
 * members of the instance passed in, and the caller must invoke it before using those members.
 */
package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.domain.common.di.module.PatchModule;
import com.lorbedor.domain.common.di.scope.ScopePatch;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.GetQrCodeResultService;
import com.lorbedor.presentation.service.GroupIntentService;
import com.lorbedor.presentation.service.OnBoardIntentService;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.service.other.YouzanIntentService;
import com.lorbedor.widget.service.WidgetCustomBtnService;
import com.lorbedor.widget.service.WidgetNumberService;

import dagger.Component;

@ScopePatch
@Component(modules = PatchModule.class, dependencies = ApplicationComponent.class)
public interface PatchComponent {

    /**
     * Overloads are chosen by static type, so passing a subclass instance injects only the members
     * visible from ContactIntentService.
     */
    void inject(ContactIntentService contactIntentService);

    void inject(GroupIntentService groupIntentService);

    void inject(UnReadCountIntentService unReadCountIntentService);

    void inject(OnBoardIntentService onBoardIntentService);

    void inject(GetQrCodeResultService getQrCodeResultService);

    void inject(WidgetNumberService widgetNumberService);

    void inject(WidgetCustomBtnService widgetCustomBtnService);

    void inject(YouzanIntentService youzanIntentService);
}
