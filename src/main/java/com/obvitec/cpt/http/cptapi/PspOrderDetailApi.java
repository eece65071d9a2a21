/*
 * Looks up a payment order's detail. Each call to getApi picks one of two path versions from the
 * current data source.
 */
package com.obvitec.cpt.http.cptapi;

import com.hjq.http.config.IRequestApi;
import com.obvitec.cpt.util.ConfigUtil;
import com.obvitec.cpt.util.UserUtil;

public final class PspOrderDetailApi implements IRequestApi {

    private String orderNo;
    private Integer payType;
    private int orderType;

    public PspOrderDetailApi setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public PspOrderDetailApi setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    public PspOrderDetailApi setPayType(Integer payType) {
        this.payType = payType;
        return this;
    }

    @Override
    public String getApi() {
        // Uses the logged-in user's data source when getUser returns a user, and the app config's
        // otherwise; the user is fetched a second time to read the value.
        String mtType = UserUtil.getInstance().getUser() == null ? ConfigUtil.getInstance().getDataSource() : String.valueOf(UserUtil.getInstance().getUser().getDataSource());
        // Only the text 1, in any case, picks the v2 path. Any other value, null included, falls
        // back to payment/psp/order/detail.
        if ("1".equalsIgnoreCase(mtType)) {
            return "v2/payment/psp/order/detail";
        }
        return "payment/psp/order/detail";
    }
}
