// Stand-in back end for the tests and the start command (not the airline's server): small helpers to build
// and read the JSON (Gson tree) that the stand-in answers with.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class Json {

    private Json() {
    }

    /** An object from alternating keys and values; a value may be a JsonElement, String, Number, Boolean, Iterable, Map or null. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], of(keysAndValues[i + 1]));
        }
        return object;
    }

    static JsonArray arr(Object... values) {
        JsonArray array = new JsonArray();
        for (Object value : values) {
            array.add(of(value));
        }
        return array;
    }

    static JsonElement of(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof String) {
            return new JsonPrimitive((String) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Iterable) {
            JsonArray array = new JsonArray();
            for (Object item : (Iterable<?>) value) {
                array.add(of(item));
            }
            return array;
        }
        if (value instanceof Map) {
            JsonObject object = new JsonObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                object.add(String.valueOf(entry.getKey()), of(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Object[]) {
            return arr((Object[]) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** A localized text in the app's {en, ar, ru} shape. */
    static JsonObject text(String english) {
        return obj("en", english, "ar", english, "ru", english);
    }

    static JsonElement parse(String text) {
        if (text == null || text.isBlank()) {
            return JsonNull.INSTANCE;
        }
        // Text that does not parse gives JsonNull here, where Gson's JsonParser.parseString throws
        // a JsonSyntaxException.
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return JsonNull.INSTANCE;
        }
    }

    /** The member at a path of keys and array indexes, or JsonNull. */
    static JsonElement at(JsonElement root, Object... path) {
        JsonElement current = root;
        for (Object step : path) {
            if (current == null) {
                return JsonNull.INSTANCE;
            }
            if (step instanceof Integer && current.isJsonArray()) {
                JsonArray array = current.getAsJsonArray();
                int index = (Integer) step;
                // An index at or past the end ends the walk in JsonNull, where Gson's
                // JsonArray.get throws an IndexOutOfBoundsException.
                current = index < array.size() ? array.get(index) : null;
            } else if (step instanceof String && current.isJsonObject()) {
                current = current.getAsJsonObject().get((String) step);
            } else {
                return JsonNull.INSTANCE;
            }
        }
        return current == null ? JsonNull.INSTANCE : current;
    }

    static String str(JsonElement root, Object... path) {
        JsonElement value = at(root, path);
        return value.isJsonPrimitive() ? value.getAsString() : "";
    }

    static double num(JsonElement root, Object... path) {
        JsonElement value = at(root, path);
        try {
            // A string that is not a number gives 0 here, where Gson's getAsDouble throws a
            // NumberFormatException.
            return value.isJsonPrimitive() ? value.getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean bool(JsonElement root, Object... path) {
        JsonElement value = at(root, path);
        return value.isJsonPrimitive() && (value.getAsJsonPrimitive().isBoolean() ? value.getAsBoolean()
                : "true".equalsIgnoreCase(value.getAsString()));
    }

    static JsonObject object(JsonElement root, Object... path) {
        JsonElement value = at(root, path);
        return value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(JsonElement root, Object... path) {
        JsonElement value = at(root, path);
        // A member that is not an array comes back wrapped in a new one-element array, where
        // Gson's getAsJsonArray throws an IllegalStateException.
        if (value.isJsonArray()) {
            return value.getAsJsonArray();
        }
        JsonArray array = new JsonArray();
        if (!value.isJsonNull()) {
            array.add(value);
        }
        return array;
    }
}
