package com.kt.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class FileIOUtil {
	private static final Log LOG = LogFactory.getLog(FileIOUtil.class);

	protected FileIOUtil() {
	}

	/**
	 * <p>stream의 끝까지 모든 byte를 읽는다. 읽기 오류이면 null.</p>
	 * @param in - 닫지 않는다 (not closed)
	 * @return every byte up to the end of the stream, or null on a read error
	 */
	public static byte[] readBytes(InputStream in) {
		// Bytes read before a read error are dropped, since only null comes back.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		int r;
		try {
			// Reads in 8 KB chunks until read reports -1 at end of stream.
			while ((r = in.read(buf)) != -1) {
				out.write(buf, 0, r);
			}
		} catch (IOException e) {
			LOG.error("read error", e);
			return null;
		}
		return out.toByteArray();
	}

	/**
	 * <p>닫는다. null과 닫기 오류는 넘어간다 (null and a failing close are passed over).</p>
	 */
	public static void close(Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			// Only logged at debug level, so this can be called from a finally block without extra
			// handling.
			LOG.debug("close error", e);
		}
	}
}
