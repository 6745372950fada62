/* Replacement of the outside library uka.karmi.rmi.server, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi.server;

import java.io.IOException;

import uka.transport.UnmarshalStream;

/** The base of the stubs of exported instances. */
public abstract class UnicastRemoteObject_KStub extends RemoteStub {
    public UnicastRemoteObject_KStub() {
    }

    public UnicastRemoteObject_KStub(UnmarshalStream in, int id) throws IOException, ClassNotFoundException {
        super(in, id);
    }
}
