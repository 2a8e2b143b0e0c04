/*
 * Stand-in for the Google Mobile Ads SDK: ad-loading listener parameter type. No ad is ever served.
 */
package com.google.android.gms.internal.ads;

public interface d6 {
}
