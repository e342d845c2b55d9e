/*
 * Fills the injected fields of a ChatSelectActivity: the base class injector runs first, then
 * mPresenter is taken from the presenter provider. create builds an instance from the two
 * dependencies.
 */
package com.lorbedor.presentation.ui.chat;

import com.lorbedor.domain.viewdata.chat.vm.SessionVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class ChatSelectActivity_MembersInjector implements MembersInjector<ChatSelectActivity> {
    private final MembersInjector<BaseLoadMoreActivity<SessionVM>> supertypeInjector;
    private final Provider<IChatSelectPresenter> mPresenterProvider;

    public ChatSelectActivity_MembersInjector(
            MembersInjector<BaseLoadMoreActivity<SessionVM>> supertypeInjector,
            Provider<IChatSelectPresenter> mPresenterProvider) {
        this.supertypeInjector = supertypeInjector;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ChatSelectActivity instance) {
        // Fails with this message on a null activity before any injection happens.
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Base class members are injected before this class's own field, so the presenter is
        // assigned last.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ChatSelectActivity> create(
            MembersInjector<BaseLoadMoreActivity<SessionVM>> supertypeInjector,
            Provider<IChatSelectPresenter> mPresenterProvider) {
        return new ChatSelectActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
