package channel;

/** Stand-in for io.flutter.plugin.common.MethodChannel.Result, the reply to a method call. */
public interface ResultCallback {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();

    /** A failure answered as one error carrying the exception's message. */
    default void error(Exception e) {
        error("ERROR", e.getMessage(), null);
    }

    /** The share plug-in's name for success. */
    default void deliver(String result) {
        success(result);
    }
}
