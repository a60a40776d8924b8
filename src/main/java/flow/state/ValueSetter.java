/*
 * Write-only view of a state holder; createStateFlow returns one.
 */
package flow.state;

public interface ValueSetter {
  void setValue(Object value);
}
