// Stand-in for the host framework's pay info, which the host fills before it calls pay.
package com.ec.union.ecu.spg.model;

public class DetailedPayInfo {
    private final String cpOrderId;
    private final String platOrderId;
    private final String productId;

    public DetailedPayInfo(String cpOrderId, String platOrderId, String productId) {
        this.cpOrderId = cpOrderId;
        this.platOrderId = platOrderId;
        this.productId = productId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public String getPlatOrderId() {
        return platOrderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPaymentResultInfo() {
        return "cpOrderId=" + cpOrderId + "&platOrderId=" + platOrderId + "&productId=" + productId;
    }
}
