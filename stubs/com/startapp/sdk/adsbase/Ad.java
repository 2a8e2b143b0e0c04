/*
 * Stand-in for the StartApp SDK: an ad. No ad is ever served: every load fails.
 */
package com.startapp.sdk.adsbase;

public class Ad {
}
