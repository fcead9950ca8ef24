/*
 * Checks the dialog and keyboard helpers of BaseActivity and BaseFragment, and MyButtonDialog, on
 * a real BusCityActivity with a bare BaseFragment added without a view under the tag page. latest
 * and idleFor drive the main looper's clock, so timed closes and posted dismissals run exactly
 * when a test advances time. Dialog texts are read from each dialog's decor view.
 */
package com.tortador.library.firelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.tortador.firebus.BusCityActivity;
import com.tortador.firebus.TestSupport;
import com.tortador.library.firelibrary.view.MyButtonDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

/** The library's dialogs and keyboard helpers, on one of the app's screens. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * An empty subclass gives BaseFragment's helpers a fragment to run in. It is public and static
     * so the fragment manager can create it again by reflection.
     */
    public static class Page extends BaseFragment {
    }

    /**
     * The controller is kept so tests can recreate, pause, save, stop and destroy the screen.
     */
    private ActivityController<BusCityActivity> controller;
    private BaseActivity screen;
    private Page page;

    @Before
    public void open() throws Exception {
        TestSupport.freshDatabase();
        controller = Robolectric.buildActivity(BusCityActivity.class).setup();
        screen = controller.get();
        page = new Page();
        // commitNow adds the fragment at once, so page is attached before any test uses it.
        screen.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
    }

    @Test
    public void textDialogClosesItselfAfter1500msOrWhenClosed() {
        screen.showTextDialog("你好");
        Dialog dialog = latest();
        assertEquals("你好", text(dialog, R.id.tv_dialog_text));
        // The text dialog closes itself at exactly 1500 ms: it is still open at 1499 and gone
        // after one more millisecond.
        idleFor(1499);
        assertTrue(dialog.isShowing());
        idleFor(1);
        assertFalse(dialog.isShowing());

        // The fragment's variant takes a flag. Here the dialog is closed by closeTextDialog rather
        // than by time, and the dismissal lands on the next looper pass.
        page.showTextDialog("再见", true);
        dialog = latest();
        assertTrue(dialog.isShowing());
        page.closeTextDialog();
        idleFor(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressDialogAnimatesShowsItsMessageAndCloses() {
        screen.showProgressDialog("正在搜索...");
        Dialog dialog = latest();
        // The progress image's AnimationDrawable is already running once the dialog shows.
        assertTrue(((AnimationDrawable) ((ImageView) dialog.findViewById(R.id.img_dialog_progress)).getDrawable()).isRunning());
        assertEquals("正在搜索...", text(dialog, R.id.tv_dialog_progress));
        // The default progress dialog ignores back and stays until closeProgressDialog is called.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        screen.closeProgressDialog();
        idleFor(0);
        assertFalse(dialog.isShowing());

        // A null message hides the text view, and true lets back dismiss the dialog.
        page.showProgressDialog(null, true);
        dialog = latest();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_progress).getVisibility());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buttonDialogShowsTitleAndLabelsOnlyWhenGiven() {
        final boolean[] sure = {false};
        MyButtonDialog buttons = new MyButtonDialog();
        buttons.setParams("提示", "确定清除?", "清除", "返回");
        buttons.setOnSureListener(new MyButtonDialog.OnSureListener() {
            @Override
            public void onSureClick() {
                sure[0] = true;
            }
        });
        buttons.show(screen.getSupportFragmentManager(), "buttons");
        Dialog dialog = latest();
        assertEquals("提示", text(dialog, R.id.tv_dialog_title));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.img_dialog_heng).getVisibility());
        assertEquals("清除", text(dialog, R.id.btn_dialog_left));
        // The left button calls onSureClick and dismisses the dialog; the right one only
        // dismisses.
        dialog.findViewById(R.id.btn_dialog_left).performClick();
        assertTrue(sure[0]);
        assertFalse(dialog.isShowing());

        buttons = new MyButtonDialog();
        // In the three-argument form the title and its rule line are hidden; with a null label the
        // left button shows 确定 rather than the given 清除.
        buttons.setParams("确定清除?", "清除", null);
        buttons.show(screen.getSupportFragmentManager(), "buttons");
        dialog = latest();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_title).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.img_dialog_heng).getVisibility());
        assertEquals("确定", text(dialog, R.id.btn_dialog_left));
        dialog.findViewById(R.id.btn_dialog_right).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void buttonDialogKeepsItsTextsAndListenerWhenTheScreenIsRecreated() {
        final boolean[] sure = {false};
        MyButtonDialog buttons = new MyButtonDialog();
        buttons.setParams("确定清除?", "清除", "返回");
        buttons.setOnSureListener(new MyButtonDialog.OnSureListener() {
            @Override
            public void onSureClick() {
                sure[0] = true;
            }
        });
        buttons.show(screen.getSupportFragmentManager(), "buttons");
        // idleFor(0) lets the show transaction commit, so the dialog is part of the state that
        // recreate saves and restores; the restored dialog still has its label and listener.
        idleFor(0);
        controller.recreate();
        Dialog dialog = latest();
        assertTrue(dialog.isShowing());
        assertEquals("清除", text(dialog, R.id.btn_dialog_left));
        dialog.findViewById(R.id.btn_dialog_left).performClick();
        assertTrue(sure[0]);
    }

    /** Robolectric's keyboard is never active; a device's is while a field of the window holds it. */
    @Implements(InputMethodManager.class)
    public static class ActiveKeyboard extends ShadowInputMethodManager {
        @Implementation
        @Override
        protected boolean isActive() {
            return true;
        }
    }

    @Test
    @Config(shadows = ActiveKeyboard.class)
    public void keyboardHidesTogglesAndHidesOnTouch() {
        ShadowInputMethodManager keyboard = shadowOf((InputMethodManager) screen.getSystemService(InputMethodManager.class));
        EditText field = screen.findViewById(com.tortador.firebus.R.id.et_search);
        // The field is made the screen's current focus before the keyboard helpers are called.
        shadowOf(screen).setCurrentFocus(field);
        screen.toggleKeyBoard();
        assertTrue(keyboard.isSoftInputVisible());
        screen.hideKeyBoard(field);
        assertFalse(keyboard.isSoftInputVisible());
        screen.toggleKeyBoard();
        // A touch-down on the screen hides the keyboard that toggleKeyBoard has just shown.
        screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertFalse(keyboard.isSoftInputVisible());
    }

    @Test
    public void finishAndFragmentDestroyCloseOpenDialogs() {
        page.showTextDialog("页面");
        Dialog pageText = latest();
        page.showProgressDialog("页面");
        Dialog pageProgress = latest();
        FragmentManager fragments = screen.getSupportFragmentManager();
        // Removing the fragment closes both of its dialogs, and finishing the screen closes the
        // screen's own; each close lands on the next looper pass.
        fragments.beginTransaction().remove(page).commitNow();
        idleFor(0);
        assertFalse(pageText.isShowing());
        assertFalse(pageProgress.isShowing());

        screen.showTextDialog("屏幕");
        Dialog text = latest();
        screen.showProgressDialog("屏幕");
        Dialog progress = latest();
        screen.finish();
        idleFor(0);
        assertFalse(text.isShowing());
        assertFalse(progress.isShowing());
    }

    @Test
    public void dialogsCloseAfterTheStateIsSavedAndDestroyedScreensAreForgotten() throws Exception {
        screen.showProgressDialog("屏幕");
        page.showProgressDialog("页面");
        Dialog pageProgress = latest();
        // closeProgressDialog runs after the state is saved and the screen stopped; the test needs
        // that call to return normally and destroy to still close the page's dialog.
        controller.pause().saveInstanceState(new Bundle()).stop();
        screen.closeProgressDialog();
        controller.destroy();
        idleFor(0);
        assertFalse(pageProgress.isShowing());
        // activitys is a private static list in BaseApplication; the destroyed screen must no
        // longer be in it.
        Field activitys = BaseApplication.class.getDeclaredField("activitys");
        activitys.setAccessible(true);
        assertFalse(((List<?>) activitys.get(null)).contains(screen));
    }

    private static Dialog latest() {
        // Posted work runs first, so a dialog shown through a fragment transaction exists before
        // it is fetched.
        idleFor(0);
        return ShadowDialog.getLatestDialog();
    }

    private static void idleFor(long ms) {
        // Moves the main looper's clock forward by ms and runs everything then due; 0 runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Dialog dialog, int id) {
        return TestSupport.text(dialog.getWindow().getDecorView(), id);
    }
}
