/*
 * Carries the codes for verifying the user's email: verifyCode plus the optional cellVerifyCode
 * and gaVerifyCode. Each is stored by a chained setter and sent to a fixed path, with no checks
 * here.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 验证邮箱
 */
public final class VerifyEmailApi implements IRequestApi {

  public VerifyEmailApi() {
  }

  private String verifyCode;

  private String cellVerifyCode;
  private String gaVerifyCode;

  public VerifyEmailApi setCellVerifyCode(String cellVerifyCode) {
    this.cellVerifyCode = cellVerifyCode;
    return this;
  }

  public VerifyEmailApi setGaVerifyCode(String gaVerifyCode) {
    this.gaVerifyCode = gaVerifyCode;
    return this;
  }

  public VerifyEmailApi setVerifyCode(String verifyCode) {
    this.verifyCode = verifyCode;
    return this;
  }

  @Override
  public String getApi() {
    return "user/v4/users/email-verify";
  }
}
