/* Replacement of the outside library uka.lang, written for this project (see README: stubs/). */
package uka.lang;

/** Marks objects that never change, so a deep copy may share them. */
public interface Immutable {
}
