/*
 * Stand-in for the Google Mobile Ads SDK: raw ad listener parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface t5 {
}
