package app.device;

import e.d.e.y.c_2;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DeviceRequest {
    @c_2("os")
    public String os;
}
