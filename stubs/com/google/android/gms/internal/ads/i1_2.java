/*
 * Stand-in for the Google Mobile Ads SDK: ad manager listener parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface i1_2 {
}
