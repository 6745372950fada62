/* Replacement of the outside library uka.transport, written for this project from the calls its code makes (see README: stubs/). */
package uka.transport;

/** An object that travels through its own TransportDescriptor. */
public interface Transportable {
    TransportDescriptor getTransportDescriptor();
}
