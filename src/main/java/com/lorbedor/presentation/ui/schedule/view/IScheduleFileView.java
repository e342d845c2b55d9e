/*
 * Paged view contract for schedule files; it adds a root-existence result paired with a Node.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IBaseLoadMoreView;

public interface IScheduleFileView extends IBaseLoadMoreView {
    void getUserRootExist(Boolean result,Node node );
}
