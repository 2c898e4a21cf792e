// Stand-in for the Unity engine (not to be had here): where Unity keeps the game's current activity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
