package com.aw.huda;

import android.app.Activity;

/** The app's Flutter activity; the widgets' taps open it. */
public class MainActivity extends Activity {
    /** Read by ActivityLambda's error reply (the value is not used). */
    public static int s;
}
