/*
 * Writes the node value of each ClipEvent in the held collection to a PropertyWriter, in the
 * collection's iteration order.
 */
package unnamed;

import com.drarovan.ramona.core.PropertyWriter;
import com.drarovan.ramona.core.WriterBase;

import java.util.Collection;

class CollectionWriter extends WriterBase {
    final Collection items;
    final AbstractFadeEditAction owner;
    
    CollectionWriter(AbstractFadeEditAction fadeEditAction, Collection collection) {
        this.owner = fadeEditAction;
        this.items = collection;
    }
    
    @Override
    protected void writeTo(PropertyWriter w) {
        // Every element must be a ClipEvent, because each one is cast as it is read.
        for (ClipEvent event : (Collection<ClipEvent>) this.items) {
            w.write(event.getNode().getValue());
        }
    }
}
