/*
 * Slot type that StateFlowImpl casts its holder's slot array to when it walks the slots.
 */
package flow.state;

import flow.symbols.Slot;

abstract class StateSlot extends Slot {}
