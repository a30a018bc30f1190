package app.device;

import e.d.e.y.c_2;
import lombok.Data;

@Data
public class DeviceResponse {
    @c_2("ID")
    public String id;

    // Never filled in; only shows up as null in equals, hashCode and toString
    private Object testData;
}
