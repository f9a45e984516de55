/*
 * Completes its single Task at most once. trySetResult is synchronized and returns false once the
 * task is done, and setResult turns that refusal into IllegalStateException.
 */
package tasks;

public class Completer {
    public final Task task = new Task();

    public synchronized boolean trySetResult(Object result) {
        if (task.done) {
            return false;
        }
        task.result = result;
        task.done = true;
        return true;
    }

    public void setResult(Object result) {
        if (!trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
