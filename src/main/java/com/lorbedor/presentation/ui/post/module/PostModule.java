/*
 * Supplies the presenters for the post features by constructing each concrete presenter from the
 * view-data objects it needs and returning it under its interface type. The features are list,
 * filter, send, range, tag, detail, all posts, address selection and member selection. No method
 * keeps state or caches anything. Each one builds a fresh object and is marked with the
 * PerActivity scope. The factory classes in this package wrap these methods one to one and call
 * them whenever a presenter is requested.
 */
package com.lorbedor.presentation.ui.post.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.discussion.DiscussionViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;
import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostDetailPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostFilterPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IPostListPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.presenter.AllPostPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostDetailPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostFilterPresenter;
import com.lorbedor.presentation.ui.post.presenter.PostListPresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectAtMemberPresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostAddressPresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostRangePresenter;
import com.lorbedor.presentation.ui.post.presenter.SelectPostTagPresenter;
import com.lorbedor.presentation.ui.post.presenter.SendPostPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Declared as a Dagger module, so each annotated provide method becomes the binding for its
 * interface type; anything injected through these bindings sees only the interface, not the
 * concrete presenter class.
 */
@Module
public class PostModule {

    /**
     * The module has no fields and no setup, so a single instance can be shared by every factory
     * in this package; each factory receives it through its constructor and calls back into it.
     */
    public PostModule() {

    }

    /**
     * PostViewData arrives as a parameter instead of being created here, so the list, filter,
     * send, range, tag and detail presenters all draw on whatever single PostViewData binding the
     * component supplies.
     */
    @Provides
    @PerActivity
    IPostListPresenter providePostListPresenter(PostViewData postViewData) {
        return new PostListPresenter(postViewData);
    }

    @Provides
    @PerActivity
    IPostFilterPresenter providePostFilterPresenter(PostViewData postViewData) {
        return new PostFilterPresenter(postViewData);
    }

    /**
     * Takes the most inputs of any method here, six view-data objects handed to the constructor in
     * parameter order; since all six types differ, a reordering mistake fails to compile rather
     * than passing the wrong object.
     */
    @Provides
    @PerActivity
    ISendPostPresenter provideSendPostPresenter(PostViewData postViewData, TaskViewData taskViewData, WorksheetViewData worksheetViewData,
                                                DiscussionViewData discussionViewData, KnowledgeViewData knowledgeViewData, CompanyViewData companyViewData) {
        return new SendPostPresenter(postViewData, taskViewData, worksheetViewData, discussionViewData, knowledgeViewData, companyViewData);
    }

    @Provides
    @PerActivity
    ISelectPostRangePresenter provideSelectPostRangePresenter(PostViewData postViewData) {
        return new SelectPostRangePresenter(postViewData);
    }

    @Provides
    @PerActivity
    ISelectPostTagPresenter provideSelectPostTagPresenter(PostViewData postViewData) {
        return new SelectPostTagPresenter(postViewData);
    }

    /**
     * The only method here that needs ContactViewData, pairing it with the post data for the
     * detail presenter.
     */
    @Provides
    @PerActivity
    IPostDetailPresenter providePostDetailPresenter(PostViewData postViewData, ContactViewData contactViewData) {
        return new PostDetailPresenter(postViewData, contactViewData);
    }

    /**
     * Depends on CompanyViewData alone and not on PostViewData; AllPostPresenter is generic, and
     * its type argument is left to inference by the diamond.
     */
    @Provides
    @PerActivity
    IAllPostPresenter provideAllPostPresenter(CompanyViewData companyViewData) {
        return new AllPostPresenter<>(companyViewData);
    }


    /**
     * Needs no inputs at all, which is why its factory is the only one holding nothing but the
     * module.
     */
    @Provides
    @PerActivity
    ISelectPostAddressPresenter provideSelectPostAddressPresenter() {
        return new SelectPostAddressPresenter();
    }

    /**
     * The only method that uses ScheduleViewData; the three view-data objects go to the generic
     * presenter in the same order as the parameters.
     */
    @Provides
    @PerActivity
    ISelectAtMemberPresenter provideSelectAtMemberPresenter(TaskViewData taskViewData, ScheduleViewData scheduleViewData, WorksheetViewData worksheetViewData) {
        return new SelectAtMemberPresenter<>(taskViewData, scheduleViewData, worksheetViewData);
    }
}
