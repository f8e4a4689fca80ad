package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * The texts of a node: those of its class.
 */
class CoreNodeLocalizationView extends ClassLocalizationView {

    CoreNodeLocalizationView(final CoreNode node, final LocalizationKeyValidator owner) {
        super(node.getClassDefinition(), owner);
    }
}
