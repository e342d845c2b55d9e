/*
 * Declares the presenter for picking a post address; it adds no members, so all behavior comes
 * from BasePresenter.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.view.ISelectPostAddressView;

public class SelectPostAddressPresenter extends BasePresenter<ISelectPostAddressView>
        implements ISelectPostAddressPresenter {

}
