// Stand-in for the ad-quality SDK (not to be had here): the adapter base that the SDK loads by name and asks
// for its ad SDK's version, its classes by key, and its listener setters by key.
package com.ironsource.adqualitysdk.sdk.i;

import java.util.List;
import java.util.Map;

public abstract class bg {

    protected final String name;

    bg(String name) {
        this.name = name;
    }

    public abstract String ﻐ();

    abstract Class ﻛ(String name);

    abstract Map<String, a_2> ﾇ();

    public interface a_2 {
        Object ﻐ(List<Object> values, ch listenerContext);
    }
}
