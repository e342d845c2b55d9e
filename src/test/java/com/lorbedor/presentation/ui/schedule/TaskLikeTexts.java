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

    static List<String> of(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView && root.isShown()) {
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
