/*
 * Implementers answer three queries: an int limit, the selected nodes, and a list of extension
 * strings.
 */
package com.lorbedor.presentation.ui.knowledge.interfaces;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;
import java.util.List;

public interface SelectNodeListener {
    int getLimit();
    List<Node> getSelectedNodes();
    ArrayList<String> getExtensionList();
}
