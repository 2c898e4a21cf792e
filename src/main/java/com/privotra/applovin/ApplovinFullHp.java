package com.privotra.applovin;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class ApplovinFullHp {

    // The game's current activity, as Unity keeps it.
    public static Activity GetUnityActivity() {
        return UnityPlayer.currentActivity;
    }
}
