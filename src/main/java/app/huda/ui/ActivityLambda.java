package app.huda.ui;

import E0.Z_2;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import com.aw.huda.MainActivity;

import j4.w_2;

import kotlin.jvm.functions.Function2;

public final class ActivityLambda implements Function2 {
    public final int switchId;
    public final Object first;
    public final Object second;

    /**
     * The third argument is not stored; id selects between footer (0) and header (1).
     */
    public ActivityLambda(HudaScreen hudaScreen, ThemeColors data, int i, int id) {
        this.switchId = id;
        this.first = hudaScreen;
        this.second = data;
    }

    @Override
	public final Object invoke(Object obj, Object obj2) {
        int id = this.switchId;
        Object unit = w_2.a;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (id) {
            case 0: {
                Composer state = (Composer) obj;
                ((Integer) obj2).getClass();
                ((HudaScreen) firstValue).footer((ThemeColors) secondValue, state, r.k_2.v(65));
                return unit;
            }
            case 1: {
                Composer state2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ((HudaScreen) firstValue).header((ThemeColors) secondValue, state2, r.k_2.v(65));
                return unit;
            }
            default: {
                Activity activity = (MainActivity) firstValue;
                channel.ResultCallback result = (channel.ResultCallback) secondValue;
                String code = (String) obj;
                String msg = (String) obj2;
                // The value read is not used further.
                int staticValue = MainActivity.s;
                y4.h_2.e(code, "code");
                y4.h_2.e(msg, "msg");
                // The result is delivered through runOnUiThread, so the callback runs on the main
                // thread whatever thread code and msg arrived on.
                activity.runOnUiThread(new Z_2(result, code, msg, 6));
                return unit;
            }
        }
    }

    public ActivityLambda(MainActivity mainActivity, channel.ResultCallback result) {
        this.switchId = 2;
        this.first = mainActivity;
        this.second = result;
    }
}
