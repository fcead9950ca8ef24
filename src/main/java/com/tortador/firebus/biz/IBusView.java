/*
 * Screen callbacks that BusPresenter drives for loading state, messages, result lists, history and
 * the located city.
 */
package com.tortador.firebus.biz;

import java.util.List;

public interface IBusView<T> {

    void showLoading(String msg);

    void hideLoading();

    void showMessage(String msg);

    void setBusList(List<T> listBusCity);

    void setHisList(List<T> cityHises);

    void setNullHis();

    void onSuccess(String city);

}
