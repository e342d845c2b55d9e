/*
 * Dagger component that injects the chat activities and fragments. It takes app-wide bindings from
 * ApplicationComponent and adds the bindings of ChatModule and ViewDataModule. Each inject method
 * fills the @Inject members of one screen type, and a screen must have a method here before this
 * component can inject it.
 */
package com.lorbedor.presentation.ui.chat.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.ChatActivity;
import com.lorbedor.presentation.ui.chat.ChatFileFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryPagerFragment;
import com.lorbedor.presentation.ui.chat.ChatHistorySearchFragment;
import com.lorbedor.presentation.ui.chat.ChatHistoryTimelineFragment;
import com.lorbedor.presentation.ui.chat.ChatListFragment;
import com.lorbedor.presentation.ui.chat.ChatMemberAtActivity;
import com.lorbedor.presentation.ui.chat.ChatSelectActivity;
import com.lorbedor.presentation.ui.chat.DebugInfoActivity;
import com.lorbedor.presentation.ui.chat.module.ChatModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ChatModule.class, ViewDataModule.class})
public interface ChatComponent {

    // activity
    void inject(ChatActivity chatActivity);
    void inject(DebugInfoActivity debugInfoActivity);
    void inject(ChatSelectActivity chatSelectActivity);
    void inject(ChatMemberAtActivity chatMemberAtActivity);

    // fragment
    void inject(ChatHistoryTimelineFragment chatHistoryTimelineFragment);
    void inject(ChatListFragment chatListFragment);
    void inject(ChatHistoryPagerFragment chatHistoryPagerFragment);
    void inject(ChatFileFragment chatFileFragment);
    void inject(ChatHistorySearchFragment chatHistorySearchFragment);
}
