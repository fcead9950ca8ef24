/*
 * Confirmation popup as a DialogFragment: callers set texts through setParams and a callback
 * through setOnSureListener before showing it, and onCreateDialog lays them onto a custom layout
 * inside an AlertDialog. The left button runs the callback and then closes the dialog; the right
 * button only closes it.
 */
package com.tortador.library.firelibrary.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortador.library.firelibrary.BaseUtils;
import com.tortador.library.firelibrary.R;

public class MyButtonDialog extends DialogFragment {
    private String title,msg,sure_name,cancel_name;
    //回调监听
    private OnSureListener mListener;
    public void setOnSureListener(OnSureListener listener){
        this.mListener = listener;
    }

    public void setParams(String title,String msg,String sure_name,String cancel_name){
        this.title = title;
        this.msg = msg;
        this.sure_name = sure_name;
        this.cancel_name = cancel_name;
    }

    /**
     * The shorter overloads pass null for the texts they leave out, and onCreateDialog treats
     * those as absent.
     */
    public void setParams(String msg,String sure_name,String cancel_name){
        setParams(null,msg,sure_name,cancel_name);
    }
    public void setParams(String title,String msg){
        setParams(title,msg,null,null);
    }

    public void setParams(String msg){
        setParams(null,msg,null,null);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Kept across a rotation, so the texts and the listener stay with the recreated dialog.
        setRetainInstance(true);
        final AlertDialog mDialog = new AlertDialog.Builder(getActivity()).create();
        // show runs first because showing an AlertDialog installs its own content; setting the
        // custom layout afterwards keeps it from being replaced.
        mDialog.show();
        mDialog.getWindow().setContentView(R.layout.dialog_button);
        TextView tv_title = mDialog.getWindow().findViewById(R.id.tv_dialog_title);
        TextView tv_text = mDialog.getWindow().findViewById(R.id.tv_dialog_text);
        ImageView img_heng = mDialog.getWindow().findViewById(R.id.img_dialog_heng);
        Button btn_left = mDialog.getWindow().findViewById(R.id.btn_dialog_left);
        Button btn_right = mDialog.getWindow().findViewById(R.id.btn_dialog_right);
        tv_text.setText(msg);
        // The title and the image beside it are made visible only when BaseUtils.isNull reports a
        // title; otherwise they keep the layout's own visibility.
        if (!BaseUtils.isNull(title)){
            tv_title.setVisibility(View.VISIBLE);
            img_heng.setVisibility(View.VISIBLE);
            tv_title.setText(title);
        }
        // Button labels change only when both are given; with one or none, both keep the labels
        // from the layout.
        if (!BaseUtils.isNull(sure_name) && !BaseUtils.isNull(cancel_name)){
            btn_left.setText(sure_name);
            btn_right.setText(cancel_name);
        }
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so it sees the dialog still open.
                mListener.onSureClick();
                mDialog.dismiss();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        return mDialog;
    }

    @Override
    public void onDestroyView() {
        // The kept fragment outlives its old dialog, whose dismiss would otherwise close it too.
        if (getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    //回调
    public interface OnSureListener{
        void onSureClick();
    }
}
