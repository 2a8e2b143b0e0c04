/*
 * Stand-in for the Google Mobile Ads SDK: ad impression listener parameter type. No ad is ever served.
 */
package listeners;

public interface ImpressionListener {
}
