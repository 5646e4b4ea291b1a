package backend;

/** An API error: answered as {"code":code,"message":message,"data":null} with HTTP status 200. */
public class ApiError extends RuntimeException {
    public final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiError bad(String message) {
        return new ApiError(400, message);
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, message);
    }

    public static ApiError forbidden(String message) {
        return new ApiError(403, message);
    }
}
