/*
 * Writes bytes to a new temporary file, and lets readers open that file independently of the
 * writer. The file is scheduled for deletion when the JVM exits, not when the stream closes.
 */
package com.dravivo.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An output stream that keeps what is written in a temporary file instead of in memory.
 */
public class LowMemoryOutputStream extends FileOutputStream {
	private final File file;

	public LowMemoryOutputStream() throws IOException {
		// Each instance gets its own temporary file in the default temporary directory.
		this(File.createTempFile("lowmemory", ".tmp"));
	}

	private LowMemoryOutputStream(File file) throws IOException {
		super(file);
		this.file = file;
		file.deleteOnExit();
	}

	/**
	 * Returns a stream over the temporary file. It may be taken before writing; it reads all that
	 * has been written when it is read, also after this stream is closed.
	 */
	public InputStream getInputStream() throws IOException {
		return new FileInputStream(file);
	}
}
