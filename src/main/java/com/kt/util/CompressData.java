/*
 * Compresses bytes with deflate and restores them, and turns objects into compressed Java
 * serialization bytes and back. compressUnsafe serializes into memory and hands the bytes to
 * compress. decompressUnsafe inflates through decompress, then reads one object. I/O and
 * class-lookup failures are logged and come back as null, so callers must check for null.
 */
package com.kt.util;

import com.kt.io.FileIOUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * <p>java.util.zip(deflate)으로 데이터를 압축/해제한다. 오류이면 log를 남기고 null을 리턴한다.</p>
 */
public class CompressData {
	private static final Log LOG = LogFactory.getLog(CompressData.class);

	protected CompressData() {
	}

	public static byte[] compress(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		DeflaterOutputStream dos = new DeflaterOutputStream(out);
		try {
			dos.write(data);
			// close finishes the deflate stream and writes its last compressed bytes; taking the
			// buffer before this would give a truncated stream.
			dos.close();
		} catch (IOException e) {
			LOG.error("compress error", e);
			return null;
		}
		return out.toByteArray();
	}

	public static byte[] decompress(byte[] data) {
		// Corrupt input makes the inflater throw inside FileIOUtil.readBytes, which logs the error
		// and returns null.
		return FileIOUtil.readBytes(new InflaterInputStream(new ByteArrayInputStream(data)));
	}

	/**
	 * <p>객체를 serialize하여 압축한 byte[]를 리턴한다.</p>
	 */
	public static byte[] compressUnsafe(Object object) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(object);
			oos.close();
		} catch (IOException e) {
			LOG.error("serialize error", e);
			return null;
		}
		return compress(out.toByteArray());
	}

	/**
	 * <p>compressUnsafe의 반대: 압축된 byte[]에서 객체를 되살린다.</p>
	 */
	public static Object decompressUnsafe(Object data) {
		// An argument that is not a byte[] throws ClassCastException here instead of giving null.
		byte[] bytes = decompress((byte[]) data);
		if (bytes == null) {
			return null;
		}
		try {
			return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
		} catch (IOException e) {
			LOG.error("deserialize error", e);
		} catch (ClassNotFoundException e) {
			LOG.error("deserialize error", e);
		}
		return null;
	}
}
