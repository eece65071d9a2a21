/*
 * Plain holder for five document-related strings: the document number and type, the first and last
 * name, and a user name. Each field starts null and is read and written only through its own
 * getter and setter, which store and return values unchanged with no checks or conversion.
 */
package com.obvitec.cpt.entity;

public class KycDocumentEntity {
    //证件号码
    private String documentsId;
    //名
    private String firstName;
    //姓
    private String lastName;
    //证件类型
    private String documentsType;
    //用户名
    private String userName;

    public void setDocumentsId(String documentsId) {
        this.documentsId = documentsId;
    }

    public void setDocumentsType(String documentsType) {
        this.documentsType = documentsType;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDocumentsId() {
        return documentsId;
    }

    public String getDocumentsType() {
        return documentsType;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUserName() {
        return userName;
    }
}
