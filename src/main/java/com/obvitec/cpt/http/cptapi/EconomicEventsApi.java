/*
 * Builds a filtered, paged query for the economic events list. Each filter is a field set by its
 * own chained setter and sent as a parameter. Every field starts null until its setter is called.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   :经济事件
 */
public final class EconomicEventsApi implements IRequestApi {
    private String regioncodes;
    private String importance;
    private String changessince;
    private String start;
    private String end;
    private String lang;
    /**
     * Page and size are boxed Integers, so they stay null until set. Their setters take a
     * primitive int, which is autoboxed, so a caller cannot reset them to null.
     */
    private Integer page;
    private Integer size;
    private String type;

    @Override
    public String getApi() {
        return "integrate/trading/central/economicevents/list";
    }

    public EconomicEventsApi setRegioncodes(String regioncodes){
        this.regioncodes = regioncodes ;
        return this;
    }

    public EconomicEventsApi setImportance(String importance){
        this.importance = importance ;
        return this;
    }

    public EconomicEventsApi setChangessince(String changessince){
        this.changessince = changessince ;
        return this;
    }

    public EconomicEventsApi setStart(String start){
        this.start = start ;
        return this;
    }

    public EconomicEventsApi setEnd(String end){
        this.end = end ;
        return this;
    }

    public EconomicEventsApi setLang(String lang){
        this.lang = lang ;
        return this;
    }

    public EconomicEventsApi setPage(int page){
        this.page = page ;
        return this;
    }

    public EconomicEventsApi setSize(int size){
        this.size = size ;
        return this;
    }

    public EconomicEventsApi setType(String type){
        this.type = type ;
        return this;
    }
}
