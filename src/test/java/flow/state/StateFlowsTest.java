/*
 * Reads private fields of StateFlowImpl through reflection to check that a null value is stored as
 * StateSymbols.NULL_SYMBOL and that sequence grows by 2 only when the new value is not equal to
 * the current one; a distinct but equal String leaves it at 2.
 */
package flow.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import flow.symbols.StateSymbols;

import java.lang.reflect.Field;

import org.junit.Test;

public class StateFlowsTest {

    /**
     * The field is looked up on StateFlowImpl itself, so the flow passed in must be an instance of
     * that class or field.get throws.
     */
    private static Object read(final Object flow, final String name) throws ReflectiveOperationException {
        final Field field = StateFlowImpl.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(flow);
    }

    @Test
    public void nullIsKeptAsSentinelAndOnlyChangesBumpTheSequence() throws Exception {
        final ValueSetter flow = StateFlows.createStateFlow(null);
        assertSame(StateSymbols.NULL_SYMBOL, read(flow, "_state"));
        flow.setValue("a");
        assertEquals("a", read(flow, "_state"));
        assertEquals(2, read(flow, "sequence"));
        flow.setValue(new String("a"));
        assertEquals(2, read(flow, "sequence"));
        flow.setValue(null);
        assertSame(StateSymbols.NULL_SYMBOL, read(flow, "_state"));
        assertEquals(4, read(flow, "sequence"));
    }
}
