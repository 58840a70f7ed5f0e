// Stand-in for Google Mobile Ads' rewarded RewardItem (play-services-ads is not served): the
// reward the ad grants; the app grants its own items instead, so nothing of it is read.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
