package com.lorbedor.presentation.ui.base;

/**
 * Host activity of the BaseDialogFragment screens: a BaseActivityV2 they can reach the
 * application component and finish through.
 */
public abstract class BaseActivity2V2 extends BaseActivityV2 {
}
