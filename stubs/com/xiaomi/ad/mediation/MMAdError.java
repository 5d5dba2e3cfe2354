// Stand-in for the error of Xiaomi's ad SDK.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public int errorCode;
    private final String msg;

    public MMAdError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", msg=" + msg + "}";
    }
}
