// Stand-in for the init callback of Xiaomi's game payment SDK.
package com.xiaomi.hy.dj;

public interface InitCallback {
    void onInitCompleted();

    void onInitFail(String msg);
}
