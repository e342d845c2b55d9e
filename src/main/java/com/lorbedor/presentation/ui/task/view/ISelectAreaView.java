/*
 * Callback that hands the province and city list to an area picker screen.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.net.task.ProvinceCity;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;

public interface ISelectAreaView extends IBaseView{
    void setProvinceData(ArrayList<ProvinceCity> data);
}
