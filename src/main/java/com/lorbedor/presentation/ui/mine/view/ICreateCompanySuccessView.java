package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

/**
 * 创建完成正在审核
 */
public interface ICreateCompanySuccessView extends IBaseView {

}
