/*
 * Carries a server error's message and numeric code through Retrofit's IOException path.
 */
package app.net.error;

import java.io.IOException;

public class ApiException extends IOException {
    public String message;
    public int code;

    public ApiException(String msg, int code) {
        this.message = msg;
        this.code = code;
    }
}
