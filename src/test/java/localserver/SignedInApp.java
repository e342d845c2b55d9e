package localserver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.qiniu.QiNiuDataSourceDb;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.domain.interactor.qiniu.MyQiniuZone;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.retrofit.RetrofitUtil;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;

/**
 * Test rule: the app as a user has it after the start (launcher, login, private-deployment setting
 * pointed at the server stand-in, log in): a fresh stand-in on a free port, the app pointed at it
 * by the preferences that the setting keeps (local splicing on) and its update check by
 * "upgrade_host", and the seeded account ann@example.test signed in through the app's own login,
 * on the app's own schedulers. After the test the user is signed out, the stand-in stopped and the
 * Rx hooks given back (and the main-thread scheduler made afresh).
 */
public class SignedInApp extends ExternalResource {

    public LocalServer server;
    public ApplicationComponent component;
    public CurUser user;
    private final java.util.List<ActivityController<?>> mOpened = new java.util.ArrayList<>();

    @Override
    protected void before() throws Throwable {
        // Schedulers as the app has them, whatever an earlier test set.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        // The app's event bus is one per process, as the app starts it: a fresh one, so that no screen an
        // earlier test left open (and never destroyed) gets this test's events.
        Field bus = MDEventBus.class.getDeclaredField("mEventBus");
        bus.setAccessible(true);
        bus.set(null, null);
        // Queued background work goes to the job scheduler of the first app that queued some,
        // kept process-wide: this app's own is used.
        Field enqueuers = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        enqueuers.setAccessible(true);
        ((java.util.Map<?, ?>) enqueuers.get(null)).clear();
        server = new LocalServer(0, "stubs/server/seed.json").start();
        closeChatSocket();
        LorbedorApp app = LorbedorApp.getInstance();
        component = app.getApplicationComponent();
        // The preference manager is a process-wide singleton that an earlier test's app may have
        // made: it reads this app's preferences, as after a real start.
        if (component.preferenceManager() instanceof PreferenceManagerImpl) {
            Field preferences = PreferenceManagerImpl.class.getDeclaredField("mPreferences");
            preferences.setAccessible(true);
            preferences.set(component.preferenceManager(), app.getSharedPreferences("key", Context.MODE_PRIVATE));
            Field signedIn = PreferenceManagerImpl.class.getDeclaredField("mGlobalEntity");
            signedIn.setAccessible(true);
            signedIn.set(component.preferenceManager(), component.globalEntity());
        }
        // So is the database helper: it reads and writes the rows of this app's signed-in user.
        Field entity = DbHelper.class.getDeclaredField("mGlobalEntity");
        entity.setAccessible(true);
        entity.set(DbHelper.getInstance(component.globalEntity()), component.globalEntity());
        String host = server.getHost();
        app.getSharedPreferences("key", Context.MODE_PRIVATE).edit()
                .putString(NetConstant.PREF_API, host + "/api/")
                .putString(NetConstant.PREF_HOST, host)
                .putString(NetConstant.PREF_API_SOCKET, host)
                .putString(NetConstant.PREF_UPLOAD_URL, host + "/file/lorbedor/upload")
                .putString(NetConstant.PREF_APPROVAL, host + "/approve/")
                .putString(NetConstant.PREF_CHECK, host + "/check/")
                .putString(NetConstant.PREF_UPGRADE, host)
                .putBoolean("PRIVATE_DEPLOY_INFO_CONFIRGED", true)
                .commit();
        NetConstant.restore(app.getSharedPreferences("key", Context.MODE_PRIVATE));
        MyQiniuZone.getInstance().setNeedRefreshUploader(true);
        RetrofitUtil.setBaseUrl(component.retrofit(), NetConstant.API);
        component.preferenceManager().put("rsa_public_key", server.getPublicKey());
        // The app's preference manager outlives a test's application: it is told the setting too.
        component.preferenceManager().put("PRIVATE_DEPLOY_INFO_CONFIRGED", true);
        signIn("ann@example.test", "ann-pass-1");
        // the upload grants an earlier test's server handed out (kept in the database) are no good here
        new QiNiuDataSourceDb(DbHelper.getInstance(component.globalEntity())).clearQiniuInfoList();
    }

    @Override
    protected void after() {
        try {
            // The screens opened here close, so none stays on the app's event bus for a later test.
            for (ActivityController<?> opened : mOpened) {
                try {
                    opened.pause().stop();
                } catch (RuntimeException notRunning) {
                    // a screen that has stopped already
                }
                try {
                    opened.destroy();
                } catch (RuntimeException alreadyGone) {
                    // a screen that has gone already
                }
            }
            closeChatSocket();
            component.userDataSource().logout().toBlocking().single();
        } finally {
            server.stop();
            RxJavaHooks.reset();
            RxAndroidPlugins.getInstance().reset();
            AndroidSchedulers.reset();
        }
    }

    /**
     * The chat socket is one per process (SocketManagerImpl.getInstance), bound to the first app
     * that asks for it: it is closed and forgotten, so this app's own user and server get theirs.
     */
    private static void closeChatSocket() {
        try {
            Field instance = SocketManagerImpl.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            SocketManagerImpl socket = (SocketManagerImpl) instance.get(null);
            if (socket != null) {
                socket.destroy();
            }
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the app's login view data, as the login screen does (after signing out, as a fresh start). */
    public CurUser signIn(String account, String password) throws Exception {
        component.userDataSource().logout().toBlocking().single();
        component.globalEntity().reset();
        String key = server.getPublicKey();
        user = new CurUserViewData(component.useRepository(), component.userDataSource())
                .login(RSA.encryptWithKey(key, account), RSA.encryptWithKey(key, password), component.preferenceManager())
                .toBlocking().single();
        return user;
    }

    /**
     * Keeps a record (JSON) of a kind in the stand-in under its "id", as made where the app does
     * not make it (a report designed on the web front-end).
     */
    public void put(String kind, String json) {
        com.google.gson.JsonObject record = new com.google.gson.JsonParser().parse(json).getAsJsonObject();
        server.store.put(kind, record.get("id").getAsString(), record);
    }

    /** The stand-in's record of a kind by its id (null when there is none), to read or change it. */
    public com.google.gson.JsonObject record(String kind, String id) {
        return server.store.get(kind, id);
    }

    /** The stand-in's records of a kind that pass the filter, in the order made. */
    public java.util.List<com.google.gson.JsonObject> records(String kind, java.util.function.Predicate<com.google.gson.JsonObject> filter) {
        return server.store.list(kind, filter);
    }

    /** Starts a screen as Android does, focused (screens that load on focus do so). */
    public <A extends Activity> A open(Class<A> type, Intent intent) throws InterruptedException {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        mOpened.add(controller);
        controller.get().onWindowFocusChanged(true);
        idle();
        return controller.get();
    }

    /** The started screen that the last click asked for, opened as Android would. */
    public <A extends Activity> A next(Activity from, Class<A> type) throws InterruptedException {
        Intent intent = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Closes the screens that have finished, as Android does (Robolectric leaves them open, on the app's event bus). */
    public void closeFinished() {
        for (java.util.Iterator<ActivityController<?>> opened = mOpened.iterator(); opened.hasNext(); ) {
            ActivityController<?> screen = opened.next();
            if (screen.get().isFinishing()) {
                screen.pause().stop().destroy();
                opened.remove();
            }
        }
    }

    /**
     * The screen drawn a few times as time goes on (Robolectric draws nothing by itself), so that
     * a slide such as a drawer's opening runs to its end.
     */
    public static void frames(Activity screen) throws InterruptedException {
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 2000, android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 10; i++) {
            idle();
            screen.getWindow().getDecorView().draw(canvas);
        }
    }

    /**
     * The rows of a list as the screen has laid them out (those given a height), top to bottom: what
     * a user sees of it without scrolling.
     */
    public static java.util.List<android.view.View> shown(android.view.ViewGroup list) {
        java.util.List<android.view.View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == android.view.View.VISIBLE && list.getChildAt(i).getHeight() > 0) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Whether a screen's title bar stands at its top, as a user sees it: in sight, with a height, and
     * nothing of the screen's own above it (its top, less the margin it keeps for a see-through
     * status bar, is the top of the window's content).
     */
    public static boolean onTop(android.view.View bar) {
        int[] at = new int[2];
        int[] content = new int[2];
        bar.getLocationInWindow(at);
        bar.getRootView().findViewById(android.R.id.content).getLocationInWindow(content);
        int margin = bar.getLayoutParams() instanceof android.view.ViewGroup.MarginLayoutParams
                ? ((android.view.ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin : 0;
        return bar.isShown() && bar.getHeight() > 0 && at[1] - margin == content[1];
    }

    /**
     * Taps a view as a user does: it must be shown inside the window (a phone's screen), with a size,
     * or the test fails; then it is clicked.
     */
    public static void tap(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        org.junit.Assert.assertTrue("not seen on the screen, so not tappable: " + view,
                view.isShown() && view.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0);
        view.performClick();
    }

    /** A finger's tap: down and up at the centre of the view's part in sight, sent through its window. */
    public static void touch(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        org.junit.Assert.assertTrue("not seen on the screen, so not touchable: " + view, view.isShown() && view.getGlobalVisibleRect(seen));
        long at = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(at, at, action, seen.centerX(), seen.centerY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * The words a user sees in the windows given (lowest window first): the text of each shown
     * TextView that no opaque view drawn after it covers, in drawing order.
     */
    public static java.util.List<String> shownWords(android.view.View... windows) {
        java.util.List<android.view.View> drawn = drawn(windows);
        java.util.List<String> words = new java.util.ArrayList<>();
        for (int i = 0; i < drawn.size(); i++) {
            android.graphics.Rect box = onScreen(drawn.get(i));
            if (words(drawn.get(i)) && box != null && !covered(drawn, i, box)) {
                words.add(((android.widget.TextView) drawn.get(i)).getText().toString());
            }
        }
        return words;
    }

    /**
     * The shown words that lie over other shown words in the windows given (lowest window first),
     * as "'upper' over 'lower'": each pair of shown TextViews with text whose boxes on the screen
     * cross where no opaque view drawn after the lower one covers the crossing.
     */
    public static java.util.List<String> wordsOverWords(android.view.View... windows) {
        java.util.List<android.view.View> drawn = drawn(windows);
        java.util.List<String> overlaps = new java.util.ArrayList<>();
        for (int i = 0; i < drawn.size(); i++) {
            android.graphics.Rect lower = words(drawn.get(i)) ? onScreen(drawn.get(i)) : null;
            for (int j = i + 1; lower != null && j < drawn.size(); j++) {
                android.graphics.Rect upper = words(drawn.get(j)) ? onScreen(drawn.get(j)) : null;
                android.graphics.Rect crossing = new android.graphics.Rect(lower);
                if (upper != null && crossing.intersect(upper) && !covered(drawn, i, crossing)) {
                    overlaps.add("'" + ((android.widget.TextView) drawn.get(j)).getText() + "' over '"
                            + ((android.widget.TextView) drawn.get(i)).getText() + "'");
                }
            }
        }
        return overlaps;
    }

    /**
     * The shown words whose colour is too close to the colour right behind them to be read (a
     * contrast under 1.5:1), as "'words' at contrast". Each window is drawn (a test in native
     * graphics); behind the words is the colour that most of their box is painted in.
     */
    public static java.util.List<String> faintWords(android.view.View... windows) {
        java.util.List<android.view.View> drawn = drawn(windows);
        java.util.Map<android.view.View, android.graphics.Bitmap> painted = new java.util.HashMap<>();
        java.util.List<String> faint = new java.util.ArrayList<>();
        for (int i = 0; i < drawn.size(); i++) {
            android.graphics.Rect box = words(drawn.get(i)) ? onScreen(drawn.get(i)) : null;
            if (box == null || covered(drawn, i, box)) {
                continue;
            }
            android.widget.TextView words = (android.widget.TextView) drawn.get(i);
            double contrast = contrast(words, painted.computeIfAbsent(words.getRootView(), SignedInApp::painted));
            if (contrast < 1.5) {
                faint.add("'" + words.getText() + "' at " + contrast);
            }
        }
        return faint;
    }

    /**
     * The contrast of shown words with the colour most of their box is painted in, as their window
     * draws them (a test in native graphics).
     */
    public static double contrast(android.widget.TextView words) {
        return contrast(words, painted(words.getRootView()));
    }

    private static android.graphics.Bitmap painted(android.view.View root) {
        android.graphics.Bitmap page = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(page));
        return page;
    }

    private static double contrast(android.widget.TextView words, android.graphics.Bitmap page) {
        android.graphics.Rect seen = new android.graphics.Rect();
        words.getGlobalVisibleRect(seen);
        seen.intersect(0, 0, page.getWidth(), page.getHeight());
        java.util.Map<Integer, Integer> counts = new java.util.HashMap<>();
        for (int x = seen.left; x < seen.right; x++) {
            for (int y = seen.top; y < seen.bottom; y++) {
                counts.merge(page.getPixel(x, y), 1, Integer::sum);
            }
        }
        int behind = java.util.Collections.max(counts.entrySet(), java.util.Map.Entry.comparingByValue()).getKey();
        int color = words.getCurrentTextColor();
        float alpha = android.graphics.Color.alpha(color) / 255f;
        int text = android.graphics.Color.rgb(
                Math.round(android.graphics.Color.red(color) * alpha + android.graphics.Color.red(behind) * (1 - alpha)),
                Math.round(android.graphics.Color.green(color) * alpha + android.graphics.Color.green(behind) * (1 - alpha)),
                Math.round(android.graphics.Color.blue(color) * alpha + android.graphics.Color.blue(behind) * (1 - alpha)));
        double[] light = {android.graphics.Color.luminance(text), android.graphics.Color.luminance(behind | 0xFF000000)};
        return (Math.max(light[0], light[1]) + 0.05) / (Math.min(light[0], light[1]) + 0.05);
    }

    /** The shown views of the windows in the order they are drawn (children by index, then by Z, as Android does). */
    private static java.util.List<android.view.View> drawn(android.view.View... windows) {
        java.util.List<android.view.View> drawn = new java.util.ArrayList<>();
        java.util.Deque<android.view.View> next = new java.util.ArrayDeque<>();
        for (int w = windows.length - 1; w >= 0; w--) {
            next.push(windows[w]);
        }
        while (!next.isEmpty()) {
            android.view.View view = next.pop();
            if (view.getVisibility() != android.view.View.VISIBLE || view.getAlpha() == 0) {
                continue;
            }
            drawn.add(view);
            if (view instanceof android.view.ViewGroup) {
                java.util.List<android.view.View> children = new java.util.ArrayList<>();
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    children.add(((android.view.ViewGroup) view).getChildAt(i));
                }
                children.sort(java.util.Comparator.comparing(android.view.View::getZ));
                for (int i = children.size() - 1; i >= 0; i--) {
                    next.push(children.get(i));
                }
            }
        }
        return drawn;
    }

    private static boolean words(android.view.View view) {
        return view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().trim().length() > 0;
    }

    /** The part of the view in sight, on the screen (null when none). */
    private static android.graphics.Rect onScreen(android.view.View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            return null;
        }
        int[] screen = new int[2];
        int[] window = new int[2];
        view.getLocationOnScreen(screen);
        view.getLocationInWindow(window);
        seen.offset(screen[0] - window[0], screen[1] - window[1]);
        return seen;
    }

    /** Whether a view with an opaque background, drawn after the one at the index, covers the area. */
    private static boolean covered(java.util.List<android.view.View> drawn, int index, android.graphics.Rect area) {
        for (int k = index + 1; k < drawn.size(); k++) {
            android.view.View view = drawn.get(k);
            android.graphics.Rect box;
            if (view.getBackground() != null && view.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                    && view.getAlpha() == 1 && (box = onScreen(view)) != null && box.contains(area)) {
                return true;
            }
        }
        return false;
    }

    /** Scrolls the screen as a user does until the view is in sight (its scrolling parents bring it in). */
    public static void scrollTo(android.view.View view) throws InterruptedException {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
    }

    /** Lets the main looper run its posted work and the network threads answer, a few times. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
    }
}
