// Stand-in for the host framework's pay result listener.
package com.ec.union.ecu.spg.intface;

public interface IECEPayResultListener {
    void onSuccess(String paymentResultInfo);

    void onFailure(String msg);
}
