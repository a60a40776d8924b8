/*
 * Base class that lets subclasses read its slot array; StateFlowImpl reads it inside its own lock.
 */
package flow.symbols;

public abstract class SlotHolder {

    private Slot[] slots;

    protected final Slot[] getSlots() {
        return slots;
    }
}
