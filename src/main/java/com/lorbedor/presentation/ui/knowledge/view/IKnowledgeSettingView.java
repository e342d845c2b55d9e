/*
 * Single callback that passes a settings screen the account usage figures held in a
 * KcAccountUsage.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IKnowledgeSettingView extends IBaseView {
    void loadUsage(KcAccountUsage kcAccountUsage);
}
