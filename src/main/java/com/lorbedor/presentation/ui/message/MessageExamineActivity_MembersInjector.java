/*
 * Dagger member injector for MessageExamineActivity. It runs the injector for the
 * MessageBaseActivity supertype first, then sets mPresenter from its provider. create builds it
 * from those two dependencies. Each injectMembers call asks the provider again, so whether
 * instances share one presenter depends on the provider's binding.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MessageExamineActivity_MembersInjector implements MembersInjector<MessageExamineActivity> {
  private final MembersInjector<MessageBaseActivity<MessageExamine>> supertypeInjector;
  private final Provider<IMessageExaminePresenter> mPresenterProvider;

  public MessageExamineActivity_MembersInjector(MembersInjector<MessageBaseActivity<MessageExamine>> supertypeInjector, Provider<IMessageExaminePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageExamineActivity instance) {
    // A null activity fails at once with this message, before any injection is attempted.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Supertype members are injected first, so base-class fields are set before the subclass
    // field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageExamineActivity> create(MembersInjector<MessageBaseActivity<MessageExamine>> supertypeInjector, Provider<IMessageExaminePresenter> mPresenterProvider) {
    return new MessageExamineActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
