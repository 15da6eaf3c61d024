// Stand-in for the ad service's AdSize: the ad SDK is not rebuilt here, this only names the
// banner size that Main asks for.
package com.google.ads;

public class AdSize {
	/** The standard banner, 320 x 50 dp. */
	public static final AdSize BANNER = new AdSize(320, 50);

	final int widthDp;
	final int heightDp;

	private AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
