/*
 * Keeps CityHis history rows in the local database through an ORMLite Dao taken from the shared
 * DatabaseHelper. add only prints SQL errors, while query, deleteAll and checkName throw them to
 * the caller.
 */
package com.tortador.firebus.db;

import android.content.Context;

import com.tortador.firebus.bean.CityHis;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class CityDao {
    private Dao<CityHis,Integer> cityDaoOpe ;

    public CityDao(Context context){
        try {
            DatabaseHelper helper = DatabaseHelper.getHelper(context);
            cityDaoOpe = helper.getDao(CityHis.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //增
    public void add(CityHis cityHis){
        try {
            cityDaoOpe.create(cityHis);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //查
    public List<CityHis> query() throws SQLException {
        return cityDaoOpe.queryForAll();
    }

    public void deleteAll() throws SQLException {
        cityDaoOpe.delete(query());
    }

    public boolean checkName(String name) throws SQLException {
        // Exact match on the cityName column; any count above zero, duplicates included, gives
        // true.
        return cityDaoOpe.queryForEq("cityName",name).size() > 0;
    }
}
