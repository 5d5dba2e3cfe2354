// Stand-in for the host framework's quit result listener.
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {
    void onQuit();
}
