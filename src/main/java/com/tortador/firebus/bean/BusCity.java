/*
 * Gson model of a station-search answer: error_code, then result.list, where each entry carries a
 * station's name, tel and adds strings. Field names must stay equal to the JSON keys.
 */
package com.tortador.firebus.bean;

import java.util.List;

/**
 * 汽车站查询结果，由 Gson 按字段名填充
 */
public class BusCity {
    private int error_code;
    private ResultBusCity result;

    public int getError_code() {
        return error_code;
    }

    public ResultBusCity getResult() {
        return result;
    }

    public static class ResultBusCity {
        /**
         * Gson leaves this null when the answer has no result, as in an answer that holds only an
         * error code.
         */
        private List<ListBusCity> list;

        public List<ListBusCity> getList() {
            return list;
        }

        public static class ListBusCity {
            private String name;
            private String tel;
            private String adds;

            public String getName() {
                return name;
            }

            public String getTel() {
                return tel;
            }

            public String getAdds() {
                return adds;
            }
        }
    }
}
