// Stand-in for the host framework's missing-order listener; PayAgent never calls it.
package com.ec.union.ecu.spg.intface;

public interface IMissingRewardResultListener {
}
