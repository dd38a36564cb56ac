package suspend;

import continuation.ResumeHandle;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the code uses; the
 * coroutine machinery's completion is passed to the code's create as a ResumeHandle.
 */
public abstract class SuspendBlock extends SuspendLambda implements ResumeHandle {
    protected SuspendBlock(int arity, ResumeHandle completion) {
        super(arity, completion);
    }

    public abstract ResumeHandle create(Object value, ResumeHandle completion);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation create(Object value, Continuation completion) {
        if (completion instanceof ResumeHandle) {
            return create(value, (ResumeHandle) completion);
        }
        return create(value, new ResumeHandle() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        });
    }
}
