/*
 * Submits a new email address together with the code for it. Both are set through chained setters
 * and sent to a fixed path, and this class checks neither value.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 添加新的邮箱地址
 */
public final class VerifyNewEmailApi implements IRequestApi {

  public VerifyNewEmailApi() {
  }

  private String newEmail;
  private String newVerifyCode;

  public VerifyNewEmailApi setNewEmail(String newEmail) {
    this.newEmail = newEmail;
    return this;
  }

  public VerifyNewEmailApi setNewVerifyCode(String newVerifyCode) {
    this.newVerifyCode = newVerifyCode;
    return this;
  }

  @Override
  public String getApi() {
    return "user/v4/users/add-default-email";
  }
}
