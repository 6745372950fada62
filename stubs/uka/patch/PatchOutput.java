/* Replacement of the outside library uka.patch, written for this project: only the types and members the code names (see README: stubs/). */
package uka.patch;

import java.io.IOException;

public interface PatchOutput {
    boolean writeDiff(boolean orig, boolean copy) throws IOException;
    boolean writeDiff(int orig, int copy) throws IOException;
    Object writeDiff(Object orig, Object copy) throws IOException;
}
