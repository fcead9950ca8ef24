/*
 * Short notice popup: setParams stores the text, onCreateDialog shows it in a custom layout inside
 * an AlertDialog, and a runnable posted on the text view cancels the dialog 1500 milliseconds
 * later.
 */
package com.tortador.library.firelibrary.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.tortador.library.firelibrary.R;

public class MyTextDialog extends DialogFragment {
    private String msg;

    public void setParams(String msg) {
        this.msg = msg;
    }
    private AlertDialog mDialog;
    private boolean cancelable;

    private Runnable cancel = new Runnable() {
        @Override
        public void run() {
            mDialog.cancel();
        }
    };
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.show();
        mDialog.getWindow().setContentView(R.layout.dialog_text);

        TextView tv_text = mDialog.getWindow().findViewById(R.id.tv_dialog_text);
        tv_text.setText(this.msg);
        // Because cancel is called directly on the dialog, it closes after the delay even when
        // setCancelable(false) was used.
        tv_text.postDelayed(cancel,1500);

        return mDialog;
    }

}
