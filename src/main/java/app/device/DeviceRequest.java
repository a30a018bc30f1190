/*
 * Request body for device registration; Gson writes os under the key os.
 */
package app.device;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DeviceRequest {
    @SerializedName("os")
    public String os;
}
