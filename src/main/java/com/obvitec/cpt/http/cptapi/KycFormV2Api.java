/*
 * Builds the request for the second KYC submission endpoint and is filled the same way: chained
 * setters each store one argument and return this, and EasyHttp sends the fields as parameters to
 * the path from getApi. It carries the same personal, address and image fields as KycFormApi
 * except agreementAddress. It also adds signId and a list of KycSignedAgreementEntity records.
 * Every field is an object type with no default, so anything left unset stays null, and nothing is
 * validated.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.entity.KycConfigByCountryEntity;
import com.obvitec.cpt.entity.KycSignedAgreementEntity;

import java.util.List;

public final class KycFormV2Api implements IRequestApi {
    // Kyc实名认证请求api（v2）
    private String apartmentNumber;
    private String area;
    private String firstName;
    private String tax;
    private Boolean surePolitics;
    private String middleName;
    private String address;
    private String countryResidence;
    private String houseName;
    private String city;
    private String streetName;
    /**
     * The boxed Integer and Boolean types keep null as an unset state that is distinct from 0 or
     * false.
     */
    private Integer sex;
    private String userIdImgF;
    private String fullName;
    private Boolean sureUSA;
    private String birthday;
    private String zipcode;
    private Integer userCertificateType;
    private String cell;
    private String cellZd;
    private String numberCode;
    private String userIdImgZ;
    private String province;
    private String lastName;
    private String userCertificateNo;
    private String userIdImgOther;
    private String title;
    private String userIdImgHand;
    /**
     * The address-image fields mirror the identity-image fields but come only in Hand, F and Z
     * variants.
     */
    private String  addressUserIdImgHand;

    private String addressUserIdImgF;
    private String addressUserIdImgZ;

    /**
     * signId and signedAgreements exist in this class and not in KycFormApi.
     */
    private String signId;
    private List<KycSignedAgreementEntity> signedAgreements;

    public KycFormV2Api setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
        return this;
    }

    public KycFormV2Api setArea(String area) {
        this.area = area;
        return this;
    }
    public KycFormV2Api setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public KycFormV2Api setTax(String tax) {
        this.tax = tax;
        return this;
    }

    public KycFormV2Api setSurePolitics(Boolean surePolitics) {
        this.surePolitics = surePolitics;
        return this;
    }

    public KycFormV2Api setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public KycFormV2Api setAddress(String address) {
        this.address = address;
        return this;
    }

    public KycFormV2Api setCountryResidence(String countryResidence) {
        this.countryResidence = countryResidence;
        return this;
    }

    public KycFormV2Api setHouseName(String houseName) {
        this.houseName = houseName;
        return this;
    }

    public KycFormV2Api setCity(String city) {
        this.city = city;
        return this;
    }

    public KycFormV2Api setStreetName(String streetName) {
        this.streetName = streetName;
        return this;
    }

    public KycFormV2Api setSex(Integer sex) {
        this.sex = sex;
        return this;
    }

    public KycFormV2Api setUserIdImgF(String userIdImgF) {
        this.userIdImgF = userIdImgF;
        return this;
    }

    public KycFormV2Api setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public KycFormV2Api setSureUSA(Boolean sureUSA) {
        this.sureUSA = sureUSA;
        return this;
    }

    public KycFormV2Api setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    /**
     * Unlike KycFormApi.setZipCode, this setter's name matches the zipcode field it fills.
     */
    public KycFormV2Api setZipcode(String zipcode) {
        this.zipcode = zipcode;
        return this;
    }


    public KycFormV2Api setUserCertificateType(Integer userCertificateType) {
        this.userCertificateType = userCertificateType;
        return this;
    }

    public KycFormV2Api setCell(String cell) {
        this.cell = cell;
        return this;
    }

    public KycFormV2Api setCellZd(String cellZd) {
        this.cellZd = cellZd;
        return this;
    }

    public KycFormV2Api setNumberCode(String numberCode) {
        this.numberCode = numberCode;
        return this;
    }

    public KycFormV2Api setUserIdImgZ(String userIdImgZ) {
        this.userIdImgZ = userIdImgZ;
        return this;
    }


    public KycFormV2Api setProvince(String province) {
        this.province = province;
        return this;
    }

    public KycFormV2Api setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }



    public KycFormV2Api setUserCertificateNo(String userCertificateNo) {
        this.userCertificateNo = userCertificateNo;
        return this;
    }

    public KycFormV2Api setUserIdImgOther(String userIdImgOther) {
        this.userIdImgOther = userIdImgOther;
        return this;
    }

    public KycFormV2Api setTitle(String title) {
        this.title = title;
        return this;
    }

    public KycFormV2Api setUserIdImgHand(String userIdImgHand) {
        this.userIdImgHand = userIdImgHand;
        return this;
    }

    public KycFormV2Api setAddressUserIdImgHand(String addressUserIdImgHand) {
        this.addressUserIdImgHand = addressUserIdImgHand;
        return this;
    }

    public KycFormV2Api setAddressUserIdImgF(String addressUserIdImgF) {
        this.addressUserIdImgF = addressUserIdImgF;
        return this;
    }

    public KycFormV2Api setAddressUserIdImgZ(String addressUserIdImgZ) {
        this.addressUserIdImgZ = addressUserIdImgZ;
        return this;
    }

    public KycFormV2Api setSignId(String signId) {
        this.signId = signId;
        return this;
    }

    public KycFormV2Api setSignedAgreements(List<KycSignedAgreementEntity> signedAgreements) {
        // The caller's list reference is kept without copying, so changes made to that list before
        // the request is sent go out with it. Null is accepted.
        this.signedAgreements = signedAgreements;
        return this;
    }




    private KycConfigByCountryEntity userConfig;

    public KycFormV2Api setUserConfig(KycConfigByCountryEntity userConfig) {
        // The country config object is stored under userConfig. It has no @HttpIgnore, so it is
        // sent along like the other fields.
        this.userConfig = userConfig;
        return this;
    }



    @Override
    public String getApi() {
        // This path differs from KycFormApi's only by the v2 segment, so choosing the class
        // chooses the endpoint.
        return "user/v2/my/kyc";
    }
}
