// Stand-in for the ad SDK's Ad type: there is no ad network here. It carries no behaviour.
package com.google.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which has loadAd and isReady.
 */
public interface Ad {
}
