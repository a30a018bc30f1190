/*
 * Built by Gson from a successful registration reply; the JSON key ID fills id.
 */
package app.device;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public class DeviceResponse {
    @SerializedName("ID")
    public String id;

    // Never filled in; only shows up as null in equals, hashCode and toString
    private Object testData;
}
