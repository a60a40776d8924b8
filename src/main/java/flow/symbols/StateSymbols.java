/*
 * Shared marker objects; NULL_SYMBOL is what the state holder stores when it is given null, so a
 * stored state is never null itself.
 */
package flow.symbols;

import kotlinx.coroutines.internal.Symbol;

public abstract class StateSymbols {

    public static final Symbol NULL_SYMBOL = new Symbol("NULL");

    public static final Symbol UNINITIALIZED_SYMBOL = new Symbol("UNINITIALIZED");

    public static final Symbol DONE_SYMBOL = new Symbol("DONE");

}
