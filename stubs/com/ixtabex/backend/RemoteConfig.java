// Stands in for the Firebase Remote Config service (its REST fetch of a project's template), which
// cannot be had. The template is a document of parameter keys and values: from the start the one
// the airline's console publishes, remote-config.json beside this file (a value written as JSON
// is published as its text), with what a test sets on top (set / clear). A fetch from the Remote
// Config stand-in (firebaseRemoteConfigHost of res/raw/configs.json) answers the template's
// entries with state UPDATE, or NO_TEMPLATE while none is published.
package com.ixtabex.backend;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.ixtabex.backend.Backend.fail;
import static com.ixtabex.backend.Backend.o;
import static com.ixtabex.backend.Backend.route;

public final class RemoteConfig {

    private static final Map<String, String> template = new LinkedHashMap<>();
    private static int version;

    static {
        clear();
    }

    private RemoteConfig() {
    }

    /** Publishes a parameter with its value; the next fetch brings it. */
    public static synchronized void set(String key, String value) {
        template.put(key, value);
        version++;
    }

    /** Removes every parameter set, back to the published template. */
    public static synchronized void clear() {
        template.clear();
        for (Map.Entry<String, JsonElement> entry : ReferenceData.load("remote-config.json").entrySet()) {
            JsonElement value = entry.getValue();
            template.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        version++;
    }

    static void register() {
        route("POST", "remoteconfig/v1/projects/{project}/namespaces/{namespace}", RemoteConfig::fetch);
    }

    private static synchronized Object fetch(Backend.Req req) {
        if (!"firebase:fetch".equals(req.var("namespace"))) {
            throw fail(404, "NOT_FOUND", "No such method: " + req.var("namespace"));
        }
        Backend.require(Backend.str(req.json(), "appId"), "appId");
        if (template.isEmpty()) {
            return o("state", "NO_TEMPLATE");
        }
        return o("entries", Backend.GSON.toJsonTree(template), "state", "UPDATE",
                "templateVersion", String.valueOf(version));
    }
}
