/*
 * Fills the schedule activity's injected fields: the supertype injector sets the inherited
 * MessageBaseActivity fields first, then mPresenter is taken from its Provider.
 */
package com.lorbedor.presentation.ui.message;

import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageScheduleActivity_MembersInjector implements MembersInjector<MessageScheduleActivity> {
  private final MembersInjector<MessageBaseActivity<MessageSchedule>> supertypeInjector;
  private final Provider<IMessageSchedulePresenter> mPresenterProvider;

  public MessageScheduleActivity_MembersInjector(
      MembersInjector<MessageBaseActivity<MessageSchedule>> supertypeInjector,
      Provider<IMessageSchedulePresenter> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MessageScheduleActivity instance) {
    // A null instance fails at once, before either injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() is called on every injection; whether it returns a shared presenter depends on how the
    // provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MessageScheduleActivity> create(
      MembersInjector<MessageBaseActivity<MessageSchedule>> supertypeInjector,
      Provider<IMessageSchedulePresenter> mPresenterProvider) {
    return new MessageScheduleActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
