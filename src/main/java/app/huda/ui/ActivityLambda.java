/*
 * Serves as a two-argument callback whose behaviour is picked by switchId. Ids 0 and 1 recompose a
 * HudaScreen's footer or header with the captured ThemeColors. Any other id treats its captures as
 * a MainActivity and a MethodChannel.Result, and forwards a code and a message string to the UI
 * thread. The constructor used sets both the id and what first and second hold, so the casts in
 * invoke succeed only when the two match.
 */
package app.huda.ui;

import android.app.Activity;

import io.flutter.plugin.common.MethodChannel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.aw.huda.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLambda implements Function2 {
    /**
     * Selects the invoke branch: 0 is footer, 1 is header, and any other value is the UI-thread
     * forward.
     */
    public final int switchId;
    public final Object first;
    public final Object second;

    /**
     * The HudaScreen and ThemeColors stored here fit only cases 0 and 1, because the default
     * branch casts first to MainActivity.
     */
    public ActivityLambda(HudaScreen hudaScreen, ThemeColors data, int i, int id) {
        this.switchId = id;
        this.first = hudaScreen;
        this.second = data;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        int id = this.switchId;
        Object unit = Unit.INSTANCE;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (id) {
            case 0: {
                // The Integer second argument is cast only to check its type. The flags passed on
                // come from updateChangedFlags, not from that argument.
                Composer state = (Composer) obj;
                ((Integer) obj2).getClass();
                ((HudaScreen) firstValue).footer((ThemeColors) secondValue, state, RecomposeScopeImplKt.updateChangedFlags(65));
                return unit;
            }
            case 1: {
                Composer state2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((HudaScreen) firstValue).header((ThemeColors) secondValue, state2, RecomposeScopeImplKt.updateChangedFlags(65));
                return unit;
            }
            default: {
                Activity activity = (MainActivity) firstValue;
                MethodChannel.Result result = (MethodChannel.Result) secondValue;
                String code = (String) obj;
                String msg = (String) obj2;
                // A null code or msg throws here, before anything is posted.
                Intrinsics.checkNotNullParameter(code, "code");
                Intrinsics.checkNotNullParameter(msg, "msg");
                // The RunnableLambda built from result, code and msg then runs on the activity's
                // UI thread.
                activity.runOnUiThread(new RunnableLambda(result, code, msg, 6));
                return unit;
            }
        }
    }

    /**
     * Fixes switchId at 2, so invoke always takes the default branch with this activity and this
     * result.
     */
    public ActivityLambda(MainActivity mainActivity, MethodChannel.Result result) {
        this.switchId = 2;
        this.first = mainActivity;
        this.second = result;
    }
}
