package vpn.api.model;

import e.d.e.y.c_2;

public class ActiveRequest {
    @c_2("firebase_id")
    public String firebaseId;

    /**
     * Only regId is kept, and it becomes firebaseId.
     */
    public ActiveRequest(String regId, String accessToken) {
        this.firebaseId = regId;
    }
}
