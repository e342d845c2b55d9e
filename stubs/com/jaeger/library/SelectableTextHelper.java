// Stand-in for Jaeger's SelectableTextHelper: makes the TextView's text selectable with the platform's own selection handles and copy menu.
package com.jaeger.library;

import android.widget.TextView;

public class SelectableTextHelper {
    private final TextView textView;

    public SelectableTextHelper(TextView textView) {
        this.textView = textView;
        textView.setTextIsSelectable(true);
    }
}
