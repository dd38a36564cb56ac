package app.huda.ui;

/** Static composable lambdas. */
public abstract class IconLambdas {
    /**
     * The integer passed to each wrapper is a fixed key; changing it can change the identity it is
     * matched by.
     */
    public static final y.a_2 lambdaZero = new y.a_2(-874907396, false, new ReducerFunction(0));

    public static final y.a_2 lambdaOne = new y.a_2(-1369468684, false, new ReducerFunction(1));

    public static final y.a_2 lambdaTwo = new y.a_2(207167707, false, new ReducerFunction(2));
}
