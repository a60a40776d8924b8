package flow.state;

import Q2.x_2;

import flow.symbols.StateSymbols;

public abstract class StateFlows {

    private static final x_2 PENDING_SYMBOL = new x_2("PENDING");

    private static final x_2 NONE_SYMBOL = new x_2("NONE");

    /**
     * Wraps a null initial value the same way setValue does.
     */
    public static final ValueSetter createStateFlow (Object initialState) {
        return new StateFlowImpl((Object) (initialState == null ? StateSymbols.NULL_SYMBOL : initialState));
    }
}
