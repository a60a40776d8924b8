/*
 * Holds one shared value that can be replaced from any thread. The value is changed only inside
 * the object's lock, and a sequence counter lets one caller at a time walk the slots after a
 * change. setValue maps null to NULL_SYMBOL and then calls compareAndSet with no expected value.
 */
package flow.state;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import flow.symbols.Slot;
import flow.symbols.SlotHolder;
import flow.symbols.StateSymbols;


final class StateFlowImpl extends SlotHolder implements ValueSetter {
  private static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater
          .newUpdater(StateFlowImpl.class, Object.class, "_state");

  private volatile Object _state;
  /**
   * Even while no slot pass is running and odd while one is; it only ever grows.
   */
  private int sequence;

  public StateFlowImpl(Object initialState) {
    this._state = initialState;
  }

  /**
   * Returns false only when an expected value is given and differs from the current one, and an
   * equal new value returns true with no change. Example: sequence 0 becomes 1 and this caller
   * loops. A concurrent change sees 1, makes it 3 and returns. The loop then finds 3 instead of 1,
   * rereads the slots and runs again, and finally stores 4.
   */
  private boolean compareAndSet(Object expected, Object newState) {
    int newSequence;
    Slot[] slots;
    synchronized (this) {
      Object oldState = stateUpdater.get(this);
      if (expected == null ? false : !Intrinsics.areEqual(oldState, expected)) {
        return false;
      }
      if (Intrinsics.areEqual(oldState, newState)) {
        return true;
      }
      stateUpdater.set(this, newState);
      int curSequence = this.sequence;
      if ((curSequence & 1) != 0) {
        // an update is already running; it will see the new sequence
        this.sequence = curSequence + 2;
        return true;
      }
      newSequence = curSequence + 1;
      this.sequence = newSequence;
      slots = getSlots();
    }

    while (true) {
      StateSlot[] stateSlots = (StateSlot[]) slots;
      if (stateSlots != null) {
        for (StateSlot slot : stateSlots) {

        }
      }
      synchronized (this) {
        int curSequence = this.sequence;
        if (curSequence == newSequence) {
          this.sequence = newSequence + 1;
          return true;
        }
        slots = getSlots();
        newSequence = curSequence;
      }
    }
  }

  @Override
  public void setValue(Object value) {
    if (value == null) {
      value = StateSymbols.NULL_SYMBOL;
    }
    this.compareAndSet(null, value);
  }
}
