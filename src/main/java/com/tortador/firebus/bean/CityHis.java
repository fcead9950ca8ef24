/*
 * ORMLite row of tb_cityhis for one searched city name; the database fills id on insert, so new
 * rows leave it at 0.
 */
package com.tortador.firebus.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 城市搜索历史
 */
@DatabaseTable(tableName = "tb_cityhis")
public class CityHis {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String cityName;
    @DatabaseField
    private String date;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
