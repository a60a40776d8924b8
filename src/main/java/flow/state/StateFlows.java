/*
 * Creates the state holder behind ValueSetter, storing NULL_SYMBOL in place of a null initial
 * value so the held state is never null.
 */
package flow.state;

import kotlinx.coroutines.internal.Symbol;

import flow.symbols.StateSymbols;

public abstract class StateFlows {

    private static final Symbol PENDING_SYMBOL = new Symbol("PENDING");

    private static final Symbol NONE_SYMBOL = new Symbol("NONE");

    public static final ValueSetter createStateFlow (Object initialState) {
        return new StateFlowImpl((Object) (initialState == null ? StateSymbols.NULL_SYMBOL : initialState));
    }
}
