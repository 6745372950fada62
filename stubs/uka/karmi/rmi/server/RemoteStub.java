/* Replacement of the outside library uka.karmi.rmi.server, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi.server;

import java.io.IOException;

import uka.karmi.rmi.ExportPoint;
import uka.karmi.rmi.RemoteClientRef;
import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.MarshalStream;
import uka.transport.Transportable;
import uka.transport.UnmarshalStream;

/**
 * The base of every stub and proxy: the reference of the remote object, and the object itself
 * while it lives in this JVM, so that calls go to it directly.
 */
public abstract class RemoteStub implements Transportable {
    public Object remoteServer;
    public RemoteClientRef remoteClientRef;

    public RemoteStub() {
    }

    public RemoteStub(UnmarshalStream in, int id) throws IOException, ClassNotFoundException {
        in.register(this, id);
    }

    protected static int _KARMI_getLastMethodID() {
        return -1;
    }

    public void _KARMI_setRemoteClientRef(RemoteClientRef ref) {
        remoteClientRef = ref;
        remoteServer = ExportPoint.getLocal(ref);
    }

    public void marshalReference(MarshalStream out) throws IOException {
    }

    /** Writes the reference: host, then port and object number. */
    public void marshal(MarshalStream out) throws IOException {
        out.writeReference(remoteClientRef.host);
        BinaryOutputStream bout = (BinaryOutputStream) out;
        bout.reserve(8);
        BasicIO.insert(bout.getBuffer(), BasicIO.insert(bout.getBuffer(), bout.getPosition(), remoteClientRef.port), remoteClientRef.objectNumber);
        bout.deliver(8);
    }

    public void unmarshal(UnmarshalStream in) throws IOException, ClassNotFoundException {
        String host = (String) in.readReference();
        BinaryInputStream bin = (BinaryInputStream) in;
        bin.request(8);
        _KARMI_setRemoteClientRef(new RemoteClientRef(host, BasicIO.extractInt(bin.getBuffer(), bin.getPosition()),
            BasicIO.extractInt(bin.getBuffer(), bin.getPosition() + 4)));
        bin.accept(8);
    }

    /** A stub read in the JVM where its object lives calls it directly (also set by unmarshal). */
    public void externalRestoreAfterUnmarshal() {
        _KARMI_setRemoteClientRef(remoteClientRef);
    }
}
