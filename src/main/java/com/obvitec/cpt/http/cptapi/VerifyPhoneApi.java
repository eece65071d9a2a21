/*
 * Carries the codes for verifying the user's phone: verifyCode, cellVerifyCode and gaVerifyCode,
 * each stored by a chained setter. The fields and setters match VerifyEmailApi field for field;
 * only the path differs.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 验证手机号
 */
public final class VerifyPhoneApi implements IRequestApi {

  public VerifyPhoneApi() {
  }

  private String verifyCode;
  private String cellVerifyCode;
  private String gaVerifyCode;

  public VerifyPhoneApi setCellVerifyCode(String cellVerifyCode) {
    this.cellVerifyCode = cellVerifyCode;
    return this;
  }

  public VerifyPhoneApi setGaVerifyCode(String gaVerifyCode) {
    this.gaVerifyCode = gaVerifyCode;
    return this;
  }

  public VerifyPhoneApi setVerifyCode(String verifyCode) {
    this.verifyCode = verifyCode;
    return this;
  }

  @Override
  public String getApi() {
    return "user/v4/users/cell-verify";
  }
}
