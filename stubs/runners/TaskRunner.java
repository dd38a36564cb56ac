// Stand-in for an unidentified library runner (R8-renamed): runs the task on the calling thread.
package runners;

import tasks.PendingTask;

public final class TaskRunner {
    private TaskRunner() {
    }

    public static void run(PendingTask task) {
        task.run();
    }
}
