/*
 * Stand-in for the Google Mobile Ads SDK: ad channel listener parameter type. No ad is ever served.
 */
package listeners;

public interface ChannelListener {
}
