/*
 * Fragment base offering the same text and progress dialog helpers as BaseActivity, shown through
 * the fragment's own FragmentManager. Each show replaces the held reference, so close reaches only
 * the newest dialog of each kind, and onDestroy closes both so neither outlives the fragment.
 */
package com.tortador.library.firelibrary;

import android.support.v4.app.Fragment;

import com.tortador.library.firelibrary.view.MyProgressDialog;
import com.tortador.library.firelibrary.view.MyTextDialog;

public abstract class BaseFragment extends Fragment {
    private MyProgressDialog progressDialog;
    private MyTextDialog textDialog;

    /**
     * 弹出文字提示框
     */
    public void showTextDialog(String msg) {
        textDialog = new MyTextDialog();
        textDialog.setCancelable(false);
        textDialog.setParams(msg);
        // getFragmentManager gives the manager this fragment is attached to, so these calls need
        // the fragment to be attached.
        textDialog.show(getFragmentManager(), "textDialog");
    }
    /**
     * 弹出可以消失文字提示框
     *
     * @param msg              文字
     * @param isCanCancel 真或假
     */
    public void showTextDialog(String msg, boolean isCanCancel) {
        textDialog = new MyTextDialog();
        textDialog.setParams(msg);
        textDialog.setCancelable(isCanCancel);
        textDialog.show(getFragmentManager(), "textDialog");
    }
    /**
     * 关闭文字提示框
     */
    public void closeTextDialog() {
        if (textDialog != null) {
            // Dismissing with state loss allowed avoids an exception when the host has already
            // saved its state.
            textDialog.dismissAllowingStateLoss();
        }
    }
    public void showProgressDialog(String msg) {
        progressDialog = new MyProgressDialog();
        progressDialog.setParams(msg);
        progressDialog.setCancelable(false);
        // setCancelable(false) blocks back-key and outside-touch dismissal, leaving
        // closeProgressDialog as the way to end it.
        progressDialog.show(getFragmentManager(), "progressDialog");
    }
    public void showProgressDialog(String msg, boolean isCanCancel) {
        progressDialog = new MyProgressDialog();
        progressDialog.setParams(msg);
        progressDialog.setCancelable(isCanCancel);
        progressDialog.show(getFragmentManager(), "progressDialog");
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
    public void onDestroy() {
        closeProgressDialog();
        closeTextDialog();
        super.onDestroy();
    }

}
