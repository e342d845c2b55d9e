/*
 * A smaller, separate view contract with only the login redirect, finishing, context, resources
 * and the UtilComponent; it is not related to IBaseView.
 */
package com.lorbedor.presentation.ui.base;

import android.content.Context;

import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.common.di.componet.UtilComponent;

public interface IBaseView2 {

    void gotoLoginPage();

    void finishView();

    Context context();

    UtilComponent util();

    IResUtil res();


}
