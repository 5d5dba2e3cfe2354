// Stand-in for the host framework's user info model; login hands on an empty one.
package com.ec.union.ecu.spg.model;

public class UserInfo {
}
