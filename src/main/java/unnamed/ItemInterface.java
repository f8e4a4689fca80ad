package unnamed;

import com.drarovan.flt.library.metadata.master.LibraryItem;
import com.drarovan.flt.library.metadata.master.LibraryItemType;
import com.drarovan.flt.library.metadata.master.MetadataObject;
import com.drarovan.flt.library.metadata.master.MetadataObjectType;

/**
 * A library item: its descriptor and the node that stands behind it, seen as a metadata object
 * and as a library item.
 */
public interface ItemInterface {

    MetadataObjectType getMetadataObjectDescriptor();

    MetadataObject getMetadataObjectPeer();

    LibraryItemType getLibraryItemDescriptor();

    LibraryItem getLibraryItemPeer();
}
