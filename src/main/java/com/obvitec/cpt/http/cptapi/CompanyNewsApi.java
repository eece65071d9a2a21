/*
 * Requests a page of market news. Paging, status and type are sent as parameters, and each setter
 * returns this so the calls can be chained.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class CompanyNewsApi implements IRequestApi {
   /**
    * Without any setter call, the request asks for page 1 with 20 items and status 1, and type
    * stays at the int default of 0.
    */
   private int current = 1 ;
   private int size = 20 ;
   private int status = 1 ;
   private int type;

    @Override
    public String getApi() {
        return "config/public/admin/config/market-news/list";
    }

    public CompanyNewsApi setCurrent(int current) {
        this.current = current;
        return this;
    }

    public CompanyNewsApi setSize(int size) {
        this.size = size;
        return this;
    }

    public CompanyNewsApi setStatus(int status) {
        this.status = status;
        return this;
    }

    public CompanyNewsApi setType(int type) {
        this.type = type;
        return this;
    }
}
