package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One option of a server enum list: key is the code (sent back as a number where the screen
 * parses it) and value the display text.
 */
public class EnumOptionBean implements Serializable {
    @SerializedName("key")
    private String key;
    @SerializedName("value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
