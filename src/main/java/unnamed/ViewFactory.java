/*
 * Builds the same view class, a ContextRefView, for every element kind. Nodes are first reduced to
 * their definitions: a CoreNode to its class definition and a MemberNode to its member. Each
 * result is cast to ContextRef before the private overload wraps it, so a definition that is not a
 * ContextRef throws ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.MemberNode;

class ViewFactory extends ElementViewFactory {
    @Override
    public ElementView createView(final CoreNode node) {
        return this.createView((ContextRef) node.getClassDefinition());
    }

    @Override
    public ElementView createView(final MemberNode memberNode) {
        return this.createView((ContextRef) memberNode.getMember());
    }

    @Override
    public ElementView createView(final EnumDefinition enumDefinition) {
        return this.createView((ContextRef) enumDefinition);
    }

    @Override
    public ElementView createView(final EnumValueDefinition enumValue) {
        return this.createView((ContextRef) enumValue);
    }

    @Override
    public ElementView createView(final ClassDefinition classDefinition) {
        return this.createView((ContextRef) classDefinition);
    }

    @Override
    public ElementView createView(final MemberDefinition member) {
        return this.createView((ContextRef) member);
    }

    private ElementView createView(final ContextRef ref) {
        return new ContextRefView(ref);
    }
}
