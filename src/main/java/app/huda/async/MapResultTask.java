/*
 * Sends a map as the successful reply to a Flutter method call when run as a Runnable.
 */
package app.huda.async;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public final class MapResultTask implements Runnable {
    public final int mode;
    public final MethodChannel.Result callback;
    public final Map result;

    public MapResultTask(MethodChannel.Result resultCallback, Map map, int i) {
        this.mode = i;
        this.callback = resultCallback;
        this.result = map;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Map map = this.result;
        MethodChannel.Result resultCallback = this.callback;
        // Both branches send the same map through success, so the mode has no effect on the reply.
        switch (i) {
            case 0:
                resultCallback.success(map);
                break;
            default:
                resultCallback.success(map);
                break;
        }
    }
}
