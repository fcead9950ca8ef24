/*
 * Connects a bus screen to the lookups in IBusBiz, the local search-history stores and the
 * location service. Each load shows a loading message and runs the asynchronous lookup. On success
 * it records the query in history before showing the list; on any failure it hides loading and
 * shows a message. History reads, adds and clears go straight to a CityDao or TimeDao built from
 * the application context on each call. startLoc registers mListener for a single fix, which
 * passes the city name to the view, stores it in shared preferences, then stops the service and
 * unregisters itself.
 */
package com.tortador.firebus.biz;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.tortador.firebus.MyApplication;
import com.tortador.firebus.bean.CityHis;
import com.tortador.firebus.bean.TimeHis;
import com.tortador.firebus.db.CityDao;
import com.tortador.firebus.db.TimeDao;
import com.tortador.firebus.utils.BaseConfig;
import com.tortador.firebus.utils.LocationService;
import com.tortador.library.firelibrary.BaseUtils;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BusPresenter {

    /**
     * Supplies the application context for the DAOs and the preferences write. startLoc casts that
     * application context to MyApplication.
     */
    private Context mContext;
    private IBusView iBusView;
    /**
     * Stays null until startLoc runs. The location listener uses it to stop and unregister.
     */
    private LocationService locationService;
    private IBusBiz iBusBiz;

    public BusPresenter(IBusView iBusView, Context context) {
        this.iBusView = iBusView;
        mContext = context;
        iBusBiz = new BusBiz();
    }

    /**
     * 获取历史城市记录
     */
    public void getCityHis() {
        try {
            List<CityHis> cityHises = new CityDao(mContext.getApplicationContext()).query();
            // An empty result and a failed query both leave the view in its no-history state.
            if (cityHises.size() > 0) {
                iBusView.setHisList(cityHises);
            } else {
                iBusView.setNullHis();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            iBusView.setNullHis();
        }
    }

    /**
     * 添加历史城市记录
     */
    public void addCityHis(String name) throws SQLException {
        CityDao cityDao = new CityDao(mContext.getApplicationContext());
        // Nothing is added when checkName returns true. Otherwise a new record stamped with the
        // current local time is stored.
        if (!cityDao.checkName(name)) {
            CityHis cityHis = new CityHis();
            // The timestamp is stored as a formatted string: year, month and day with Chinese unit
            // characters, then the 24-hour time.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.CHINESE);

            cityHis.setCityName(name);
            cityHis.setDate(formatter.format(new Date()));

            cityDao.add(cityHis);
        }
    }

    /**
     * 清除城市搜索历史
     */
    public void clearCityHis() {
        try {
            new CityDao(mContext.getApplicationContext()).deleteAll();
            iBusView.setNullHis();
        } catch (SQLException e) {
            e.printStackTrace();
            iBusView.showMessage("清除失败");
        }
    }

    /**
     * 获取历史时刻搜索记录
     */
    public void getTimeHis() {
        try {
            List<TimeHis> timeHises = new TimeDao(mContext.getApplicationContext()).query();
            if (timeHises.size() != 0) {
                iBusView.setHisList(timeHises);
            }else{
                iBusView.setNullHis();
            }
        } catch (SQLException e) {
            e.printStackTrace();
            iBusView.setNullHis();
        }
    }
    /**
     *  添加历史时刻搜索记录
     */
    public void addTimeHis(String oneName,String twoName) throws SQLException {
        TimeDao timeDao = new TimeDao(mContext.getApplicationContext());
        // Uses the same rule as addCityHis, but checks the start and end pair together.
        if (!timeDao.checkName(oneName,twoName)) {
            TimeHis timeHis = new TimeHis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss", Locale.CHINESE);

            timeHis.setStartName(oneName);
            timeHis.setEndName(twoName);
            timeHis.setDate(formatter.format(new Date()));

            timeDao.add(timeHis);
        }
    }
    /**
     * 清除时刻搜索历史
     */
    public void clearTimeHis() {
        try {
            new TimeDao(mContext.getApplicationContext()).deleteAll();
            iBusView.setNullHis();
        } catch (SQLException e) {
            e.printStackTrace();
            iBusView.showMessage("清除失败");
        }
    }

    /**
     * 获取城市汽车站信息
     */
    public void loadBusCity(final String name) {
        iBusView.showLoading("正在搜索...");
        iBusBiz.loadBusCity(name, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                try {
                    // History is written only after a successful lookup. A database error is only
                    // logged, so the results are still shown.
                    addCityHis(name);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                iBusView.hideLoading();
                iBusView.setBusList(t);
            }

            @Override
            public void onFailed() {
                iBusView.hideLoading();
                iBusView.showMessage("查询失败");
            }

            @Override
            public void onServiceError(String msg) {
                iBusView.hideLoading();
                iBusView.showMessage(msg);
            }
        });
    }

    /**
     * 获取班次时刻信息
     */
    public void loadBusTime(final String startName, final String endName) {
        iBusView.showLoading("正在搜索...");
        iBusBiz.loadBusTime(startName, endName, new OnLoadListener() {
            @Override
            public void onSuccess(List t) {
                try {
                    addTimeHis(startName,endName);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                iBusView.hideLoading();
                iBusView.setBusList(t);
            }

            @Override
            public void onFailed() {
                iBusView.hideLoading();
                iBusView.showMessage("查询失败");
            }

            @Override
            public void onServiceError(String msg) {
                iBusView.hideLoading();
                iBusView.showMessage(msg);
            }
        });
    }


    /**
     * Each call registers mListener again. The listener unregisters itself after its first result,
     * so each call yields one location callback.
     */
    public void startLoc() {

        iBusView.showMessage("定位中...");

        //获取locationservice实例
        locationService = ((MyApplication) mContext.getApplicationContext()).locationService;
        //注册监听
        locationService.registerListener(mListener);
        // Options are reset to getDefaultLocationClientOption before every start.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        //开始定位
        locationService.start();
    }

    /**
     * 定位SDK监听函数
     */
    public BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {


            // Only the server-error location type counts as a failure here. Any other type with a
            // non-null city is accepted.
            if (location != null && location.getLocType() != BDLocation.TypeServerError
                    && location.getCity() != null) {
                String city = location.getCity();
                // Keeps the text before the first 市, so a reported XY市 becomes XY. Names without
                // that character pass through unchanged.
                if (city.contains("市")) {
                    city = city.split("市")[0];
                    iBusView.onSuccess(city);
                    addSpCity(city);
                } else {
                    iBusView.onSuccess(city);
                    addSpCity(city);
                }
            } else {
                iBusView.showMessage("定位失败");
            }
            // Runs after both success and failure, so the service is stopped after every callback.
            locationService.stop();
            locationService.unregisterListener(mListener); //注销掉监听
        }
    };

    /**
     * Saves the last located city in shared preferences under the BaseConfig.CITY key, via
     * BaseUtils.
     */
    private void addSpCity(String city) {
        BaseUtils.setSharedpreferences(mContext, BaseConfig.CITY, city);
    }

}
