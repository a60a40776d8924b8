package flow.symbols;

import Q2.x_2;

/**
 * Sentinels that stand in for values a plain reference cannot express.
 */
public abstract class StateSymbols {

    public static final x_2 NULL_SYMBOL = new x_2("NULL");

    public static final x_2 UNINITIALIZED_SYMBOL = new x_2("UNINITIALIZED");

    public static final x_2 DONE_SYMBOL = new x_2("DONE");

}
