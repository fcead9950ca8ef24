/*
 * ORMLite row of tb_timehis holding one searched start and end pair; the database generates id on
 * insert.
 */
package com.tortador.firebus.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 起点终点搜索历史
 */
@DatabaseTable(tableName = "tb_timehis")
public class TimeHis {
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Order matters: RulesTest expects 杭州 to 上海 and 上海 to 杭州 to be stored as separate rows.
     */
    @DatabaseField
    private String startName;
    @DatabaseField
    private String endName;
    @DatabaseField
    private String date;

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
