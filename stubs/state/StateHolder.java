// Stand-in for an unidentified library object (R8-renamed) whose state the code reads.
package state;

public class StateHolder {
    public StateFlags state;
}
