/* Replacement of the outside library uka.patch, written for this project: only the types and members the code names (see README: stubs/). */
package uka.patch;

import java.io.IOException;

public interface PatchInput {
    boolean hasDiff() throws IOException, ClassNotFoundException;
    boolean getDiffAsBoolean() throws IOException, ClassNotFoundException;
    int getDiffAsInt() throws IOException, ClassNotFoundException;
    Object getDiffAsObject() throws IOException, ClassNotFoundException;
}
