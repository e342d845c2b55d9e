/*
 * Exposes the ambassador spread URL by returning the repository's Observable directly; the
 * repository comes in through the injectable constructor, and the base class receives no
 * arguments.
 */
package com.lorbedor.domain.viewdata.share;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;

import javax.inject.Inject;

import rx.Observable;

public class AmbassadorData extends BaseViewData<String> {

    private IAmbassadorRepository mRepository;

    @Inject
    public AmbassadorData(IAmbassadorRepository repository) {
        super();
        mRepository = repository;
    }

    public Observable<String> getAmbassadorSpreadUrl() {
        return mRepository.getAmbassadorSpreadUrl();
    }
}
