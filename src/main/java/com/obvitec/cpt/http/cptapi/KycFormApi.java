/*
 * Builds the request for the first KYC identity submission. A caller creates it, fills only the
 * fields it has through chained setters, and hands it to the EasyHttp request layer, which reads
 * the fields as request parameters and sends them to the path from getApi. Each setter just stores
 * its argument and returns this, so the order of calls does not matter, and a repeated call keeps
 * only the last value. No value is checked here, so null and empty strings are stored as given.
 * Parameter keys come from field names, not setter names.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;

public final class KycFormApi implements IRequestApi {
    // Kyc实名认证请求api，参数通过set方法链式赋值
    private String apartmentNumber;
    private String area;
    private String firstName;
    private String tax;
    /**
     * Boolean and Integer fields are boxed, so a value that is never set stays null rather than
     * false or 0.
     */
    private Boolean surePolitics;
    private String middleName;
    private String address;
    private String countryResidence;
    private String houseName;
    private String city;
    private String agreementAddress;
    private String streetName;
    private Integer sex;
    private String fullName;
    private Boolean sureUSA;
    /**
     * The certificate type is a boxed Integer that is stored exactly as passed, with no range
     * check.
     */
    private Integer userCertificateType;
    private String cellZd;
    private String numberCode;
    private String cell;
    private String province;
    private String lastName;

    public KycFormApi() {
    }

    public KycFormApi setUserCertificateType(Integer userCertificateType) {
        this.userCertificateType = userCertificateType;
        // Returning this lets calls chain, e.g. new
        // KycFormApi().setUserCertificateType(1).setTax(tax).
        return this;
    }

    public KycFormApi setTax(String tax) {
        this.tax = tax;
        return this;
    }

    public KycFormApi setSurePolitics(Boolean surePolitics) {
        this.surePolitics = surePolitics;
        return this;
    }

    public KycFormApi setSureUSA(Boolean sureUSA) {
        this.sureUSA = sureUSA;
        return this;
    }

    // 邮政编号
    public KycFormApi setZipCode(String zipcode) {
        // The value goes into the field named zipcode, so the key the request carries is that
        // lowercase name, not ZipCode.
        this.zipcode = zipcode;
        return this;
    }

    public KycFormApi setCountryResidence(String countryResidence) {
        this.countryResidence = countryResidence;
        return this;
    }

    private  String zipcode;


    public KycFormApi setAgreementAddress(String agreementAddress) {
        this.agreementAddress = agreementAddress;
        return this;
    }

    public KycFormApi setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public KycFormApi setUserIdImgHand(String userIdImgHand) {
        this.userIdImgHand = userIdImgHand;
        return this;
    }

    public KycFormApi setUserIdImgZ(String userIdImgZ) {
        this.userIdImgZ = userIdImgZ;
        return this;
    }

    public KycFormApi setUserIdImgF(String userIdImgF) {
        this.userIdImgF = userIdImgF;
        return this;
    }

    public KycFormApi setUserIdImgOther(String userIdImgOther) {
        this.userIdImgOther = userIdImgOther;
        return this;
    }

    /**
     * Images are held as plain strings, and this class does no upload or encoding of its own.
     */
    private String userIdImgHand;
    private String userIdImgZ;
    private String userIdImgF;
    private String userIdImgOther;


    public KycFormApi setStreetName(String streetName) {
        this.streetName = streetName;
        return this;
    }

    public KycFormApi setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public KycFormApi setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public KycFormApi setSex(Integer sex) {
        this.sex = sex;
        return this;
    }


    // 门牌号
    public KycFormApi setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
        return this;
    }

    // 区
    public KycFormApi setArea(String area) {
        this.area = area;
        return this;
    }

    public KycFormApi setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public KycFormApi setCity(String city) {
        this.city = city;
        return this;
    }
    // 门牌
    public KycFormApi setHouseName(String houseName) {
        this.houseName = houseName;
        return this;
    }

    // 详细地址
    public KycFormApi setAddress(String address) {
        this.address = address;
        return this;
    }

    // 证件地址
    public KycFormApi setAddressUserIdImgF(String addressUserIdImgF) {
        this.addressUserIdImgF = addressUserIdImgF;
        return this;
    }

    private String birthday;
    private String title;
    private String userCertificateNo;


    public KycFormApi setAddressUserIdImgHand(String addressUserIdImgHand) {
        this.addressUserIdImgHand = addressUserIdImgHand;
        return this;
    }

    public KycFormApi setAddressUserIdImgZ(String addressUserIdImgZ) {
        this.addressUserIdImgZ = addressUserIdImgZ;
        return this;
    }

    /**
     * The address images come only in F, Hand and Z variants, with no counterpart to
     * userIdImgOther.
     */
    private String addressUserIdImgF;
    private String addressUserIdImgHand;
    private String addressUserIdImgZ;

    public KycFormApi setTitle(String title) {
        this.title = title;
        return this;
    }

    public KycFormApi setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public KycFormApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public KycFormApi setUserCertificateNo(String userCertificateNo) {
        this.userCertificateNo = userCertificateNo;
        return this;
    }

    public KycFormApi setNumberCode(String numberCode) {
        this.numberCode = numberCode;
        return this;
    }

    public KycFormApi setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public KycFormApi setProvince(String province) {
        this.province = province;
        return this;
    }



    public KycFormApi setKycConfigByCountryEntity(KycConfigByCountryEntity userConfig) {
        // The setter's name differs from the field it fills: the request uses userConfig as the
        // name for this value.
        this.userConfig = userConfig;
        return this;
    }



    private KycConfigByCountryEntity userConfig;

    @Override
    public String getApi() {
        // The path is fixed, so this object always targets this endpoint whatever fields are set.
        return "user/my/kyc";
    }
}
