/*
 * Submits a new phone number as newCell and newCellZd together with newVerifyCode to a fixed path.
 * Each setter returns this for chaining, and none of them checks or trims its value.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;

/**
 * 添加新的手机地址
 */
public final class VerifyNewPhoneApi implements IRequestApi {

  public VerifyNewPhoneApi() {
  }

  private String newCell;
  private String newCellZd;
  private String newVerifyCode;

  public VerifyNewPhoneApi setNewCell(String newCell) {
    this.newCell = newCell;
    return this;
  }

  public VerifyNewPhoneApi setNewCellZd(String newCellZd) {
    this.newCellZd = newCellZd;
    return this;
  }

  public VerifyNewPhoneApi setNewVerifyCode(String newVerifyCode) {
    this.newVerifyCode = newVerifyCode;
    return this;
  }

  @Override
  public String getApi() {
    return "user/v4/users/add-default-cell";
  }
}
