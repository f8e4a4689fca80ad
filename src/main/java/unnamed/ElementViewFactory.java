/*
 * Declares one abstract createView overload for each schema or model element kind. The compiler
 * picks the overload from the argument's static type, and subclasses supply each view.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.MemberNode;

/**
 * Makes the view of each kind of schema or model element.
 */
public abstract class ElementViewFactory {

    public abstract ElementView createView(CoreNode node);

    public abstract ElementView createView(MemberNode memberNode);

    public abstract ElementView createView(EnumDefinition enumDefinition);

    public abstract ElementView createView(EnumValueDefinition enumValue);

    public abstract ElementView createView(ClassDefinition classDefinition);

    public abstract ElementView createView(MemberDefinition member);
}
