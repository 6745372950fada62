/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Reads what BinaryOutputStream wrote. Generated code requests bytes, reads them from getBuffer()
 * at getPosition() and accepts them; objects come from readReference.
 */
public class BinaryInputStream implements UnmarshalStream {
    private final byte[] buffer;
    private int position;
    private final List<Object> objects = new ArrayList<>();
    private final List<Object[]> restores = new ArrayList<>();
    private int depth;

    public BinaryInputStream(byte[] buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    public void request(int size) throws IOException {
        if (position + size > buffer.length) {
            throw new EOFException("stream ends " + (position + size - buffer.length) + " bytes early");
        }
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getPosition() {
        return position;
    }

    public void accept(int size) {
        position += size;
    }

    public void register(Object obj, int id) {
        objects.set(id, obj);
    }

    public Object readReference() throws IOException, ClassNotFoundException {
        depth++;
        try {
            return readObject();
        } finally {
            if (--depth == 0) {
                // The whole graph is read: now the objects that asked for it are restored.
                try {
                    for (Object[] r : restores) {
                        ((TransportDescriptor) r[0]).restoreAfterUnmarshal(r[1]);
                    }
                } finally {
                    restores.clear();
                }
            }
        }
    }

    private Object readObject() throws IOException, ClassNotFoundException {
        byte tag = readByte();
        if (tag == BinaryOutputStream.NULL) {
            return null;
        }
        if (tag == BinaryOutputStream.BACKREF) {
            int id = readInt();
            if (id < 0 || id >= objects.size()) {
                throw new IOException("bad back reference " + id);
            }
            return objects.get(id);
        }
        int id = objects.size();
        objects.add(null);
        Object obj;
        switch (tag) {
        case BinaryOutputStream.TRANSPORTABLE: {
            TransportDescriptor d;
            try {
                d = (TransportDescriptor) classFor(readString()).getField("TRANSPORT_DESCRIPTOR").get(null);
            } catch (ReflectiveOperationException e) {
                throw new InvalidClassException("no transport descriptor: " + e);
            }
            obj = d.unmarshalReference(this, id);
            register(obj, id);
            if (d.unmarshal(obj, this)) {
                restores.add(new Object[] {d, obj});
            }
            return obj;
        }
        case BinaryOutputStream.STRING:
            obj = readString();
            break;
        case BinaryOutputStream.BOXED:
            obj = readPrimitive(primitiveType(readString()));
            break;
        case BinaryOutputStream.ARRAY: {
            Class<?> component = classFor(readString());
            int n = readInt();
            obj = Array.newInstance(component, n);
            register(obj, id);
            for (int i = 0; i < n; i++) {
                Array.set(obj, i, component.isPrimitive() ? readPrimitive(component) : readObject());
            }
            return obj;
        }
        case BinaryOutputStream.MAP: {
            @SuppressWarnings("unchecked")
            Map<Object, Object> m = (Map<Object, Object>) newInstance(classFor(readString()));
            register(m, id);
            for (int n = readInt(); n > 0; n--) {
                Object k = readObject();
                m.put(k, readObject());
            }
            return m;
        }
        case BinaryOutputStream.COLLECTION: {
            @SuppressWarnings("unchecked")
            Collection<Object> c = (Collection<Object>) newInstance(classFor(readString()));
            register(c, id);
            for (int n = readInt(); n > 0; n--) {
                c.add(readObject());
            }
            return c;
        }
        case BinaryOutputStream.CLASS:
            obj = classFor(readString());
            break;
        case BinaryOutputStream.SERIALIZED: {
            int n = readInt();
            request(n);
            try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(buffer, position, n))) {
                obj = ois.readObject();
            }
            accept(n);
            break;
        }
        case BinaryOutputStream.FIELDS: {
            Class<?> c = classFor(readString());
            obj = newInstance(c);
            register(obj, id);
            try {
                for (Field f : BinaryOutputStream.fields(c)) {
                    f.set(obj, f.getType().isPrimitive() ? readPrimitive(f.getType()) : readObject());
                }
            } catch (IllegalAccessException | IllegalArgumentException e) {
                throw new InvalidClassException(c.getName() + ": " + e.getMessage());
            }
            return obj;
        }
        default:
            throw new IOException("bad object tag " + tag);
        }
        register(obj, id);
        return obj;
    }

    private static Class<?> classFor(String name) throws ClassNotFoundException {
        Class<?> p = primitiveType(name);
        return p != null ? p : Class.forName(name, false, BinaryInputStream.class.getClassLoader());
    }

    private static Class<?> primitiveType(String name) {
        switch (name) {
        case "boolean": case "java.lang.Boolean": return boolean.class;
        case "byte": case "java.lang.Byte": return byte.class;
        case "short": case "java.lang.Short": return short.class;
        case "char": case "java.lang.Character": return char.class;
        case "int": case "java.lang.Integer": return int.class;
        case "long": case "java.lang.Long": return long.class;
        case "float": case "java.lang.Float": return float.class;
        case "double": case "java.lang.Double": return double.class;
        default: return null;
        }
    }

    private static Object newInstance(Class<?> c) throws IOException {
        Constructor<?> k = BinaryOutputStream.noArgConstructor(c);
        try {
            return k.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new InvalidClassException(c.getName() + " cannot be created: " + e);
        }
    }

    private Object readPrimitive(Class<?> type) throws IOException {
        if (type == boolean.class) {
            return readByte() != 0;
        } else if (type == byte.class) {
            return readByte();
        } else if (type == long.class) {
            return readLong();
        } else if (type == double.class) {
            return Double.longBitsToDouble(readLong());
        } else if (type == float.class) {
            return Float.intBitsToFloat(readInt());
        } else if (type == char.class) {
            return (char) readInt();
        } else if (type == short.class) {
            return (short) readInt();
        }
        return readInt();
    }

    byte readByte() throws IOException {
        request(1);
        return buffer[position++];
    }

    int readInt() throws IOException {
        request(4);
        int v = BasicIO.extractInt(buffer, position);
        position += 4;
        return v;
    }

    long readLong() throws IOException {
        request(8);
        long v = BasicIO.extractLong(buffer, position);
        position += 8;
        return v;
    }

    String readString() throws IOException {
        int n = readInt();
        request(n);
        String s = new String(buffer, position, n, StandardCharsets.UTF_8);
        position += n;
        return s;
    }
}
