/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

/** The deep copy a local call makes of its arguments and result; exported objects become stubs. */
public class CopyEnvironment extends uka.transport.DeepClone {
    @Override
    protected Object replaceObject(Object obj) {
        return ExportPoint.toStub(obj);
    }
}
