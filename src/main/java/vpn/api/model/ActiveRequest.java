/*
 * Request body for set-active; Gson serializes firebaseId under the JSON key firebase_id.
 */
package vpn.api.model;

import com.google.gson.annotations.SerializedName;

public class ActiveRequest {
    @SerializedName("firebase_id")
    public String firebaseId;

    public ActiveRequest(String regId, String accessToken) {
        this.firebaseId = regId;
    }
}
