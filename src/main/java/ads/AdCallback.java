/*
 * Runs once the ad step is over, whether or not an ad was shown.
 */
package ads;

public interface AdCallback {
    void onFinished();
}
