/*
 * Robolectric tests of MainActivity, the home screen. Each test builds it with the firebus.city
 * property as the located city, and idle runs the main looper so posted work is handled before
 * anything is checked. The tests cover the shown and saved city, the cards that open the two
 * searches, and exiting with a double back press.
 */
package com.tortador.firebus;

import static com.tortador.firebus.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tortador.firebus.utils.BaseConfig;
import com.tortador.library.firelibrary.BaseUtils;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity home;

    @Before
    public void start() {
        // The located city is read from this property, so it is set before the activity is built.
        System.setProperty("firebus.city", "杭州市");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    @Test
    public void startShowsAndSavesTheLocatedCity() {
        // The trailing 市 is dropped: 杭州市 becomes 杭州, both on the toolbar and under
        // BaseConfig.CITY.
        assertEquals("杭州", ((TextView) home.findViewById(R.id.tv_toolbar)).getText().toString());
        assertEquals("杭州", BaseUtils.getSharedpreferences(home, BaseConfig.CITY));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewpager_main)).getAdapter().getCount());
    }

    @Test
    public void cityWithoutShiIsKeptWholeAndNoCityFails() {
        // A name without 市 is shown whole. When the property is cleared, no city is located and
        // the failure dialog appears.
        System.setProperty("firebus.city", "北京");
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals("北京", ((TextView) home.findViewById(R.id.tv_toolbar)).getText().toString());
        System.clearProperty("firebus.city");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("定位失败", TestSupport.dialogText());
    }

    @Test
    public void cardsOpenTheSearches() {
        home.findViewById(R.id.card_city).performClick();
        assertEquals(BusCityActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        idle();
        home.findViewById(R.id.card_time).performClick();
        assertEquals(BusTimeActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        idle();
        home.findViewById(R.id.card_more).performClick();
        // The third card starts nothing, so no activity is queued.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        back();
        assertEquals("双击退出app", ShadowToast.getTextOfLatestToast());
        // MainActivity reads the real clock.
        Thread.sleep(2100);
        // More than two seconds have passed, so this press counts as a new first press: the hint
        // shows again and the screen stays.
        back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(home.isFinishing());

        // The press below comes within two seconds, so the screen finishes and the process exits.
        // checkExit turns that exit into a catchable SecurityException, and checkPermission allows
        // everything else, including restoring the previous manager.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back();
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertTrue(home.isFinishing());
        } finally {
            // The previous manager is restored in finally so that later tests in this JVM run
            // unaffected.
            System.setSecurityManager(previous);
        }
    }

    private void back() {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
