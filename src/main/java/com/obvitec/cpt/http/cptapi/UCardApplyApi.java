/*
 * Builds a card application request whose thirty-one fields hold personal, identity-document,
 * contact, card and payment details. Fields can be set one by one through chained setters, or
 * filled all at once with copyFrom from a UCardApplyFormEntity. copyFrom assigns every field, so
 * it overwrites anything set earlier. The correct order is copyFrom first and then individual
 * setters for any overrides. EasyHttp sends every field as a request parameter to the path from
 * getApi.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.UCardApplyFormEntity;

/**
 * 申请虚拟卡接口
 */
public final class UCardApplyApi implements IRequestApi {


    private String address;

    /**
     * Int fields cardType, cardId, payType and sex default to 0 and the boolean kycRequire to
     * false when never set, and those defaults are still sent.
     */
    private int cardType;

    private String currency;

    private String certificateType;

    private String nation;

    private String firstName;

    private String lastName;

    private int cardId;

    private String email;

    private String countryName;

    private String certificateExpiry;

    private String postcode;

    /**
     * Photo and document fields, like idPicture, handheldPhoto, signPhoto and facePicture, are
     * plain Strings. The class does no upload or encoding.
     */
    private String idPicture;

    private String payCurrency;

    private String country;

    private String certificateNo;

    private String cellZd;

    private String login;

    private String certificateIssue;

    private String birthday;

    private String handheldPhoto;

    private int payType;

    private String eeaFileProof;

    private boolean kycRequire;

    private String city;

    private int sex;

    private String signPhoto;

    private String cell;

    private String accountId;

    private String cardName;

    private String facePicture;


    /**
     * Copies every field from the form entity. A null bean throws NullPointerException at the
     * first getter call. Values come over exactly as the entity returns them, so a null name on
     * the entity replaces a name set earlier through setFirstName.
     */
    public UCardApplyApi copyFrom(UCardApplyFormEntity bean) {
        accountId = bean.getAccountId();
        address = bean.getAddress();
        birthday = bean.getBirthday();
        cardId = bean.getCardId();
        cardName = bean.getCardName();
        cardType = bean.getCardType();
        cell = bean.getCell();
        cellZd = bean.getCellZd();
        certificateIssue = bean.getCertificateIssue();
        certificateExpiry = bean.getCertificateExpiry();
        certificateNo = bean.getCertificateNo();
        certificateType = bean.getCertificateType();
        city = bean.getCity();
        country = bean.getCountry();
        countryName = bean.getCountryName();
        currency = bean.getCurrency();
        eeaFileProof = bean.getEeaFileProof();
        email = bean.getEmail();
        facePicture = bean.getFacePicture();
        firstName = bean.getFirstName();
        handheldPhoto = bean.getHandheldPhoto();
        idPicture = bean.getIdPicture();
        kycRequire = bean.getKycRequire();
        lastName = bean.getLastName();
        login = bean.getLogin();
        nation = bean.getNation();
        payCurrency = bean.getPayCurrency();
        payType = bean.getPayType();
        postcode = bean.getPostcode();
        sex = bean.getSex();
        signPhoto = bean.getSignPhoto();

        // Returns this so copyFrom can start a chain, for example new
        // UCardApplyApi().copyFrom(form).setCell(cell), where the later setCell overrides the
        // copied cell.
        return this;
    }

    public UCardApplyApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public UCardApplyApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public UCardApplyApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public UCardApplyApi setCardId(int cardId) {
        this.cardId = cardId;
        return this;
    }

    public UCardApplyApi setCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public UCardApplyApi setCardType(int cardType) {
        this.cardType = cardType;
        return this;
    }

    public UCardApplyApi setCell(String cell) {
        this.cell = cell;
        return this;
    }

    /**
     * Relative path handed to EasyHttp. The field values do not affect it.
     */
    @Override
    public String getApi() {
        return "finance/account/demo";
    }

    public UCardApplyApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public UCardApplyApi setCertificateExpiry(String certificateExpiry) {
        this.certificateExpiry = certificateExpiry;
        return this;
    }

    public UCardApplyApi setCertificateIssue(String certificateIssue) {
        this.certificateIssue = certificateIssue;
        return this;
    }

    public UCardApplyApi setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
        return this;
    }

    public UCardApplyApi setCertificateType(String certificateType) {
        this.certificateType = certificateType;
        return this;
    }

    public UCardApplyApi setCity(String city) {
        this.city = city;
        return this;
    }

    public UCardApplyApi setCountry(String country) {
        this.country = country;
        return this;
    }

    public UCardApplyApi setCountryName(String countryName) {
        this.countryName = countryName;
        return this;
    }

    public UCardApplyApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public UCardApplyApi setEeaFileProof(String eeaFileProof) {
        this.eeaFileProof = eeaFileProof;
        return this;
    }

    public UCardApplyApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public UCardApplyApi setFacePicture(String facePicture) {
        this.facePicture = facePicture;
        return this;
    }

    public UCardApplyApi setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UCardApplyApi setHandheldPhoto(String handheldPhoto) {
        this.handheldPhoto = handheldPhoto;
        return this;
    }

    public UCardApplyApi setIdPicture(String idPicture) {
        this.idPicture = idPicture;
        return this;
    }

    public UCardApplyApi setKycRequire(boolean kycRequire) {
        this.kycRequire = kycRequire;
        return this;
    }

    public UCardApplyApi setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UCardApplyApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public UCardApplyApi setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public UCardApplyApi setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
        return this;
    }

    public UCardApplyApi setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    public UCardApplyApi setPostcode(String postcode) {
        this.postcode = postcode;
        return this;
    }

    public UCardApplyApi setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public UCardApplyApi setSignPhoto(String signPhoto) {
        this.signPhoto = signPhoto;
        return this;
    }
}
