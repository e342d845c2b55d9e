/*
 * Fetches the unread counts by returning the passport repository's observable untouched. Beyond
 * the injected repository it keeps no state, so one instance can serve any number of calls.
 */
package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.repository.passport.IPassportRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Loads the unread counts from the server.
 */
public class UnReadCountPatch {

    private final IPassportRepository mPassportRepository;

    @Inject
    public UnReadCountPatch(IPassportRepository passportRepository) {
        mPassportRepository = passportRepository;
    }

    public Observable<UnReadCount> execute() {
        return mPassportRepository.getUnReadCount();
    }
}
