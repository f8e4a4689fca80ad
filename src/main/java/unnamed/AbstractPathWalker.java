/*
 * Walks up a class hierarchy from a starting definition and, at each level, rewrites a key prefix
 * into a shared StringBuilder before handing the consumer that level's localized strings. The
 * builder is cleared and refilled on every step, so a consumer must read it inside its accept
 * call. The owning validator supplies each module's resources and decides where a class walk ends.
 */
package unnamed;

import com.drarovan.ramona.core.MemberNode;

import java.util.function.Consumer;

abstract class AbstractPathWalker extends ElementView
{
    protected final LocalizationKeyValidator owner;

    protected AbstractPathWalker(final LocalizationKeyValidator owner) {
        this.owner = owner;
    }

    protected final void walkParents(ClassDefinition definition, final StringBuilder sb, final Consumer consumer) {
        // Ends at a null parent or when the owner's limit filter rejects the class key, whichever
        // comes first.
        while (this.owner.isUnvisited(definition)) {
            final LocalizedStrings resourceFor = this.owner.resourceFor(definition.getModule());
            sb.setLength(0);
            sb.append(definition.getName());
            consumer.accept(resourceFor);
            definition = definition.getParent();
        }
    }

    protected final void walkParents(final MemberNode memberNode, final StringBuilder sb, final Consumer consumer) {
        this.walkMembers(memberNode.getOwner().getClassDefinition(), memberNode.getMember(), sb, consumer);
    }

    protected final void walkMembers(ClassDefinition definition, final MemberDefinition member, final StringBuilder sb, final Consumer consumer) {
        // The builder must be empty on entry; this is checked only when assertions are enabled.
        assert Debug.check(sb.length() == 0);
        final int id = member.getId();
        final String name = member.getName();
        // Continues only while the ancestor still has a member with the same id, so
        // "Derived.volume" is followed by "Base.volume" only if Base declares that member; the
        // limit filter is not consulted here.
        while (definition != null && definition.findMemberById(id) != null) {
            final PluginBase module = definition.getModule();
            sb.setLength(0);
            sb.append(definition.getName());
            sb.append('.');
            sb.append(name);
            consumer.accept(this.owner.resourceFor(module));
            definition = definition.getParent();
        }
    }
}
