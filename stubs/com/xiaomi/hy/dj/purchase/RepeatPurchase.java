// Stand-in for the purchase of Xiaomi's game payment SDK: an order id and a charge code.
package com.xiaomi.hy.dj.purchase;

public class RepeatPurchase {
    private String cpOrderId;
    private String chargeCode;

    public String getCpOrderId() {
        return cpOrderId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getChargeCode() {
        return chargeCode;
    }

    public void setChargeCode(String chargeCode) {
        this.chargeCode = chargeCode;
    }
}
