/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

import java.io.IOException;

/**
 * How the instances of one class are written, read and deep-copied. Reading looks the class's
 * static TRANSPORT_DESCRIPTOR up, calls unmarshalReference, then unmarshal; when unmarshal returns
 * true, restoreAfterUnmarshal runs once the whole graph is read.
 */
public abstract class TransportDescriptor {
    public abstract Object unmarshalReference(UnmarshalStream in, int id) throws IOException, ClassNotFoundException;
    public abstract boolean unmarshal(Object obj, UnmarshalStream in) throws ClassNotFoundException, IOException;
    public abstract void marshalReference(Object obj, MarshalStream out) throws IOException;
    public abstract void marshal(Object obj, MarshalStream out) throws IOException;
    public abstract Object deepClone(Object orig, int id, DeepClone dc) throws CloneNotSupportedException;
    public abstract boolean deepCloneReferences(Object orig, Object copy, DeepClone dc) throws CloneNotSupportedException;
    @SuppressWarnings("rawtypes")
    public abstract Class getType();

    public void restoreAfterUnmarshal(Object obj) throws ClassNotFoundException, IOException {
    }
}
