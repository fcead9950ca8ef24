/*
 * A single end-to-end check that the packaged launcher reaches a working home screen. It takes the
 * activity class from the launch intent rather than naming it, checks the same toolbar, saved-city
 * and pager facts as HomeTest, then renders the window with native graphics.
 */
package com.tortador.firebus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.tortador.firebus.utils.BaseConfig;
import com.tortador.library.firelibrary.BaseUtils;

import java.io.File;
import java.io.FileOutputStream;

import busservice.BusService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: MyApplication, then the manifest's launcher activity, with the
 * stand-in bus service running and the located city taken from firebus.city (杭州市 when unset).
 * Saves the opened screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void startsOnHomeScreen() throws Exception {
        // Port 0 lets the service pick a free port; its url reaches the app through the
        // firebus.busurl property.
        BusService busService = new BusService(0);
        System.setProperty("firebus.busurl", busService.url());
        // A value given on the command line is kept; otherwise the default is filled in, so the
        // checks below can read it back.
        System.setProperty("firebus.city", System.getProperty("firebus.city", "杭州市"));
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The expected text is the part before the first 市: 杭州市 gives 杭州, and a name without 市
        // stays whole.
        String city = System.getProperty("firebus.city").split("市")[0];
        assertEquals(city, ((TextView) home.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals(city, BaseUtils.getSharedpreferences(app, BaseConfig.CITY));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager_main)).getAdapter().getCount());

        View screen = home.getWindow().getDecorView();
        // setup has already laid out the decor view, so its size is the screen's. The target
        // directory must already exist, or the FileOutputStream throws.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "home.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        busService.stop();
    }
}
