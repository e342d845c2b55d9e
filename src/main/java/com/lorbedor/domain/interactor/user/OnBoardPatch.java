/*
 * Fetches the user's onboard status by returning the user repository's Observable unchanged;
 * execute() adds no caching, threading or mapping of its own.
 */
package com.lorbedor.domain.interactor.user;

import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.repository.user.IUserRepository;

import javax.inject.Inject;

import rx.Observable;

public class OnBoardPatch {

    private IUserRepository mUserRepository;

    @Inject
    public OnBoardPatch(IUserRepository userRepository){
        mUserRepository = userRepository;
    }

    public Observable<OnboardStatus> execute(){
        return mUserRepository.getOnBoardStatus();
    }

}
