package com.lorbedor.presentation.ui.worksheet.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.domain.viewdata.worksheet.WorksheetViewData;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewsView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.Scheduler;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * J67: deleting a view of the worksheet goes through the view data, and only a confirmed delete
 * takes the view off the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WorkSheetViewsPresenterTest {

    @Test
    public void onlyConfirmedDeleteRemovesTheView() {
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        final List<String> deleted = new ArrayList<>();
        final Boolean[] answer = {true};
        WorksheetViewData viewData = new WorksheetViewData(null, null, null) {
            @Override
            public Observable<Boolean> deleteWorksheetView(String viewId, String appId) {
                deleted.add(viewId + "@" + appId);
                return Observable.just(answer[0]);
            }
        };
        final List<Object> removed = new ArrayList<>();
        IWorkSheetViewsView view = (IWorkSheetViewsView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{IWorkSheetViewsView.class},
                (proxy, method, args) -> {
                    if ("deleteViewSuccess".equals(method.getName())) removed.add(args[0]);
                    return method.getReturnType() == boolean.class ? false : null;
                });
        WorkSheetViewsPresenter<IWorkSheetViewsView> presenter = new WorkSheetViewsPresenter<>(viewData);
        try {
            presenter.setView(view);
        } catch (RuntimeException notAScreen) {
            // setView keeps the view before refusing one that is no screen
        }
        WorkSheetView board = new WorkSheetView();
        board.viewId = "v1";

        presenter.deleteWorksheetView(board, "app1");
        answer[0] = false;
        presenter.deleteWorksheetView(board, "app1");

        assertEquals("[v1@app1, v1@app1]", deleted.toString());
        assertEquals(1, removed.size());
        assertSame(board, removed.get(0));
        assertFalse(removed.contains(null));
    }
}
