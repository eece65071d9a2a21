/*
 * Builds a paged query for economic events between start and end. It filters by importance, type,
 * region codes and a changes-since value, and also carries a token and a language. It extends
 * RequestTCServer as well as implementing IRequestApi, and its path is just v3.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.app.AppApplication;
import com.obvitec.cpt.http.model.RequestTCServer;
import com.obvitec.cpt.util.AppLanguage;

public final class TCEconomiceventsApi extends RequestTCServer implements IRequestApi {

    private String changessince;
    private String end;
    private int page;
    /**
     * Defaults are page 0, size 50, all three importance levels as one comma-separated string, and
     * type non-holiday. A bare instance therefore already carries these filters.
     */
    private int size = 50;
    private String importance = "low,medium,high";
    private String type = "non-holiday";
    private String lang;
    private String regioncodes;
    private String start;
    private String token;

    public TCEconomiceventsApi() {
        // The language comes from AppLanguage.tcLang for the application instance when the object
        // is built. A null result leaves lang null, and setLang can replace it later, even with
        // null.
        String lang = AppLanguage.tcLang(AppApplication.getsInstance());
        if (lang != null) {
            this.lang = lang;
        }
    }

    public TCEconomiceventsApi setChangessince(String changessince) {
        this.changessince = changessince;
        return this;
    }

    public TCEconomiceventsApi setEnd(String end) {
        this.end = end;
        return this;
    }

    public TCEconomiceventsApi setImportance(String importance) {
        this.importance = importance;
        return this;
    }

    public TCEconomiceventsApi setLang(String lang) {
        this.lang = lang;
        return this;
    }

    public TCEconomiceventsApi setPage(int page) {
        this.page = page;
        return this;
    }

    public TCEconomiceventsApi setRegioncodes(String regioncodes) {
        this.regioncodes = regioncodes;
        return this;
    }

    public TCEconomiceventsApi setSize(int size) {
        this.size = size;
        return this;
    }

    public TCEconomiceventsApi setStart(String start) {
        this.start = start;
        return this;
    }

    public TCEconomiceventsApi setToken(String token) {
        this.token = token;
        return this;
    }

    public TCEconomiceventsApi setType(String type) {
        this.type = type;
        return this;
    }

    @Override
    public String getApi() {
        return "v3";
    }
}
