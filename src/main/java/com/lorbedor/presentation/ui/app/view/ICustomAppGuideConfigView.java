/*
 * Receives the new guide setting once a mode update succeeds; the Boolean is boxed and may be
 * null.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICustomAppGuideConfigView extends IBaseView {
    void updateModeSuccess(Boolean useGuide);
}
