/*
 * Holds two flags read from the JSON keys haveMain and haveSub; if either key is missing, its flag
 * stays false.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MamHaveAccountBean implements Serializable {
    @SerializedName("haveMain")
    private boolean haveMain;  // 是否有主账号
    @SerializedName("haveSub")
    private boolean haveSub;   // 是否有子账号

    public boolean isHaveMain() {
        return haveMain;
    }

    public boolean isHaveSub() {
        return haveSub;
    }
}
