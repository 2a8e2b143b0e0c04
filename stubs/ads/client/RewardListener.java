/*
 * Stand-in for the Google Mobile Ads SDK: reward listener parameter type. No ad is ever served.
 */
package ads.client;

public interface RewardListener {
}
