/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies an object graph the way BinaryOutputStream writes it: each object once, shared
 * references and cycles staying shared. Immutable things are not copied.
 */
public class DeepClone {
    private IdentityHashMap<Object, Integer> ids = new IdentityHashMap<>();
    private List<Object> copies = new ArrayList<>();

    /** Starts a new copy of the graph below obj. */
    public Object doDeepClone(Object obj) throws CloneNotSupportedException {
        ids = new IdentityHashMap<>();
        copies = new ArrayList<>();
        return internalDeepClone(obj);
    }

    /** Registers the copy made under id, before its references are copied. */
    public void add(int id, Object copy) {
        copies.set(id, copy);
    }

    /** Hook for the object that is copied in place of obj (a local call copies stubs). */
    protected Object replaceObject(Object obj) {
        return obj;
    }

    /** Copies a member of the graph being copied. */
    public Object internalDeepClone(Object obj) throws CloneNotSupportedException {
        obj = replaceObject(obj);
        if (obj == null || obj instanceof String || obj instanceof uka.lang.Immutable || obj instanceof Class
            || obj instanceof Enum || BinaryOutputStream.isBoxed(obj)) {
            return obj;
        }
        Integer known = ids.get(obj);
        if (known != null) {
            return copies.get(known);
        }
        int id = copies.size();
        copies.add(null);
        ids.put(obj, id);
        Class<?> c = obj.getClass();
        if (obj instanceof Transportable) {
            TransportDescriptor d = ((Transportable) obj).getTransportDescriptor();
            Object copy = d.deepClone(obj, id, this);
            add(id, copy);
            d.deepCloneReferences(obj, copy, this);
            return copy;
        }
        if (c.isArray()) {
            int n = Array.getLength(obj);
            Object copy = Array.newInstance(c.getComponentType(), n);
            add(id, copy);
            if (c.getComponentType().isPrimitive()) {
                System.arraycopy(obj, 0, copy, 0, n);
            } else {
                for (int i = 0; i < n; i++) {
                    Array.set(copy, i, internalDeepClone(Array.get(obj, i)));
                }
            }
            return copy;
        }
        Constructor<?> k = BinaryOutputStream.noArgConstructor(c);
        try {
            if (obj instanceof Map && k != null) {
                @SuppressWarnings("unchecked")
                Map<Object, Object> copy = (Map<Object, Object>) k.newInstance();
                add(id, copy);
                for (Map.Entry<?, ?> e : ((Map<?, ?>) obj).entrySet()) {
                    copy.put(internalDeepClone(e.getKey()), internalDeepClone(e.getValue()));
                }
                return copy;
            }
            if (obj instanceof Collection && k != null) {
                @SuppressWarnings("unchecked")
                Collection<Object> copy = (Collection<Object>) k.newInstance();
                add(id, copy);
                for (Object o : (Collection<?>) obj) {
                    copy.add(internalDeepClone(o));
                }
                return copy;
            }
            if (obj instanceof Serializable) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ObjectOutputStream oos = new ObjectOutputStream(bytes)) {
                    oos.writeObject(obj);
                }
                try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                    Object copy = ois.readObject();
                    add(id, copy);
                    return copy;
                }
            }
            if (k == null) {
                throw new CloneNotSupportedException(c.getName() + " cannot be copied: no transport, not serializable, no no-argument constructor");
            }
            Object copy = k.newInstance();
            add(id, copy);
            for (Field f : BinaryOutputStream.fields(c)) {
                f.set(copy, f.getType().isPrimitive() ? f.get(obj) : internalDeepClone(f.get(obj)));
            }
            return copy;
        } catch (IOException | ReflectiveOperationException | RuntimeException e) {
            throw (CloneNotSupportedException) new CloneNotSupportedException(c.getName() + " cannot be copied: " + e).initCause(e);
        }
    }
}
