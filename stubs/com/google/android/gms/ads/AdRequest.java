/*
 * Stand-in for the ad request of Google's ads SDK, which no package registry serves. It carries
 * nothing, since the stand-in AdView reaches no ad service.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
