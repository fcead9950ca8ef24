/*
 * Gson model of a route-search answer: error_code plus result.list of departures, each with start
 * and arrive station names, a date and a price, all kept as strings. Field names must equal the
 * JSON keys.
 */
package com.tortador.firebus.bean;

import java.util.List;

/**
 * 班次查询结果，由 Gson 按字段名填充
 */
public class BusTime {
    private int error_code;
    private ResultBusTime result;

    public int getError_code() {
        return error_code;
    }

    public ResultBusTime getResult() {
        return result;
    }

    public static class ResultBusTime {
        /**
         * Gson leaves this null when the JSON carries no result, as in an answer that holds only
         * error_code.
         */
        private List<ListBusTime> list;

        public List<ListBusTime> getList() {
            return list;
        }

        public static class ListBusTime {
            private String start;
            private String arrive;
            private String date;
            private String price;

            public String getStart() {
                return start;
            }

            public String getArrive() {
                return arrive;
            }

            public String getDate() {
                return date;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
