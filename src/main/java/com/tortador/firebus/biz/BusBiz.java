/*
 * Queries a remote bus service over HTTP POST, either for the stations matching a place or for the
 * trips between two stations, and turns each JSON reply into one OnLoadListener call. Both lookups
 * send the shared app key from BaseConfig along with their query fields. They parse the body with
 * Gson through CityCallback or TimeCallback, then map the reply's error code to a result list, a
 * display message or a plain failure. The load methods return at once, and the outcome arrives
 * later through the listener.
 */
package com.tortador.firebus.biz;

import com.tortador.firebus.bean.BusCity;
import com.tortador.firebus.bean.BusTime;
import com.tortador.firebus.utils.BaseConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BusBiz implements IBusBiz {

    /**
     * The place name is sent as the "station" form field. Nothing is returned here; the caller
     * learns the outcome only through onLoadListener.
     */
    @Override
    public void loadBusCity(String cityName, final OnLoadListener onLoadListener) {
        OkHttpUtils.post()
                .url(BaseConfig.BUSCITYURL)
                .addParams("key", BaseConfig.APPKEY)
                .addParams("station", cityName)
                .build()
                .execute(new CityCallback() {
                    // Failures at the request level reach onFailed. Errors the service reports go
                    // through onServiceError below instead.
                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed();
                    }

                    @Override
                    public void onResponse(BusCity city) {
                        // Code 0 means success. Each listed non-zero code maps to a fixed user
                        // message passed to onServiceError; any other code reaches onFailed.
                        switch (city.getError_code()) {
                            case 0:
                                // Only a null list counts as no data. An empty list still goes to
                                // onSuccess, so the view gets an empty list rather than a message.
                                List<BusCity.ResultBusCity.ListBusCity> citys =
                                        city.getResult().getList();
                                if (citys != null) {
                                    onLoadListener.onSuccess(citys);
                                } else {
                                    onLoadListener.onServiceError("无数据");
                                }
                                break;
                            // The same codes and messages appear again in loadBusTime, so a new
                            // code has to be added to both switches.
                            case 208201:
                                onLoadListener.onServiceError("汽车站次不能为空");
                                break;
                            case 208202:
                                onLoadListener.onServiceError("查询不到该汽车站相关信息");
                                break;
                            case 208203:
                                onLoadListener.onServiceError("网络错误，请重试");
                                break;
                            case 208204:
                                onLoadListener.onServiceError("汽车始发终点站不能为空");
                                break;
                            case 208205:
                                onLoadListener.onServiceError("查询不到该汽车行程相关信息");
                                break;
                            default:
                                onLoadListener.onFailed();
                                break;
                        }
                    }
                });
    }

    /**
     * Follows the same flow as loadBusCity, but sends the two station names as "from" and "to" and
     * parses a BusTime reply. It uses the same error-code mapping.
     */
    @Override
    public void loadBusTime(String startName, String endName, final OnLoadListener onLoadListener) {
        OkHttpUtils.post()
                .url(BaseConfig.BUSTIMEURL)
                .addParams("key", BaseConfig.APPKEY)
                .addParams("from", startName)
                .addParams("to", endName)
                .build()
                .execute(new TimeCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        onLoadListener.onFailed();
                    }

                    @Override
                    public void onResponse(BusTime time) {
                        switch (time.getError_code()) {
                            case 0:
                                List<BusTime.ResultBusTime.ListBusTime> times =
                                        time.getResult().getList();
                                // As above, a null list leads to the no-data message, while an
                                // empty list is passed to onSuccess.
                                if (times != null) {
                                    onLoadListener.onSuccess(times);
                                } else {
                                    onLoadListener.onServiceError("无数据");
                                }
                                break;
                            case 208201:
                                onLoadListener.onServiceError("汽车站次不能为空");
                                break;
                            case 208202:
                                onLoadListener.onServiceError("查询不到该汽车站相关信息");
                                break;
                            case 208203:
                                onLoadListener.onServiceError("网络错误，请重试");
                                break;
                            case 208204:
                                onLoadListener.onServiceError("汽车始发终点站不能为空");
                                break;
                            case 208205:
                                onLoadListener.onServiceError("查询不到该汽车行程相关信息");
                                break;
                            default:
                                onLoadListener.onFailed();
                                break;
                        }
                    }
                });
    }

    /**
     * Ties the generic OkHttpUtils callback to BusCity. Parsing happens here before onResponse
     * receives the object, so the anonymous subclasses only supply onError and onResponse.
     */
    public abstract class CityCallback extends Callback<BusCity> {

        @Override
        public BusCity parseNetworkResponse(Response response) throws IOException {
            // string() reads the whole body into memory and consumes it, so the body cannot be
            // read a second time after this line.
            String string = response.body().string();
            return new Gson().fromJson(string, BusCity.class);
        }
    }

    /**
     * Works like CityCallback, but parses the reply into BusTime for the trip lookup.
     */
    public abstract class TimeCallback extends Callback<BusTime> {

        @Override
        public BusTime parseNetworkResponse(Response response) throws IOException {
            String string = response.body().string();
            return new Gson().fromJson(string, BusTime.class);
        }
    }

}
