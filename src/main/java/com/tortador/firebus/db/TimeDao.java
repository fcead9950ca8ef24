/*
 * Keeps TimeHis history rows, each holding a start and an end name, through an ORMLite Dao from
 * the shared DatabaseHelper; add only prints SQL errors, and the other methods throw them.
 */
package com.tortador.firebus.db;

import android.content.Context;

import com.tortador.firebus.bean.TimeHis;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class TimeDao {
    private Dao<TimeHis,Integer> timeDaoOpe ;
    public TimeDao(Context context){
        try {
            DatabaseHelper helper = DatabaseHelper.getHelper(context);
            timeDaoOpe = helper.getDao(TimeHis.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //增
    public void add(TimeHis timeHis){
        try {
            timeDaoOpe.create(timeHis);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //查
    public List<TimeHis> query() throws SQLException {
        return timeDaoOpe.queryForAll();
    }

    public void deleteAll() throws SQLException {
        timeDaoOpe.delete(query());
    }

    /**
     * Scans all rows loaded by query and returns true at the first whose start and end names both
     * equal the arguments; a search from A to B does not match a stored row from B to A.
     */
    public boolean checkName(String oneName,String twoName) throws SQLException {
        for (TimeHis tim:query()) {
            if (oneName.equals(tim.getStartName()) && twoName.equals(tim.getEndName())){
                return true;
            }
        }
        return false;
    }
}
