/* Replacement of the outside library uka.patch, written for this project: only the types and members the code names (see README: stubs/). */
package uka.patch;

public interface Patchable {
}
