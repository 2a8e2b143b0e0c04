/*
 * Stand-in for the Google Mobile Ads SDK: native ad listener parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface u1_2 {
}
