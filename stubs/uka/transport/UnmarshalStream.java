/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

import java.io.IOException;

public interface UnmarshalStream {
    Object readReference() throws IOException, ClassNotFoundException;

    /** Makes obj the object read under id, so that back references to it resolve. */
    void register(Object obj, int id);
}
