/*
 * Declares the injection targets for the post screens: each inject method fills one activity or
 * fragment type from PostModule and ViewDataModule, with repositories and data sources supplied by
 * ApplicationComponent. DaggerPostComponent implements it.
 */
package com.lorbedor.presentation.ui.post.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.post.AllPostActivity;
import com.lorbedor.presentation.ui.post.NewSendPostActivity;
import com.lorbedor.presentation.ui.post.PostActivity;
import com.lorbedor.presentation.ui.post.PostDetailActivity;
import com.lorbedor.presentation.ui.post.PostFilterFragment;
import com.lorbedor.presentation.ui.post.PostListFragment;
import com.lorbedor.presentation.ui.post.SelectAtMembersActivity;
import com.lorbedor.presentation.ui.post.SelectPostAddressActivity;
import com.lorbedor.presentation.ui.post.SelectPostRangeActivity;
import com.lorbedor.presentation.ui.post.SelectPostTagActivity;
import com.lorbedor.presentation.ui.post.module.PostModule;

import dagger.Component;

/**
 * Bindings in the PerActivity scope are cached for the life of one component instance, so getting
 * fresh presenters requires building a new component.
 */
@PerActivity
@Component(
    modules = {PostModule.class, ViewDataModule.class},
    dependencies = ApplicationComponent.class
)
public interface PostComponent {
    // Overloads are chosen by the argument's static type, so passing an object as a supertype
    // selects that supertype's injector.
    void inject(PostActivity activity);
    void inject(PostFilterFragment postFilterFragment);
    void inject(NewSendPostActivity sendPostActivity);
    void inject(SelectPostRangeActivity selectPostRangeActivity);
    void inject(SelectPostTagActivity selectPostTagActivity);
    void inject(PostDetailActivity postDetailActivity);
    void inject(PostListFragment postListFragment);
    void inject(AllPostActivity allPostActivity);
    void inject(SelectPostAddressActivity selectPostAddressActivity);
    void inject(SelectAtMembersActivity selectAtMembersActivity);
}
