package com.tortador.firebus.biz;

import java.util.List;

/**
 * onFailed is for request failures. onServiceError carries a message ready to display.
 */
public interface OnLoadListener<T> {

    void onSuccess(List<T> t);

    void onFailed();

    void onServiceError(String msg);

}
