// Stand-in for the AdMogo ad SDK: there are no ads to target, so the test mode changes nothing.
package com.admogo;

public class AdMogoTargeting {

	public static void setTestMode(boolean testMode) {
	}
}
