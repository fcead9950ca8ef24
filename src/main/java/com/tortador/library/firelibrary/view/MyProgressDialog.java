/*
 * Progress popup as a DialogFragment: setParams stores an optional message before show, and
 * onCreateDialog puts a custom layout in an AlertDialog with an animated image and, when the
 * message is present, a text line.
 */
package com.tortador.library.firelibrary.view;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortador.library.firelibrary.BaseUtils;
import com.tortador.library.firelibrary.R;

public class MyProgressDialog extends DialogFragment {
    private String msg;

    public void setParams(String msg) {
        this.msg = msg;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog mDialog = new AlertDialog.Builder(getActivity()).create();
        mDialog.show();
        // Set after show, since showing the AlertDialog installs its own content that would
        // otherwise replace this layout.
        mDialog.getWindow().setContentView(R.layout.dialog_progress);
        ImageView img_progress = mDialog.getWindow().findViewById(R.id.img_dialog_progress);
        TextView tv_progress = mDialog.getWindow().findViewById(R.id.tv_dialog_progress);
        if (!BaseUtils.isNull(msg)) {
            tv_progress.setVisibility(View.VISIBLE);
            tv_progress.setText(msg);
        }
        img_progress.setImageResource(R.drawable.progresslist);
        ((AnimationDrawable) img_progress.getDrawable()).start();
        return mDialog;
    }
}
