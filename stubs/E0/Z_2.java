// Stand-in for the app's R8-merged Runnable lambdas; kind 6 answers the Flutter result with error(code, msg, null).
package E0;

import channel.ResultCallback;

public final class Z_2 implements Runnable {
    private final ResultCallback result;
    private final String code;
    private final String msg;
    private final int kind;

    public Z_2(ResultCallback result, String code, String msg, int kind) {
        this.result = result;
        this.code = code;
        this.msg = msg;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6) {
            result.error(code, msg, null);
        }
    }
}
