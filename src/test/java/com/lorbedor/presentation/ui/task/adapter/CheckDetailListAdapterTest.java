/*
 * Tests the checklist adapter by building a checklist from a row of done flags and binding it into
 * a card. The binding goes through the adapter's own create and bind calls, into a holder whose
 * parent is a plain frame layout. The test then reads the bound card's views by id. Each bind
 * starts a fresh activity and adapter, so no card shares state with another.
 */
package com.lorbedor.presentation.ui.task.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.data.model.net.task.CheckItemList;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Each checklist card of a task shows how many of its items are done and the share as a
 * percentage and bar (1 of 3 is 33%, an empty list 0%); a folded checklist hides its items.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CheckDetailListAdapterTest {

    /**
     * Each flag becomes one item named "step" whose status is that flag, kept in order. No flags
     * gives a checklist with an empty item list, not a null one.
     */
    private static CheckDetailList checklist(boolean... done) {
        CheckDetailList list = new CheckDetailList();
        list.name = "Release";
        list.items = new ArrayList<>();
        for (boolean d : done) {
            CheckItemList item = new CheckItemList();
            item.name = "step";
            item.status = d;
            list.items.add(item);
        }
        return list;
    }

    /**
     * The holder is made with view type 0 and bound at position 0, the only entry of the data set.
     * The card comes back unattached to any window, so the assertions read its child views
     * directly.
     */
    private View bind(CheckDetailList list) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CheckDetailListAdapter adapter = new CheckDetailListAdapter();
        List<CheckDetailList> data = new ArrayList<>();
        data.add(list);
        adapter.setData(data);
        CheckDetailListViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void cardShowsDoneCountAndShare() {
        // One of three items is done, so the count is 1/3 and the share 33.33 percent. Both the
        // label and the bar show 33.
        View card = bind(checklist(true, false, false));

        assertEquals("1/3", text(card, R.id.tv_check_list_item_num));
        assertEquals("33%", text(card, R.id.tv_progress));
        assertEquals(33, ((ProgressBar) card.findViewById(R.id.pb_check_list)).getProgress());

        // With no items at all, the count reads 0/0 and the share 0%.
        View empty = bind(checklist());
        assertEquals("0/0", text(empty, R.id.tv_check_list_item_num));
        assertEquals("0%", text(empty, R.id.tv_progress));
    }

    @Test
    public void shareIsRoundedToTheNearestPercent() {
        // Four of seven items are done, which is about 57.14 percent, so the label reads 57% and
        // the bar sits at 57.
        View card = bind(checklist(true, true, true, true, false, false, false));

        assertEquals("57%", text(card, R.id.tv_progress));
        assertEquals(57, ((ProgressBar) card.findViewById(R.id.pb_check_list)).getProgress());
    }

    @Test
    public void foldedChecklistHidesItsItems() {
        CheckDetailList list = checklist(true);
        // Here isExpend set to true is the folded state, in which the items container is gone. The
        // same list is bound again with false, and the container shows.
        list.isExpend = true;
        assertEquals(View.GONE, bind(list).findViewById(R.id.ll_content).getVisibility());

        list.isExpend = false;
        assertEquals(View.VISIBLE, bind(list).findViewById(R.id.ll_content).getVisibility());
    }
}
