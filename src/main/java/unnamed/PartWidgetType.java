/*
 * Singleton serial type for PartWidget, placed under the root serial type in the "core/activation"
 * category. Its hooks for typed objects, serial instances and nodes all delegate to createWidget,
 * so each returns a new PartWidget; the type list and field setup only defer to the supertype.
 */
package unnamed;

import java.util.List;

public class PartWidgetType extends SerialType {
  public final static PartWidgetType INSTANCE = new PartWidgetType();

  private PartWidgetType() {
    super("serial_part_widget", 2515);
  }

  @Override
  public void initSuperType() {
    setSuperType(SerialType.ROOT);
  }

  @Override
  protected void addTypes(final List typeList) {
    super.addTypes(typeList);
  }

  @Override
  public void initFields() {
    super.initFields();
  }

  @Override
  public Class getObjectClass() {
    return PartWidget.class;
  }

  /**
   * A subclass overriding this changes what all three factory hooks return.
   */
  protected PartWidget createWidget() {
    return new PartWidget();
  }

  @Override
  public String getCategory() {
    return "core/activation";
  }

  @Override
  protected TypedObject newTypedObject() {
    return createWidget();
  }

  @Override
  protected SerialInstance newSerialInstance() {
    return createWidget();
  }

  @Override
  protected com.drarovan.ramona.core.CoreNode newNode() {
    return createWidget();
  }
}
