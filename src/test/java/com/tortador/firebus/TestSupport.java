package com.tortador.firebus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.tortador.firebus.db.DatabaseHelper;
import com.tortador.firebus.utils.BaseConfig;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import busservice.BusService;

import org.robolectric.shadows.ShadowDialog;

/** What the screen tests share: the main looper, the latest text dialog, a fresh database. */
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

    static String dialogText() {
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_text)).getText().toString();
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
