/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

/** Packs primitives big-endian into a byte array; each insert returns the next position. */
public final class BasicIO {
    private BasicIO() {
    }

    public static int insert(byte[] buf, int pos, boolean v) {
        buf[pos] = (byte) (v ? 1 : 0);
        return pos + 1;
    }

    public static int insert(byte[] buf, int pos, int v) {
        for (int i = 3; i >= 0; i--) {
            buf[pos++] = (byte) (v >>> (8 * i));
        }
        return pos;
    }

    public static int insert(byte[] buf, int pos, long v) {
        pos = insert(buf, pos, (int) (v >>> 32));
        return insert(buf, pos, (int) v);
    }

    public static boolean extractBoolean(byte[] buf, int pos) {
        return buf[pos] != 0;
    }

    public static int extractInt(byte[] buf, int pos) {
        return ((buf[pos] & 0xff) << 24) | ((buf[pos + 1] & 0xff) << 16) | ((buf[pos + 2] & 0xff) << 8) | (buf[pos + 3] & 0xff);
    }

    public static long extractLong(byte[] buf, int pos) {
        return ((long) extractInt(buf, pos) << 32) | (extractInt(buf, pos + 4) & 0xffffffffL);
    }
}
