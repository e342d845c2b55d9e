package com.lorbedor.presentation.ui.task.draggedViewpager.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.draggedViewpager.utils.MDA_DraggedViewPagerController;
import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The project board shows one page per stage with its tasks; moving a task to another stage
 * or swapping two stages changes the stages' lists and the pages drawn from them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MDA_DraggedViewPagerTest {

    /**
     * The controller is handed this same list, so the tests check moves and swaps on it directly.
     * JUnit makes a new test instance for each test, so setUp fills a fresh list every time.
     */
    private final List<PresentationProjectBoard> mBoards = new ArrayList<>();
    private MDA_DraggedViewPager mPager;
    private MDA_DraggedViewPagerController<PresentationProjectBoard, Task> mController;

    private static PresentationProjectBoard board(String name, String... tasks) {
        PresentationProjectBoard board = new PresentationProjectBoard();
        // The stage id is set to the name as well, which gives each board a distinct id.
        board.stage_id = name;
        board.stage_name = name;
        for (String t : tasks) {
            Task task = new Task();
            task.task_name = t;
            board.tasks.add(task);
        }
        return board;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        mBoards.add(board("todo", "a", "b"));
        mBoards.add(board("doing", "c"));
        mPager = new MDA_DraggedViewPager(activity);
        mController = new MDA_DraggedViewPagerController<PresentationProjectBoard, Task>(mBoards,
                R.layout.item_stage, R.layout.item_stage_task, R.layout.project_board_new_page_view) {
            @Override
            public void bindPageData(View pageView, int pageIndex) {
                ((TextView) pageView.findViewById(R.id.tv_item_stage_title)).setText(getData().get(pageIndex).stage_name);
            }

            @Override
            public void bindItemData(View itemView, int pageIndex, int itemIndex) {
                ((TextView) itemView.findViewById(R.id.tv_item_stage_task_title))
                        .setText(getData().get(pageIndex).getData().get(itemIndex).task_name);
            }
        };
        // The tests read pages straight after setUp with no other call, so setting the controller
        // is what leaves the pages drawn.
        mPager.setController(mController);
    }

    private ViewGroup page(int index) {
        // Pages sit in order as the children of the pager's first child, a linear layout, and the
        // index counts over those children.
        return (ViewGroup) ((LinearLayout) mPager.getChildAt(0)).getChildAt(index);
    }

    private String title(int pageIndex) {
        return ((TextView) page(pageIndex).findViewById(R.id.tv_item_stage_title)).getText().toString();
    }

    private String task(int pageIndex, int itemIndex) {
        // Items are the children of the page's item container, kept in list order.
        ViewGroup items = page(pageIndex).findViewById(R.id.dvp_item_container);
        return ((TextView) items.getChildAt(itemIndex).findViewById(R.id.tv_item_stage_task_title)).getText().toString();
    }

    private int taskCount(int pageIndex) {
        return ((ViewGroup) page(pageIndex).findViewById(R.id.dvp_item_container)).getChildCount();
    }

    @Test
    public void eachStageIsAPageListingItsTasks() {
        assertEquals("todo", title(0));
        assertEquals("doing", title(1));
        assertEquals(2, taskCount(0));
        assertEquals("c", task(1, 0));
    }

    @Test
    public void movedTaskLeavesItsStageForTheOther() {
        // Item 0 of page 0 moves to page 1 at index 5, which is past the end of that one-task
        // list. It lands last, so doing becomes [c, a] and a is found at index 1.
        mController.moveItem(0, 0, 1, 5);

        assertEquals(1, mBoards.get(0).tasks.size());
        assertEquals("a", mBoards.get(1).tasks.get(1).task_name);
        assertEquals(1, taskCount(0));
        assertEquals("a", task(1, 1));

        mController.moveItem(1, 1, 0, 0);
        assertEquals("a", task(0, 0));
        assertEquals("b", task(0, 1));
    }

    @Test
    public void swappedStagesTradePages() {
        mController.swapPages(0, 1);

        assertEquals("doing", mBoards.get(0).stage_name);
        assertEquals("doing", title(0));
        assertEquals("a", task(1, 0));
    }
}
