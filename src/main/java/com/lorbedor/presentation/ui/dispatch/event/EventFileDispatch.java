/*
 * Event that bundles the file to dispatch, the target module type and a class reference; the
 * constructor copies all three without checks.
 */
package com.lorbedor.presentation.ui.dispatch.event;

import com.lorbedor.presentation.ui.dispatch.model.DispatchModuleType;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchEntity;

public class EventFileDispatch {

    public FileDispatchEntity mDispatchEntity;
    public int mDispatchModuleType;
    public Class mClass;

    /**
     * The annotation only marks the int as a DispatchModuleType value; nothing checks it at
     * runtime.
     */
    public EventFileDispatch(FileDispatchEntity dispatchEntity, @DispatchModuleType int dispatchModuleType, Class clazz) {
        mDispatchEntity = dispatchEntity;
        mDispatchModuleType = dispatchModuleType;
        mClass = clazz;
    }
}
