/*
 * Stand-in for the Google Mobile Ads SDK: ad play listener parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface f1_2 {
}
