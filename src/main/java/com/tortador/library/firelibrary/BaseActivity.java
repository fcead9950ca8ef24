/*
 * Base for screens that registers each screen with the application's activity list on create and
 * removes it on destroy, fetches the input method service, and offers keyboard helpers and two
 * DialogFragment popups. Only the latest text dialog and the latest progress dialog are held, so a
 * second show replaces the reference and close reaches only the newest one. finish closes both
 * dialogs before the screen ends, and subclasses decide back-key handling through onKeyBack.
 */
package com.tortador.library.firelibrary;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.tortador.library.firelibrary.view.MyProgressDialog;
import com.tortador.library.firelibrary.view.MyTextDialog;

public abstract class BaseActivity extends AppCompatActivity {
    private MyProgressDialog progressDialog;
    private MyTextDialog textDialog;
    private InputMethodManager mInputMethodManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //增加Activity到List列表
        BaseApplication.getInstance().addActivity(this);
        // Fetched once here; hideKeyBoard, toggleKeyBoard and onTouchEvent all rely on it being
        // set, so they must not run before onCreate.
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    /* 隐藏键盘 */
    public void hideKeyBoard(View view) {
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /* 显示/隐藏键盘 */
    public void toggleKeyBoard() {
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /* 点击触摸屏区域，隐藏键盘 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When any view holds focus, a touch hides the keyboard and the result of that hide call
        // is returned instead of the default touch handling.
        return getCurrentFocus() != null ?
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0) :
                super.onTouchEvent(event);
    }

    /**
     * 按下返回键时的操作 return为false时，onKeyDown按默认处理，否则自己处理
     *
     */
    protected abstract boolean onKeyBack();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // A true from onKeyBack consumes the key; otherwise the screen is finished and the
                // default back handling still runs.
                if (onKeyBack()) {
                    return true;
                } else {
                    this.finish();
                    return super.onKeyDown(keyCode, event);
                }
            case KeyEvent.KEYCODE_MENU:
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * 弹出不能消失文字提示框
     */
    public void showTextDialog(String msg) {
        textDialog = new MyTextDialog();
        textDialog.setCancelable(false);
        textDialog.setParams(msg);
        textDialog.show(getSupportFragmentManager(), "textDialog");
    }
    /**
     * 弹出可以消失文字提示框
     *
     * @param msg              文字
     * @param isCanCancel true或false
     */
    public void showTextDialog(String msg, boolean isCanCancel) {
        textDialog = new MyTextDialog();
        textDialog.setParams(msg);
        textDialog.setCancelable(isCanCancel);
        textDialog.show(getSupportFragmentManager(), "textDialog");
    }
    /**
     * 关闭文字提示框
     */
    public void closeTextDialog() {
        if (textDialog != null) {
            // dismissAllowingStateLoss lets the dialog close even after the activity has saved its
            // state, where a plain dismiss would throw.
            textDialog.dismissAllowingStateLoss();
        }
    }
    /**
     * 显示不能取消进度
     */
    public void showProgressDialog(String msg) {
        progressDialog = new MyProgressDialog();
        progressDialog.setParams(msg);
        progressDialog.setCancelable(false);
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
    }
    /**
     * 显示可以取消进度
     *
     * @param msg              文字
     * @param isCanCancel true或false
     */
    public void showProgressDialog(String msg, boolean isCanCancel) {
        progressDialog = new MyProgressDialog();
        progressDialog.setParams(msg);
        progressDialog.setCancelable(isCanCancel);
        progressDialog.show(getSupportFragmentManager(), "progressDialog");
    }
    /**
     * 关闭进度
     */
    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissAllowingStateLoss();
        }
    }
    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the application list no longer holds a destroyed
        // screen.
        BaseApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Both dialogs are closed before super.finish so neither is left showing over a screen
        // that is going away.
        closeProgressDialog();
        closeTextDialog();
        super.finish();
    }
}
