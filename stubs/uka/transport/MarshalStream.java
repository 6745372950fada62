/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

import java.io.IOException;

public interface MarshalStream {
    /** Writes an object graph: each object once, later uses as back references. */
    void writeReference(Object obj) throws IOException;
}
