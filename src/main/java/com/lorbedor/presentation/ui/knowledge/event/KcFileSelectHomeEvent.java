/*
 * Holds a target node and a list of file strings, like KcFileSelectEvent but without a class and
 * id.
 */
package com.lorbedor.presentation.ui.knowledge.event;

import com.lorbedor.data.model.net.knowledge.Node;

import java.util.ArrayList;

public class KcFileSelectHomeEvent {

    @SuppressWarnings("unused")
    public Node uploadLocation;
    public ArrayList<String> fileList;
}
