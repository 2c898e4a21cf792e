// Stand-in for the Ogury SDK (an ad service, not to be had here): a rewarded ad's reward.
package com.ogury.ad;

public class OguryReward {
}
