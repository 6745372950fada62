/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Lends the copy environments of local calls and takes them back. */
public final class Transport {
    private static final ConcurrentLinkedQueue<CopyEnvironment> free = new ConcurrentLinkedQueue<>();

    private Transport() {
    }

    public static CopyEnvironment getCopyEnvironment() {
        CopyEnvironment cenv = free.poll();
        return cenv != null ? cenv : new CopyEnvironment();
    }

    public static void putCopyEnvironment(CopyEnvironment cenv) {
        free.offer(cenv);
    }
}
