/*
 * Describes a submission to the card-application endpoint. The caller fills the private fields
 * through chained setters, and the request library sends each field as a parameter under its own
 * name. Every setter assigns exactly one field and returns this, so a whole form can be built in
 * one expression, and no setter checks or converts its input. Fields that are never set keep Java
 * defaults: null for strings, 0 for payType and sex, and false for kycRequire.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public class ApplyUCardSubmitApi implements IRequestApi {


    private String accountId;
    private String address;
    private String birthday;
    private String cardId;
    private String cardName;
    private String cardType;
    private String cell;
    private String cellZd;
    private String certificateExpiry;
    private String certificateIssue;
    private String certificateNo;
    private String certificateType;
    private String city;
    private String country;
    private String currency;
    private String eeaFileProof;
    private String email;
    /**
     * facePicture, handheldPhoto, idPicture and signPhoto are plain strings, not file objects, so
     * whatever string the caller supplies is sent as text.
     */
    private String facePicture;
    private String firstName;
    private String handheldPhoto;
    private String idPicture;
    /**
     * kycRequire is primitive, so an unset flag reads as false and cannot be told apart from an
     * explicit false.
     */
    private boolean kycRequire;
    private String lastName;
    private String login;
    private String nation;
    private String payCurrency;
    /**
     * payType and sex are int codes. An unset value is 0, which looks the same as a caller passing
     * 0.
     */
    private int payType;
    private String postcode;
    private int sex;
    private String signPhoto;

    /**
     * Each setter returns the same instance. If one object is reused for a second submission,
     * every field that is not set again keeps its earlier value.
     */
    public ApplyUCardSubmitApi setPayType(int payType) {
        this.payType = payType;
        return this;
    }

    public ApplyUCardSubmitApi setPostcode(String postcode) {
        this.postcode = postcode;
        return this;
    }

    public ApplyUCardSubmitApi setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public ApplyUCardSubmitApi setSignPhoto(String signPhoto) {
        this.signPhoto = signPhoto;
        return this;
    }

    public ApplyUCardSubmitApi setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }


    public ApplyUCardSubmitApi setAddress(String address) {
        this.address = address;
        return this;
    }

    public ApplyUCardSubmitApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public ApplyUCardSubmitApi setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public ApplyUCardSubmitApi setCardName(String cardName) {
        this.cardName = cardName;
        return this;
    }

    public ApplyUCardSubmitApi setCardType(String cardType) {
        this.cardType = cardType;
        return this;
    }

    public ApplyUCardSubmitApi setCell(String cell) {
        this.cell = cell;
        return this;
    }

    /**
     * The path is fixed and does not depend on any field, so the order of setter calls has no
     * effect on where the request goes.
     */
    @Override
    public String getApi() {
        return "user/my/card/apply";
    }

    public ApplyUCardSubmitApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public ApplyUCardSubmitApi setCertificateExpiry(String certificateExpiry) {
        this.certificateExpiry = certificateExpiry;
        return this;
    }

    public ApplyUCardSubmitApi setCertificateIssue(String certificateIssue) {
        this.certificateIssue = certificateIssue;
        return this;
    }

    public ApplyUCardSubmitApi setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
        return this;
    }

    public ApplyUCardSubmitApi setCertificateType(String certificateType) {
        this.certificateType = certificateType;
        return this;
    }

    public ApplyUCardSubmitApi setCity(String city) {
        this.city = city;
        return this;
    }

    public ApplyUCardSubmitApi setCountry(String country) {
        this.country = country;
        return this;
    }

    public ApplyUCardSubmitApi setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public ApplyUCardSubmitApi setEeaFileProof(String eeaFileProof) {
        this.eeaFileProof = eeaFileProof;
        return this;
    }

    public ApplyUCardSubmitApi setEmail(String email) {
        this.email = email;
        return this;
    }

    public ApplyUCardSubmitApi setFacePicture(String facePicture) {
        this.facePicture = facePicture;
        return this;
    }

    public ApplyUCardSubmitApi setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public ApplyUCardSubmitApi setHandheldPhoto(String handheldPhoto) {
        this.handheldPhoto = handheldPhoto;
        return this;
    }

    public ApplyUCardSubmitApi setIdPicture(String idPicture) {
        this.idPicture = idPicture;
        return this;
    }

    public ApplyUCardSubmitApi setKycRequire(boolean kycRequire) {
        this.kycRequire = kycRequire;
        return this;
    }

    public ApplyUCardSubmitApi setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public ApplyUCardSubmitApi setLogin(String login) {
        this.login = login;
        return this;
    }

    public ApplyUCardSubmitApi setNation(String nation) {
        this.nation = nation;
        return this;
    }

    public ApplyUCardSubmitApi setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
        return this;
    }
}
