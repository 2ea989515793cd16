package com.kt.io;

/**
 * <p>메모리에 들고 있는 파일 내용 (a file's contents held in memory).</p>
 */
public class AbstFile {

	/**
	 * Stored and returned as the same array, so later edits by a caller show through.
	 */
	private byte[] data;

	public AbstFile() {
	}

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}
}
