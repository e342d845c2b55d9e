/*
 * The fragment redraws its list and returns its list of file extension strings on request.
 */
package com.lorbedor.presentation.ui.knowledge.view;

import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface ISelectFileFragmentView extends IBaseView {

    void renderList();

    ArrayList<String> getExtensionList();
}
