package com.tortador.firebus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.tortador.firebus.db.DatabaseHelper;
import com.tortador.firebus.utils.BaseConfig;
import com.tortador.library.firelibrary.BaseUtils;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import busservice.BusService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the tests share: the main looper, the screens, the latest text dialog, the database. */
public final class TestSupport {

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds, for answers that come from another thread. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("no answer came");
    }

    /** Waits until the search's progress dialog has closed. */
    static void awaitSearch(final FragmentActivity activity) throws InterruptedException {
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("progressDialog") == null);
    }

    /** Opens a search screen on a fresh database, with 杭州市 located and 上海 saved as the city. */
    static <T extends Activity> T openScreen(Class<T> type) throws Exception {
        freshDatabase();
        System.setProperty("firebus.city", "杭州市");
        BaseUtils.setSharedpreferences(RuntimeEnvironment.getApplication(), BaseConfig.CITY, "上海");
        T screen = Robolectric.buildActivity(type).setup().get();
        idle();
        return screen;
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String dialogText() {
        idle();
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_dialog_text);
    }

    /** Starts the stand-in bus service and points the app at it. */
    public static BusService startBusService() throws Exception {
        BusService service = new BusService(0);
        BaseConfig.BUSCITYURL = service.url() + "/onebox/bus/query";
        BaseConfig.BUSTIMEURL = service.url() + "/onebox/bus/query_ab";
        return service;
    }

    /** Each test has its own application, so the shared helper is made anew for it. */
    public static void freshDatabase() throws Exception {
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
