/*
 * Pairs a node with a company id string, both public fields filled by the sender.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

/**
 * 文件夹列表点击某一节点时, 跳转下一级列表
 */
public class KcSelectNextLevelFolderEvent {
    @SuppressWarnings("unused")
    public Node mNode;
    @SuppressWarnings("unused")
    public String companyId;
}
