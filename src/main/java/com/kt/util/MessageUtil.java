/*
 * Sends and receives one message per stream in two formats. The byte form writes an optional
 * four-character magic header, then the payload, compressed with CompressData unless told not to;
 * the receiver checks the same header and decompresses. The object form writes one Java-serialized
 * object, and on reading it decompresses only a byte array result. Both senders close the stream
 * they are given, and failures are logged, with null or nothing returned instead of an exception.
 */
package com.kt.util;

import com.kt.io.FileIOUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MessageUtil {
    private static final Log LOG = LogFactory.getLog(MessageUtil.class);
    
    public static final int MAGIC_0 = 'n';
    public static final int MAGIC_1 = 'h';
    public static final int MAGIC_2 = '4';
    public static final int MAGIC_3 = '5';
    /**
     * The four magic characters packed big-endian into one int, 0x6E683435.
     */
    public static final int MAGIC = (MAGIC_0 << 24) | (MAGIC_1 << 16) | (MAGIC_2 << 8) | MAGIC_3;

    public static byte[] recvData(InputStream in) {
        // Defaults to expecting the header and a compressed payload, the form sendData(out, data)
        // writes.
        return recvData(in, true, true);
    }

    public static byte[] recvData(InputStream in, boolean doCompress, boolean doChuck) {
        byte[] inputHead;
        int r;

        if (doChuck == true) {
            try {
                inputHead = new byte[4];
                // A single read must return exactly four bytes; a short read or end of stream logs
                // the count and returns null.
                if ((r = in.read(inputHead)) != 4) {
                    LOG.error("read header error " + r);
                    return null;
                }
            } catch (IOException e) {
                LOG.error("read header error", e);
                return null;
            }

            // Compares the header byte by byte; the error log prints each byte unsigned, as 0 to
            // 255.
            if (inputHead[0] != MAGIC_0 || inputHead[1] != MAGIC_1 || inputHead[2] != MAGIC_2 || inputHead[3] != MAGIC_3) {
                LOG.error("bad header:" + Integer.toString((inputHead[0] & 0xFF)) + "/" + Integer.toString((inputHead[1] & 0xFF)) + "/"
                        + Integer.toString((inputHead[2] & 0xFF)) + "/" + Integer.toString((inputHead[3] & 0xFF)));
                return null;
            }
        }

        byte[] input = FileIOUtil.readBytes(in);
        if (doCompress == true) {
            // Here doCompress true means decompress. The sender's flag has the opposite sense:
            // dontCompress.
            input = CompressData.decompress(input);
        }

        return input;
    }

    public static void sendData(OutputStream out, byte[] data) {
        // By default this sends the header and compresses the data.
        sendData(out, data, false, true);
    }

    public static void sendData(OutputStream out, byte[] data, boolean dontCompress, boolean doChuck) {
        BufferedOutputStream bos = null;

        try {
            bos = new BufferedOutputStream(out);

            if (doChuck) {
                bos.write(MAGIC_0);
                bos.write(MAGIC_1);
                bos.write(MAGIC_2);
                bos.write(MAGIC_3);
            }

            // A null payload writes only the header.
            if (data != null) {
                if (dontCompress) {
                    bos.write(data);
                } else {
                    bos.write(CompressData.compress(data));
                }
            }

            bos.flush();
            // Closing the buffer also closes the caller's stream, so each call ends the stream;
            // the finally call closes again on the error path.
            bos.close();
        } catch (IOException e) {
            LOG.error("", e);
        } finally {
            FileIOUtil.close(bos);
        }

    }

    public static Object recvDataUnsafe(InputStream in) {
        Object o = null;

        try {
            BufferedInputStream bis = new BufferedInputStream(in);
            ObjectInputStream dis = new ObjectInputStream(bis);
            o = dis.readObject();
            // Closing the object stream also closes the caller's input stream.
            dis.close();

            // Only a byte array result goes to CompressData.decompressUnsafe; any other object is
            // returned as read.
            if (o != null && o instanceof byte[]) {
                return CompressData.decompressUnsafe(o);
            } else {
                return o;
            }
        } catch (IOException e) {
            LOG.error("", e);
        } catch (ClassNotFoundException e) {
            LOG.error("", e);
        }

        return null;
    }

    public static void sendDataUnsafe(OutputStream out, Object data) throws IOException {
        sendDataUnsafe(out, data, false);
    }

    public static void sendDataUnsafe(OutputStream out, Object data, boolean dontCompress) {
        ObjectOutputStream dos = null;
        try {
            dos = new ObjectOutputStream(new BufferedOutputStream(out));

            if (dontCompress == true) {
                dos.writeObject(data);
            } else {
                dos.writeObject(CompressData.compressUnsafe(data));
            }

            dos.flush();
            dos.close();
        } catch (IOException e) {
            LOG.error("", e);
        } finally {
            FileIOUtil.close(dos);
        }
    }

}
