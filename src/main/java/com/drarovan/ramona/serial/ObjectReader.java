/*
 * Turns stored object elements into nodes: readObject resolves the element's class key to a
 * registered type through findType, rejects abstract types, creates the node and hands it to
 * StateReader.readState, which calls back into readObject for objects nested in properties.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.ClassKey;
import com.drarovan.base.serial.InvalidClassIdentifierException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.file.ObjectUpgrader.ObjectElement;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;
import unnamed.PluginBase;
import unnamed.PluginRepository;

/**
 * Makes nodes of stored objects. A stored class is named "module.type": the type is looked up by
 * name in the registry's module, and its id must be the stored one.
 */
public class ObjectReader extends StateReader {

    private final PluginRepository repository;

    public ObjectReader(final PluginRepository repository) {
        this.repository = repository;
    }

    @Override
    public CoreNode readObject(final ObjectElement element) throws InvalidDocumentException {
        final ContextSource type = findType(element.getClassKey());
        if (type.isAbstract()) {
            throw new CannotReadAbstractObjectException(type.getName());
        }
        final CoreNode node = type.newInstance();
        readState(node, element);
        return node;
    }

    private ContextSource findType(final ClassKey key) throws InvalidDocumentException {
        final String name = key.getName();
        // A name like "audio.Clip" splits at its first dot into module "audio" and type "Clip"; a
        // name without a dot, or starting with one, is rejected.
        final int dot = name.indexOf('.');
        if (dot <= 0) {
            throw new InvalidClassIdentifierException(name);
        }
        final PluginBase module = repository.getPlugin(name.substring(0, dot));
        if (module != null) {
            for (final Object item : module.getTypes()) {
                final ContextSource type = (ContextSource) item;
                if (type.getName().equals(name.substring(dot + 1))) {
                    // A name match with a different id ends the search with an error rather than
                    // looking further.
                    if (type.getId() != key.getId()) {
                        throw new UnknownClassIDException(key.getId(), name);
                    }
                    return type;
                }
            }
        }
        // Reached both for an unknown module and for a module with no type of that name.
        throw new UnknownClassNameException(name);
    }
}
