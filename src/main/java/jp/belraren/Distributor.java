package jp.belraren;

import java.io.IOException;

import uka.patch.PatchInput;
import uka.patch.PatchOutput;
import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.Transportable;
import uka.transport.UnmarshalStream;

/**
 * Chooses the machine a new object is created on. Travels by value with the application
 * context; subclasses give the TRANSPORT_DESCRIPTOR and call the transport members here for
 * the state of this class (none).
 */
public abstract class Distributor implements Transportable
{
    public Distributor() {
    }

    /** Called when the number of machines changed. */
    public abstract void update();

    /** Back to the initial state; returns this. */
    public abstract Distributor reset();

    public abstract Distributor setPriority(int jvm, int priority);

    public abstract int getPriority(int jvm);

    /** The machine chosen last. */
    public abstract int getNext();

    /** The machine (0 .. jvmCnt-1) a new object of the class is created on. */
    public abstract int target(int jvmCnt, String className);

    public void createPatch(Object copy, PatchOutput po) throws IOException {
    }

    public void applyPatch(Object copy, PatchInput pi) throws IOException, ClassNotFoundException {
    }

/* ========== transport members ========== */

    public Distributor(UnmarshalStream s, int id) throws IOException, ClassNotFoundException {
        s.register(this, id);
    }

    public Distributor(Distributor orig, int id, DeepClone dc) throws CloneNotSupportedException, IOException {
        dc.add(id, this);
    }

    public void unmarshal(UnmarshalStream s) throws IOException, ClassNotFoundException {
    }

    public void marshalReference(MarshalStream s) throws IOException {
    }

    public void marshal(MarshalStream s) throws IOException {
    }

    public void deepCloneReferences(Distributor orig, DeepClone dc) throws CloneNotSupportedException {
    }
}
