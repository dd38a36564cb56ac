package result;

/** Stand-in for kotlin.ResultKt's throwOnFailure; hands on to it. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwIfFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
