package unnamed;

/**
 * Why a file download failed: no connection (the server could not be reached or the connection
 * broke) or a server error (an HTTP error status), with the status and message.
 */
public final class ErrorResponse {
    public boolean noConnection;
    public boolean networkError;
    public boolean serverError;
    public int responseCode;
    public String message;

    public ErrorResponse() {
    }

    public static ErrorResponse connectionError(String message) {
        ErrorResponse error = new ErrorResponse();
        error.noConnection = true;
        error.networkError = true;
        error.message = message;
        return error;
    }

    public static ErrorResponse serverError(int responseCode, String message) {
        ErrorResponse error = new ErrorResponse();
        error.serverError = true;
        error.responseCode = responseCode;
        error.message = message;
        return error;
    }

    @Override
    public String toString() {
        return "ErrorResponse{noConnection=" + this.noConnection + ", serverError=" + this.serverError
                + ", responseCode=" + this.responseCode + ", message=" + this.message + "}";
    }
}
