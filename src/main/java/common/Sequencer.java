/*
 * Holds a mutable int next that starts at the constructor argument.
 */
package common;

public class Sequencer {
    public int next;

    public Sequencer(int next) {
        this.next = next;
    }
}
