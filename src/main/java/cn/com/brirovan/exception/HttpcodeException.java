/*
 * Unchecked exception that keeps the server code and message in public fields as well as in the
 * Throwable message.
 */
package cn.com.brirovan.exception;

/**
 * 服务端返回 code 不为 1 时抛出; code 28 表示未登录或登录已失效.
 */
public class HttpcodeException extends RuntimeException {

    public int code;
    public String message;

    public HttpcodeException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the field rather than Throwable's stored message; both start equal.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
