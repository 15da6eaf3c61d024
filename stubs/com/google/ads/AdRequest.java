// Stand-in for the ad service's AdRequest: the ad SDK is not rebuilt here, and no request leaves
// the device.
package com.google.ads;

public class AdRequest {
}
