/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

import java.io.IOException;

/**
 * The marshalling side of a remote call: primitives go in blocks opened with their byte size,
 * objects as graphs.
 */
public interface MarshalContext {
    void openSendPrimitive(int size) throws IOException;
    void closeSendPrimitive(int size) throws IOException;
    void sendInt(int v) throws IOException;
    void sendLong(long v) throws IOException;
    void sendBoolean(boolean v) throws IOException;
    void sendSingleInt(int v) throws IOException;
    void sendSingleBoolean(boolean v) throws IOException;
    void sendObject(Object obj) throws IOException;

    void openReceivePrimitive(int size) throws IOException;
    void closeReceivePrimitive(int size) throws IOException;
    int receiveInt() throws IOException;
    long receiveLong() throws IOException;
    boolean receiveBoolean() throws IOException;
    int receiveSingleInt() throws IOException;
    boolean receiveSingleBoolean() throws IOException;
    Object receiveObject() throws IOException, ClassNotFoundException;
}
