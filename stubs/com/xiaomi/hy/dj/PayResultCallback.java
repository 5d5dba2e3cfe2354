// Stand-in for the pay callback of Xiaomi's game payment SDK.
package com.xiaomi.hy.dj;

public interface PayResultCallback {
    void onSuccess(String cpOrderId);

    void onError(int code, String msg);
}
