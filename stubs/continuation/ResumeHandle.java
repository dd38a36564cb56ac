package continuation;

/** Stand-in for kotlin.coroutines.Continuation under the name the code uses. */
public interface ResumeHandle extends kotlin.coroutines.Continuation<Object> {
}
