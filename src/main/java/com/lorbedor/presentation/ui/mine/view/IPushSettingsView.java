/*
 * Single callback that passes push debug data to the push settings screen.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPushSettingsView extends IBaseView {
    void updateDebugInfoData(DebugInfoData debugInfoData);
}
