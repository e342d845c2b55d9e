package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.domain.viewdata.task.util.TaskCreateOptions;

import java.util.ArrayList;
import java.util.List;

import localserver.SignedInApp;

/** What the task tests share: the user's company as home keeps it, tasks made as the create screen makes them, texts on screen. */
final class TaskFixtures {

    private TaskFixtures() {
    }

    static TaskViewData tasks(SignedInApp app) {
        return new TaskViewData(app.component.taskRepository(), app.component.discussionRepository(), app.component.globalEntity());
    }

    /** The user's first company, fetched and kept as the home screen does at start. */
    static Company company(SignedInApp app) {
        return new CompanyViewData(app.component.companyRepository(), app.component.companyDataSource())
                .refreshCompanies().toBlocking().single().get(0);
    }

    static Task create(SignedInApp app, String title, Company company, String... memberIds) {
        TaskCreateOptions options = new TaskCreateOptions();
        options.title = title;
        options.company = company;
        for (String id : memberIds) {
            TaskMember member = new TaskMember();
            member.contactId = id;
            options.members.add(member);
        }
        return tasks(app).addTask(options).toBlocking().single();
    }

    /** The task centre as home opens it, past its guide (shown until the user has put it off once). */
    static TaskActivity centre(SignedInApp app) throws InterruptedException {
        TaskActivity centre = app.open(TaskActivity.class, new android.content.Intent());
        View later = centre.findViewById(com.lorbedor.R.id.tv_talk_later);
        if (later.isShown() && later.getHeight() > 0) {
            SignedInApp.tap(later);
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        SignedInApp.idle();
        return centre;
    }

    /** Taps the button of the screen's add menu that has this title. */
    static void add(Activity screen, int title) {
        for (View button : views(screen.getWindow().getDecorView(), com.getbase.floatingactionbutton.FloatingActionButton.class)) {
            if (screen.getString(title).equals(((com.getbase.floatingactionbutton.FloatingActionButton) button).getTitle())) {
                SignedInApp.tap(button);
                return;
            }
        }
        throw new AssertionError("no button " + screen.getString(title));
    }

    /** The texts of the views with this id (any text view for 0) under the view, in order. */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if ((id == 0 || root.getId() == id) && root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The views of the type under the view, in order. */
    static List<View> views(View root, Class<?> type) {
        List<View> views = new ArrayList<>();
        if (type.isInstance(root)) {
            views.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return views;
    }

    static List<String> texts(Activity activity, int id) {
        return texts(activity.getWindow().getDecorView(), id);
    }
}
