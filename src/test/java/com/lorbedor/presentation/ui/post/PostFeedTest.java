package com.lorbedor.presentation.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.post.PostViewData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.SignedInApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Through the server stand-in: the feed lists the posts the user may read, newest first (not
 * another person's post to a group the user is not in), with the company they went to; "posted by
 * me", picked in the filter drawer and confirmed, keeps the user's own; "favorites" with none
 * collected shows the no-match line; the filter's ranges list the user's company.
 */
@RunWith(RobolectricTestRunner.class)
public class PostFeedTest {

    @Rule
    public SignedInApp app = new SignedInApp();

    static List<String> texts(View root) {
        return texts(root, 0);
    }

    /** The texts shown under the view, of the views with the id (any text view for 0). */
    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && (id == 0 || root.getId() == id)) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return texts;
    }

    /** The words of the row's post text a user sees: its lines in sight, each broken between words. */
    private static String seen(View row) {
        TextView content = ((com.lorbedor.app.views.SeeMoreTextView) row.findViewById(R.id.tv_post_content)).getTvContent();
        android.text.Layout layout = content.getLayout();
        String text = content.getText().toString();
        StringBuilder seen = new StringBuilder();
        int lines = Math.min(layout.getLineCount(), content.getMaxLines());
        for (int i = 0; i < lines && layout.getLineBottom(i) <= content.getHeight(); i++) {
            int end = layout.getLineEnd(i);
            assertTrue("a word broken at the line's end: " + text.substring(layout.getLineStart(i), end),
                    end == text.length() || Character.isWhitespace(text.charAt(end - 1)));
            seen.append(text, layout.getLineStart(i), end);
        }
        return seen.toString();
    }

    /** Picks the choice in the feed's filter drawer (opened from its filter button) and confirms; the feed then shown. */
    private static List<String> after(AllPostActivity feed, int choice) throws InterruptedException {
        SignedInApp.tap(feed.findViewById(R.id.ll_filter));
        SignedInApp.frames(feed);
        // the drawer covers the dimmed feed: none of its words lie over the feed's
        assertEquals("[]", SignedInApp.wordsOverWords(feed.getWindow().getDecorView()).toString());
        SignedInApp.tap(feed.findViewById(choice));
        SignedInApp.tap(feed.findViewById(R.id.tv_confirm));
        SignedInApp.frames(feed);
        return texts(feed.findViewById(R.id.common_container));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFeedShowsWhatTheUserMayReadAndItsFiltersNarrowIt() throws Exception {
        PostViewData posts = new PostViewData(app.component.postRepository());
        posts.sendPost("Hello team", 0, null, "c0000001", null, null, null, null, null).toBlocking().single();
        app.signIn("bob@example.test", "bob-pass-2");
        String lunch = "Lunch at noon on Friday: the new place on the corner, everyone welcome";
        posts.sendPost(lunch, 0, null, "c0000001", null, null, null, null, null).toBlocking().single();
        posts.sendPost("Note to self", 0, null, null, null, null, null, null, null).toBlocking().single();
        app.signIn("ann@example.test", "ann-pass-1");
        new CompanyViewData(app.component.companyRepository(), app.component.companyDataSource()).refreshCompanies().toBlocking().single();

        AllPostActivity feed = app.open(AllPostActivity.class, new Intent());
        SignedInApp.tap(feed.findViewById(R.id.tv_talk_later));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        SignedInApp.idle();
        // a post's whole text reads in its row, each word whole
        View newest = null;
        for (View row : SignedInApp.shown((ViewGroup) feed.findViewById(R.id.rv_post_list))) {
            newest = newest == null && row.findViewById(R.id.tv_post_content) != null ? row : newest;
        }
        assertEquals(lunch, seen(newest));
        List<String> shown = texts(feed.findViewById(R.id.rv_post_list));
        assertTrue(shown.toString(), shown.indexOf(lunch) >= 0 && shown.indexOf("Hello team") > shown.indexOf(lunch));
        assertFalse(shown.contains("Note to self"));
        assertTrue(shown.contains(" Example Works-所有同事"));

        List<String> mine = after(feed, R.id.chb_published_by_me);
        assertTrue(mine.toString(), mine.contains("Hello team") && !mine.contains(lunch));
        assertTrue(after(feed, R.id.chb_collected_by_me).contains(feed.getString(R.string.post_none_in_filter)));

        List<String> ranges = new ArrayList<>();
        ViewGroup rangeList = feed.findViewById(R.id.rv_post_range);
        for (int i = 0; i < rangeList.getChildCount(); i++) {
            TextView name = rangeList.getChildAt(i).findViewById(R.id.tv_project_name);
            if (name != null) {
                ranges.add(name.getText().toString());
            }
        }
        assertTrue(ranges.toString(), ranges.contains("Example Works"));
    }
}
