/*
 * Stand-in for Play Services on the device: the status code the availability check answers.
 */
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
