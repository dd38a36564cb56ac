package app.huda.ui;

import io.flutter.plugin.common.MethodChannel;

/** The app's Runnable lambdas, chosen by kind; kind 6 answers the Flutter result with error(code, msg, null). */
public final class RunnableLambda implements Runnable {
    private final MethodChannel.Result result;
    private final String code;
    private final String msg;
    private final int kind;

    /**
     * The Flutter result may be answered only once, so each instance is meant to run once.
     */
    public RunnableLambda(MethodChannel.Result result, String code, String msg, int kind) {
        this.result = result;
        this.code = code;
        this.msg = msg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            // Meant to run on the main thread, where Flutter results are answered.
            result.error(code, msg, null);
        }
    }
}
