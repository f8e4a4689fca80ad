package com.drarovan.flt.file.format;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.drarovan.base.io.DataReader;
import com.drarovan.base.io.DataWriter;
import com.drarovan.base.serial.ClassKey;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.PropertyKey;
import com.drarovan.base.serial.binary.BinarySerializationFormat;
import com.drarovan.base.serial.file.IncorrectMaginNumberException;
import com.drarovan.base.serial.file.InvalidDocumentVersionException;
import com.drarovan.base.serial.file.InvalidFileHeaderException;
import com.drarovan.base.serial.file.InvalidMetaDataValueException;
import com.drarovan.base.serial.file.MissingMetaDataValueException;
import com.drarovan.base.serial.file.ObjectUpgrader;
import com.drarovan.base.serial.file.ObjectUpgrader.ObjectElement;
import com.drarovan.base.serial.file.ObjectUpgrader.PropertyElement;
import com.drarovan.base.serial.file.UnknownSerializationFormatException;
import com.drarovan.base.serial.file.UnnamedMetaValueException;
import com.drarovan.base.serial.file.UnsupportedFileFormatVersionException;
import com.drarovan.flt.device.DeviceModule;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreOptionValue;
import com.drarovan.ramona.serial.DocumentReader;

import unnamed.ContextSource;
import unnamed.MemberDefinition;
import unnamed.ParameterTimelinesConverter;
import unnamed.PluginRepository;

/**
 * The program's document file format. A document file holds, big-endian:
 * <ol>
 * <li>the magic number (int), the file format version (int) and the serialization format id
 * (int);</li>
 * <li>the metadata: a count (int), then per value its name and its value in the binary encoding;
 * "document_version" (int) is always there and gives the document version of the body;</li>
 * <li>the body: the root object and the objects below it, in the serialization format.</li>
 * </ol>
 * Objects are written and read through their types' property descriptors; the types of a file
 * being read are looked up in the registry the start gives with setRepository, or without the
 * start in one of the device module, so that device files are read (as the package repository
 * reads them).
 */
public class FloatFileFormat {

    private static final int DOCUMENT_MAGIC_NUMBER = 0x466C7444;

    private static final int FILE_FORMAT_VERSION = 3;

    private static final int DOCUMENT_VERSION = 117;

    private static final String DOCUMENT_VERSION_KEY = "document_version";

    private static final FloatFileFormat INSTANCE = new FloatFileFormat();

    private final int magicNumber;

    /**
     * The upgraders in step order.
     */
    private final List upgraders = new ArrayList();

    private PluginRepository repository;

    protected FloatFileFormat(final int magicNumber) {
        this.magicNumber = magicNumber;
    }

    private FloatFileFormat() {
        this(DOCUMENT_MAGIC_NUMBER);
        upgraders.add(new ParameterTimelinesConverter());
    }

    public static FloatFileFormat getInstance() {
        return INSTANCE;
    }

    public void setRepository(final PluginRepository repository) {
        this.repository = repository;
    }

    private PluginRepository getRepository() {
        if (repository == null) {
            repository = new PluginRepository();
            DeviceModule.register(repository);
        }
        return repository;
    }

    /**
     * The serialization format with that id, or null when the program does not know it.
     */
    public BinarySerializationFormat getSerializationFormat(final int id) {
        return id == BinarySerializationFormat.ID ? BinarySerializationFormat.INSTANCE : null;
    }

    /**
     * The document version this program writes and the newest it reads.
     */
    public int getDocumentVersion() {
        return DOCUMENT_VERSION;
    }

    public void write(final File file, final CoreNode root, final Map metaData) throws IOException {
        final BinarySerializationFormat format = BinarySerializationFormat.INSTANCE;
        // The types written are named by their modules, which the registry gives them.
        getRepository();
        final Map values = new LinkedHashMap(metaData);
        values.put(DOCUMENT_VERSION_KEY, DOCUMENT_VERSION);
        try (OutputStream stream = new BufferedOutputStream(new FileOutputStream(file))) {
            final DataWriter out = new DataWriter(stream);
            out.writeInt(magicNumber);
            out.writeInt(FILE_FORMAT_VERSION);
            out.writeInt(format.getId());
            out.writeInt(values.size());
            for (final Iterator it = values.entrySet().iterator(); it.hasNext();) {
                final Map.Entry entry = (Map.Entry) it.next();
                format.writeString(out, (String) entry.getKey());
                format.writeValue(out, entry.getValue());
            }
            format.writeObject(out, toElement(root));
        }
    }

    /**
     * Reads a document file; a file that is not a readable document of this format fails with the
     * matching subclass of InvalidDocumentException.
     */
    public DocumentReader read(final File file) throws InvalidDocumentException, IOException {
        try (InputStream stream = new BufferedInputStream(new FileInputStream(file))) {
            final DataReader in = new DataReader(stream);
            final BinarySerializationFormat format;
            final Map metaData;
            try {
                format = readHeader(in);
                metaData = readMetaData(in, format);
            } catch (final EOFException e) {
                throw new InvalidFileHeaderException("the file ends in its header");
            }
            final int documentVersion = readDocumentVersion(metaData);
            ObjectElement root;
            try {
                root = format.readObject(in);
            } catch (final EOFException e) {
                throw new InvalidDocumentException("the file ends before its last object");
            }
            for (final Object upgrader : upgraders) {
                if (documentVersion < ((ObjectUpgrader) upgrader).getStep()) {
                    root = ((ObjectUpgrader) upgrader).apply(root);
                }
            }
            final DocumentReader reader = new DocumentReader(getRepository(), metaData);
            reader.readDocument(root);
            return reader;
        }
    }

    private BinarySerializationFormat readHeader(final DataReader in) throws IOException, InvalidDocumentException {
        final int magic = in.readInt();
        if (magic != magicNumber) {
            throw new IncorrectMaginNumberException(magicNumber, magic);
        }
        final int version = in.readInt();
        if (version > FILE_FORMAT_VERSION) {
            throw new UnsupportedFileFormatVersionException(version, FILE_FORMAT_VERSION);
        }
        if (version < 1) {
            throw new InvalidFileHeaderException("file format version " + version);
        }
        final int formatId = in.readInt();
        final BinarySerializationFormat format = getSerializationFormat(formatId);
        if (format == null) {
            throw new UnknownSerializationFormatException(formatId);
        }
        return format;
    }

    private static Map readMetaData(final DataReader in, final BinarySerializationFormat format) throws IOException, InvalidDocumentException {
        final Map metaData = new LinkedHashMap();
        final int count = in.readInt();
        for (int i = 0; i < count; i++) {
            final String name = format.readString(in);
            if (name.isEmpty()) {
                throw new UnnamedMetaValueException();
            }
            metaData.put(name, format.readValue(in));
        }
        return metaData;
    }

    private static int readDocumentVersion(final Map metaData) throws InvalidDocumentException {
        final Object version = metaData.get(DOCUMENT_VERSION_KEY);
        if (version == null) {
            throw new MissingMetaDataValueException(DOCUMENT_VERSION_KEY);
        }
        if (!(version instanceof Integer)) {
            throw new InvalidMetaDataValueException(DOCUMENT_VERSION_KEY, "not a number");
        }
        if ((Integer) version > DOCUMENT_VERSION) {
            throw new InvalidDocumentVersionException((Integer) version, DOCUMENT_VERSION);
        }
        return (Integer) version;
    }

    /**
     * The stored form of a node: its class as "module.type" and each property that has a value,
     * an option value as its number.
     */
    private static ObjectElement toElement(final CoreNode node) {
        final ContextSource type = node.getContextSource();
        final ObjectElement element = new ObjectElement(new ClassKey(type.getId(), type.getModule().getName() + "." + type.getName()));
        for (final Object item : type.getProperties()) {
            final MemberDefinition member = (MemberDefinition) item;
            Object value = member.getValue(node);
            if (value instanceof CoreNode) {
                value = toElement((CoreNode) value);
            } else if (value instanceof List) {
                final List objects = new ArrayList();
                for (final Object object : (List) value) {
                    objects.add(toElement((CoreNode) object));
                }
                value = objects;
            } else if (value instanceof CoreOptionValue) {
                value = ((CoreOptionValue) value).getValue();
            }
            if (value != null) {
                element.addProperty(new PropertyElement(new PropertyKey(member.getName(), member.getId()), value));
            }
        }
        return element;
    }
}
