/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

import java.io.IOException;

/** Serves the calls on one exported object: X_KSkel serves an object of class X. */
public abstract class RemoteSkeleton {
    public abstract void setRemoteObject(Remote obj);

    protected abstract Remote getRemoteObject();

    public abstract void doApplicationCall(ServerConnection con) throws IOException, ClassNotFoundException;
}
