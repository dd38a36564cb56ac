/*
 * Holds three ComposableLambdaImpl wrappers around ReducerFunction ids 0, 1 and 2. Their bodies
 * only honour the skip check and emit nothing. RowContent uses lambdaZero and lambdaOne as the
 * content of its accent bars.
 */
package app.huda.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

/** Static composable lambdas. */
public abstract class IconLambdas {
    public static final Function2 lambdaZero = new ComposableLambdaImpl(-874907396, false, new ReducerFunction(0));

    public static final Function2 lambdaOne = new ComposableLambdaImpl(-1369468684, false, new ReducerFunction(1));

    public static final Function2 lambdaTwo = new ComposableLambdaImpl(207167707, false, new ReducerFunction(2));
}
