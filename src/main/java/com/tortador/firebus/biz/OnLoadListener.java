package com.tortador.firebus.biz;

import java.util.List;

/**
 * onFailed is for request failures. onFileError carries a message ready to display.
 */
public interface OnLoadListener<T> {

    void onSuccess(List<T> t);

    void onFailed();

    void onFileError(String msg);

}
