/*
 * Stand-in for the Facebook ad service: what its callbacks name.
 */
package com.facebook.ads;

public interface Ad {
}
