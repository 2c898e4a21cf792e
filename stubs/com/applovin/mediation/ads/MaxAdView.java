// Stand-in for AppLovin MAX (an ad service, not to be had here): a banner view that keeps its
// ad unit key, extras and load, refresh and destroy state, and shows no ad.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {

    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private boolean loaded;
    private boolean autoRefreshing;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        loaded = true;
    }

    public void startAutoRefresh() {
        autoRefreshing = true;
    }

    public void stopAutoRefresh() {
        autoRefreshing = false;
    }

    public void destroy() {
        destroyed = true;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public Map<String, Object> getLocalExtraParameters() {
        return localExtraParameters;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isAutoRefreshing() {
        return autoRefreshing;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
