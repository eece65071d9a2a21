package com.obvitec.cpt.greendao;

/**
 * One column of the quotes list. name is a string resource name, code the column key ("high",
 * "spread", ...); isInclude says whether the column is shown and sort gives its position.
 */
public class QuotesColumnEntity {
    private Long id;
    private String name;
    private String code;
    private boolean isInclude;
    private int sort;

    public QuotesColumnEntity(Long id, String name, String code, boolean isInclude, int sort) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.isInclude = isInclude;
        this.sort = sort;
    }

    public QuotesColumnEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isInclude() {
        return isInclude;
    }

    public void setIsInclude(boolean isInclude) {
        this.isInclude = isInclude;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
