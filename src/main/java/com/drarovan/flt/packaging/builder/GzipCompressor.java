/*
 * Reuses the ZipExtractor extraction but wraps each entry's target file in a GZIPOutputStream, so
 * extracted entries are stored gzip-compressed on disk; one shared instance is reached through
 * getInstance.
 */
package com.drarovan.flt.packaging.builder;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;

import unnamed.VirtualFile;
import unnamed.ZipExtractor;

class GzipCompressor extends ZipExtractor
{
    public static GzipCompressor getInstance()
    {
        return INSTANCE;
    }

    @Override
    protected OutputStream openEntryStream(final ZipEntry entry, final VirtualFile realFile)
        throws IOException
    {
        return new GZIPOutputStream(realFile.createOutputStream());
    }

    private GzipCompressor()
    {
    }

    private static final GzipCompressor INSTANCE = new GzipCompressor();
}
