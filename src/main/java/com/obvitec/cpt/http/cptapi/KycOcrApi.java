/*
 * Builds the request for the ID-document analysis endpoint. Chained setters store the front image
 * string with the name, birthday and certificate number, and EasyHttp sends them as parameters to
 * the fixed path. Any field left unset stays null.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

public final class KycOcrApi implements IRequestApi {
    // 证件OCR解析请求参数
    private String middleName;
    private String firstName;
    private String birthday;
    /**
     * Only the front image field exists here; the other image fields of the KYC forms have no
     * counterpart.
     */
    private String userIdImgZ;
    private String userCertificateNo;
    private String fullName;
    private String lastName;

    public KycOcrApi setMiddleName(String middleName) {
        this.middleName = middleName;
        return this;
    }

    public KycOcrApi setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public KycOcrApi setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    public KycOcrApi setUserIdImgZ(String userIdImgZ) {
        this.userIdImgZ = userIdImgZ;
        return this;
    }

    public KycOcrApi setUserCertificateNo(String userCertificateNo) {
        this.userCertificateNo = userCertificateNo;
        return this;
    }

    public KycOcrApi setFullName(String fullName) {
        this.fullName = fullName;
        return this;
    }

    public KycOcrApi setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    @Override
    public String getApi() {
        return "user/my/kyc/analyze";
    }
}
