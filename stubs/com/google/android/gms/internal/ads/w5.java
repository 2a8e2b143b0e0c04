/*
 * Stand-in for the Google Mobile Ads SDK: load request parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface w5 {
}
