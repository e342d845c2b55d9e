package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts shown on a calendar screen by the views of one id, in order. */
final class TaskLikeTexts {

    private TaskLikeTexts() {
    }

    static List<String> of(Activity screen, int id) {
        return of(screen.getWindow().getDecorView(), id);
    }

    /** All the texts shown under the view. */
    static List<String> all(View root) {
        return of(root, 0);
    }

    /** The lists under the view. */
    static List<androidx.recyclerview.widget.RecyclerView> lists(View root) {
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        if (root instanceof androidx.recyclerview.widget.RecyclerView) {
            lists.add((androidx.recyclerview.widget.RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                lists.addAll(lists(((ViewGroup) root).getChildAt(i)));
            }
        }
        return lists;
    }

    /** The texts shown by the views of the id (any text view for 0) under the view. */
    static List<String> of(View root, int id) {
        List<String> texts = new ArrayList<>();
        if ((id == 0 || root.getId() == id) && root instanceof TextView && root.isShown()) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(of(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }
}
