/*
 * Builds an economic-calendar list query in which every field has a starting value. A bare
 * instance asks for page 1 with 1000 rows, empty start and end strings, and empty importance and
 * region lists. Chained setters override any of these.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;

public class CalendarListApi implements IRequestApi {

    private int current = 1; // 当前页数
    private String end = ""; // 结束时间
    /**
     * The importance strings are sent exactly as the caller supplies them.
     */
    private ArrayList<String> importance = new ArrayList<>();
    private ArrayList<String> regioncodes = new ArrayList<>(); // 国家代码
    private int size = 1000; // 每页条数
    private String start = ""; // 开始时间

    @Override
    public String getApi() {
        return "infohub/public/trading-central/economic-calendar/list";
    }

    public CalendarListApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public CalendarListApi setEnd(String end) {
        this.end = end;
        return this;
    }

    /**
     * Both list setters store the caller's list reference, not a copy, so later changes by the
     * caller show up here. Passing null replaces the empty default list with null.
     */
    public CalendarListApi setImportance(ArrayList<String> importance) {
        this.importance = importance;
        return this;
    }

    public CalendarListApi setRegioncodes(ArrayList<String> regioncodes) {
        this.regioncodes = regioncodes;
        return this;
    }

    public CalendarListApi setSize(int size) {
        this.size = size;
        return this;
    }

    public CalendarListApi setStart(String start) {
        this.start = start;
        return this;
    }
}
