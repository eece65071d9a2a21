package com.obvitec.cpt.greendao;

import com.obvitec.cpt.entity.CurrencyEntity;

/**
 * One exchange rate kept in the local database, unique by base + quote. updateTime is when it was
 * last saved (epoch ms); GreenDBUtils refetches a rate older than ten minutes.
 */
public class ExchangeRateEntity {
    private Long id;
    private String base;
    private String quote;
    private String originalRate;
    private long updateTime;

    public ExchangeRateEntity(Long id, String base, String quote, String originalRate, long updateTime) {
        this.id = id;
        this.base = base;
        this.quote = quote;
        this.originalRate = originalRate;
        this.updateTime = updateTime;
    }

    public ExchangeRateEntity() {
    }

    /**
     * Copies the pair and its rate from a server reply; id and updateTime are set on save.
     */
    public ExchangeRateEntity(CurrencyEntity currency) {
        this.base = currency.getBase();
        this.quote = currency.getQuote();
        this.originalRate = currency.getOriginalRate();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getOriginalRate() {
        return originalRate;
    }

    public void setOriginalRate(String originalRate) {
        this.originalRate = originalRate;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
