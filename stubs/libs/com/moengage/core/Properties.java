// Stand-in for MoEngage's event Properties (the SDK is not served here): the attributes of one event,
// kept as given, and whether the event is non-interactive.
package com.moengage.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Properties {

    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private boolean nonInteractive;

    public Properties addAttribute(String name, Object value) {
        attributes.put(name, value);
        return this;
    }

    public Properties setNonInteractive() {
        nonInteractive = true;
        return this;
    }

    public Map<String, Object> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    public boolean isNonInteractive() {
        return nonInteractive;
    }
}
