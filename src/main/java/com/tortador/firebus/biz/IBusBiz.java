/*
 * Asynchronous bus lookups whose results are reported through an OnLoadListener.
 */
package com.tortador.firebus.biz;

public interface IBusBiz {

    void loadBusCity(String cityName,OnLoadListener onLoadListener);

    void loadBusTime(String startName, String endName, OnLoadListener onLoadListener);

}
