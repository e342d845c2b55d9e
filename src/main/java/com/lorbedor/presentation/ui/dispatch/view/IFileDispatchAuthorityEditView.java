/*
 * Declares no members of its own, so an implementer needs only what IBaseView requires.
 */
package com.lorbedor.presentation.ui.dispatch.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IFileDispatchAuthorityEditView extends IBaseView {

}
