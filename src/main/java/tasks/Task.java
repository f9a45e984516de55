/*
 * Plain result slot: done is false and result null until a Completer fills them.
 */
package tasks;

public class Task {
    public boolean done;
    public Object result;
}
