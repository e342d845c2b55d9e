/*
 * Thin view-layer wrapper around IAttanceServiceRepository: uploadAttanceConfig passes the URL
 * string straight through and returns the repository's Observable unchanged, with no caching or
 * transformation.
 */
package com.lorbedor.domain.viewdata.attanceconfig;

import com.lorbedor.data.model.net.attanceconfig.AttanceResult;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import rx.Observable;

public class AttanceViewData extends BaseViewData {

    private final IAttanceServiceRepository mAttanceServiceRepository;

    public AttanceViewData(IAttanceServiceRepository attanceServiceRepository){
        this.mAttanceServiceRepository = attanceServiceRepository;
    }

    public Observable<AttanceResult> uploadAttanceConfig(String url){
        return mAttanceServiceRepository.uploadAttanceConfig(url);
    }
}
