package flow.symbols;

/**
 * Base of the per-collector slots a SlotHolder keeps.
 */
public abstract class Slot {
}
