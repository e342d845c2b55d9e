/*
 * Pairs a CurUser with an isCanceled flag; with no constructor, callers set both public fields.
 */
package com.lorbedor.presentation.ui.login.event;

import com.lorbedor.data.model.local.CurUser;

public class LoginAuthEvent {
    public CurUser mCurUser;
    public boolean isCanceled;
}
