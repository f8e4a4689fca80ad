/*
 * Declares a model provider whose getModel returns a ControlModel.
 */
package unnamed;

public interface ControlSource extends ModelProvider {
  ControlModel getModel();
}
