package app.device;

import e.d.e.y.c_2;
import lombok.Data;

@Data
public class ErrorResponse {
    @c_2("message")
    public String message;
}
