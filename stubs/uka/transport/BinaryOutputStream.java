/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes object graphs into a growing byte buffer. Generated code reserves room, writes
 * primitives into getBuffer() at getPosition() and delivers them; objects go through
 * writeReference, each one once and later as a back reference.
 */
public class BinaryOutputStream implements MarshalStream {
    static final byte NULL = 0, BACKREF = 1, TRANSPORTABLE = 2, STRING = 3, BOXED = 4, ARRAY = 5,
        MAP = 6, COLLECTION = 7, CLASS = 8, SERIALIZED = 9, FIELDS = 10;

    private byte[] buffer = new byte[256];
    private int position;
    private final IdentityHashMap<Object, Integer> written = new IdentityHashMap<>();

    public void reserve(int size) {
        if (position + size > buffer.length) {
            buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, position + size));
        }
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getPosition() {
        return position;
    }

    public void deliver(int size) {
        position += size;
    }

    public byte[] toByteArray() {
        return Arrays.copyOf(buffer, position);
    }

    /** Hook for the object that actually travels in place of obj (a remote call sends stubs). */
    protected Object replaceObject(Object obj) {
        return obj;
    }

    public void writeReference(Object obj) throws IOException {
        obj = replaceObject(obj);
        if (obj == null) {
            writeByte(NULL);
            return;
        }
        Integer id = written.get(obj);
        if (id != null) {
            writeByte(BACKREF);
            writeInt(id);
            return;
        }
        written.put(obj, written.size());
        Class<?> c = obj.getClass();
        if (obj instanceof Transportable) {
            writeByte(TRANSPORTABLE);
            writeString(c.getName());
            TransportDescriptor d = ((Transportable) obj).getTransportDescriptor();
            d.marshalReference(obj, this);
            d.marshal(obj, this);
        } else if (obj instanceof String) {
            writeByte(STRING);
            writeString((String) obj);
        } else if (isBoxed(obj)) {
            writeByte(BOXED);
            writeString(c.getName());
            writePrimitive(obj);
        } else if (c.isArray()) {
            writeByte(ARRAY);
            writeString(c.getComponentType().getName());
            int n = Array.getLength(obj);
            writeInt(n);
            for (int i = 0; i < n; i++) {
                if (c.getComponentType().isPrimitive()) {
                    writePrimitive(Array.get(obj, i));
                } else {
                    writeReference(Array.get(obj, i));
                }
            }
        } else if (obj instanceof Map && noArgConstructor(c) != null) {
            writeByte(MAP);
            writeString(c.getName());
            Map<?, ?> m = (Map<?, ?>) obj;
            writeInt(m.size());
            for (Map.Entry<?, ?> e : m.entrySet()) {
                writeReference(e.getKey());
                writeReference(e.getValue());
            }
        } else if (obj instanceof Collection && noArgConstructor(c) != null) {
            writeByte(COLLECTION);
            writeString(c.getName());
            Collection<?> col = (Collection<?>) obj;
            writeInt(col.size());
            for (Object o : col) {
                writeReference(o);
            }
        } else if (obj instanceof Class) {
            writeByte(CLASS);
            writeString(((Class<?>) obj).getName());
        } else if (obj instanceof Serializable) {
            writeByte(SERIALIZED);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
                oos.writeObject(obj);
            }
            writeBytes(bytes.toByteArray());
        } else {
            if (noArgConstructor(c) == null) {
                throw new NotSerializableException(c.getName() + " cannot travel: no transport, not serializable, no no-argument constructor");
            }
            writeByte(FIELDS);
            writeString(c.getName());
            try {
                for (Field f : fields(c)) {
                    if (f.getType().isPrimitive()) {
                        writePrimitive(f.get(obj));
                    } else {
                        writeReference(f.get(obj));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new NotSerializableException(c.getName() + ": " + e.getMessage());
            }
        }
    }

    void writeByte(int v) {
        reserve(1);
        buffer[position++] = (byte) v;
    }

    void writeInt(int v) {
        reserve(4);
        position = BasicIO.insert(buffer, position, v);
    }

    void writeLong(long v) {
        reserve(8);
        position = BasicIO.insert(buffer, position, v);
    }

    void writeBytes(byte[] bytes) {
        writeInt(bytes.length);
        reserve(bytes.length);
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    void writeString(String s) {
        writeBytes(s.getBytes(StandardCharsets.UTF_8));
    }

    /** A boxed primitive as its value: 1 byte for boolean and byte, 8 for long and double, else 4. */
    void writePrimitive(Object v) {
        if (v instanceof Boolean) {
            writeByte((Boolean) v ? 1 : 0);
        } else if (v instanceof Byte) {
            writeByte((Byte) v);
        } else if (v instanceof Long) {
            writeLong((Long) v);
        } else if (v instanceof Double) {
            writeLong(Double.doubleToRawLongBits((Double) v));
        } else if (v instanceof Float) {
            writeInt(Float.floatToRawIntBits((Float) v));
        } else if (v instanceof Character) {
            writeInt((Character) v);
        } else {
            writeInt(((Number) v).intValue());
        }
    }

    static boolean isBoxed(Object o) {
        return o instanceof Number && o.getClass().getName().startsWith("java.lang.")
            || o instanceof Boolean || o instanceof Character;
    }

    /** The accessible no-argument constructor of c, or null. */
    static Constructor<?> noArgConstructor(Class<?> c) {
        try {
            Constructor<?> k = c.getDeclaredConstructor();
            k.setAccessible(true);
            return k;
        } catch (NoSuchMethodException | RuntimeException e) {
            return null;
        }
    }

    /** The instance fields of c and its superclasses that travel: not static, not transient. */
    static List<Field> fields(Class<?> c) throws IllegalAccessException {
        List<Field> all = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            Field[] own = c.getDeclaredFields();
            Arrays.sort(own, Comparator.comparing(Field::getName));
            for (Field f : own) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) {
                    try {
                        f.setAccessible(true);
                    } catch (RuntimeException e) {
                        throw new IllegalAccessException(f + " is not accessible");
                    }
                    all.add(f);
                }
            }
        }
        return all;
    }
}
