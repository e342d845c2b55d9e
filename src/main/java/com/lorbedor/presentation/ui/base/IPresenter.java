/*
 * Exposes the current user; BasePresenter's version returns CurUser.NULL instead of null.
 */
package com.lorbedor.presentation.ui.base;

import com.lorbedor.data.model.local.CurUser;

public interface IPresenter {
    CurUser getCurUser();
}
