// Stand-in for the ad SDK's request: there is no ad network here, so it carries nothing.
package com.google.ads;

/**
 * Carries no targeting, unlike the SDK's AdRequest, which takes keywords and test devices.
 */
public class AdRequest {
	/** Why a request failed. The stand-in never fails, so it names no reason. */
	public enum ErrorCode {
	}
}
