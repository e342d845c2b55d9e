/*
 * Checks how MDStringFormatter resolves the server's markup to display names. Web addresses get a
 * colour span, and also a link span once events are added. Text is cut only after the markup is
 * resolved.
 */
package com.lorbedor.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;

import com.lorbedor.app.utils.model.URLSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Posts, comments and logs show the server's marked-up text through
 * MDStringFormatter: mentions and share groups by name, web addresses as links.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MDStringFormatterTest {

    @Test
    public void markupBecomesNames() {
        String text = "[aid]a1|Li Lei[/aid] shared to !!!g7|Sales!!!: [all]atAll[/all] see [gid]g9|Ops[/gid]";
        // Mention and group tags keep only the name after "|" with "@" in front; the !!! form
        // keeps the bare name; the [all] tag becomes the fixed everyone-mention text.
        assertEquals("@Li Lei shared to Sales: @全体成员 see @Ops", new MDStringFormatter(text).toString());
    }

    @Test
    public void addressesAreLinksOnlyWithEvents() {
        String text = "docs at www.example.com/a?b=1 now";
        Spannable plain = new MDStringFormatter(text).format();
        assertEquals(0, plain.getSpans(0, plain.length(), URLSpan.class).length);
        // Without events the address is only coloured, with no clickable span.
        assertEquals(1, plain.getSpans(0, plain.length(), ForegroundColorSpan.class).length);

        Spannable linked = new MDStringFormatter(text).addEvent(true, RuntimeEnvironment.getApplication()).format();
        URLSpan[] links = linked.getSpans(0, linked.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals("http://www.example.com/a?b=1", links[0].getURL());
        // formatNoColor leaves the address without any colour span.
        assertEquals(0, new MDStringFormatter(text).formatNoColor().getSpans(0, text.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void longTextIsCutAfterTheMarkupIsResolved() {
        Spannable cut = new MDStringFormatter("[aid]a1|Li Lei[/aid] wrote a very long post").subLength(10).format();
        // The ten kept characters are counted in the resolved text "@Li Lei wr", and "..." is
        // added after them.
        assertEquals("@Li Lei wr...", cut.toString());
        assertTrue(new MDStringFormatter(null).toString().isEmpty());
    }
}
