/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

/** Marks objects that can be exported and called from other JVMs. */
public interface Remote {
}
