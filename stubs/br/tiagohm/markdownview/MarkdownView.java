// Stand-in for tiagohm's MarkdownView: a WebView that shows a Markdown file's text as it is (escaped, preformatted), without rendering the Markdown.
package br.tiagohm.markdownview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

public class MarkdownView extends WebView {
    public MarkdownView(Context context) {
        super(context);
    }

    public MarkdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadMarkdownFromFile(File file) {
        String text;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            text = out.toString("UTF-8");
        } catch (IOException e) {
            text = String.valueOf(e.getMessage());
        }
        loadDataWithBaseURL(null, "<html><body><pre style=\"white-space:pre-wrap\">"
                + TextUtils.htmlEncode(text) + "</pre></body></html>", "text/html", "UTF-8", null);
    }
}
