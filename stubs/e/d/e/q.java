// Stand-in for Gson's JsonObject: hands on to the real one.
package e.d.e;

import com.google.gson.JsonObject;

public final class q {
    final JsonObject object = new JsonObject();

    /** addProperty. */
    public void a(String name, String value) {
        object.addProperty(name, value);
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
