// Stand-in for the host ad framework's error: a code and a message.
package com.ec.union.ad.sdk.platform;

public class ECAdError {
    private final int code;
    private final String msg;

    public ECAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ECAdError(String msg) {
        this(-1, msg);
    }

    @Override
    public String toString() {
        return "code:" + code + ", msg:" + msg;
    }
}
