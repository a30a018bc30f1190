/*
 * Built by Gson from a failed registration reply; message goes into SparewebApiException.
 */
package app.device;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public class ErrorResponse {
    @SerializedName("message")
    public String message;
}
