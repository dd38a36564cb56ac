// Stand-in for an unidentified library task type (R8-renamed) handed to runners.TaskRunner.
package tasks;

public interface PendingTask extends Runnable {
}
