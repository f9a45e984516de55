/*
 * Returns a Task that is already done and holds the given result, which may be null.
 */
package common;

import tasks.Completer;
import tasks.Task;

public class Tasks {
    public static Task forResult(Object result) {
        Completer completer = new Completer();
        completer.setResult(result);
        return completer.task;
    }
}
