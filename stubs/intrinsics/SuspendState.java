package intrinsics;

/** Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons under the name the code uses. */
public enum SuspendState {
    COROUTINE_SUSPENDED
}
