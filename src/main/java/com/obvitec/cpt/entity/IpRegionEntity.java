/*
 * Holds the result of an IP lookup deserialized by Gson: the address, its country and continent
 * codes, network owner details, coordinates and timezone. Each field is bound to a snake_case or
 * single-word JSON key through @SerializedName, so renaming a field leaves the mapping intact, but
 * changing an annotation value changes which key is read.
 */
package com.obvitec.cpt.entity;

import com.google.gson.annotations.SerializedName;

public class IpRegionEntity {
    @SerializedName("asn")
    private String asn;
    /**
     * asn_organization, continent_code and country_code are the only keys that differ from their
     * field names; every other key matches its field exactly.
     */
    @SerializedName("asn_organization")
    private String asnOrganization;
    @SerializedName("continent_code")
    private String continentCode;
    @SerializedName("country")
    private String country;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("ip")
    private String ip;
    @SerializedName("isp")
    private String isp;
    /**
     * latitude, longitude and offset are Strings, not numbers; Gson's String adapter also accepts
     * a JSON number and keeps its text, so callers must parse these values themselves and handle
     * null or non-numeric text.
     */
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("longitude")
    private String longitude;
    @SerializedName("offset")
    private String offset;
    @SerializedName("organization")
    private String organization;
    @SerializedName("timezone")
    private String timezone;

    public String getAsn() {
        return this.asn;
    }

    public String getAsnOrganization() {
        return this.asnOrganization;
    }

    public String getContinentCode() {
        return this.continentCode;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getIp() {
        return this.ip;
    }

    public String getIsp() {
        return this.isp;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getOffset() {
        return this.offset;
    }

    public String getOrganization() {
        return this.organization;
    }

    public String getTimezone() {
        return this.timezone;
    }

    /**
     * Setters only replace the reference; no format or range check is applied.
     */
    public void setAsn(String asn) {
        this.asn = asn;
    }

    public void setAsnOrganization(String asnOrganization) {
        this.asnOrganization = asnOrganization;
    }

    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
