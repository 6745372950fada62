/*
 * Forwards a barrier's completion to the next node in a chain. When the owning barrier's last
 * thread calls completed, that same thread goes on to sync on the BarrierNode held in next, and
 * whatever that sync returns becomes the callback's result. The remaining methods let the
 * framework patch, marshal, unmarshal and deep-clone the single next reference, so a copy or a
 * received instance points at the matching node. next must be set, through setNext or unmarshal,
 * before the owning barrier completes.
 */
package jp.dalvetec;

import java.io.IOException;

import uka.patch.PatchInput;
import uka.patch.PatchOutput;
import uka.patch.Patchable;
import uka.patch.ReferenceConsumer;
import uka.patch.ReferenceFilter;
import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.Transportable;
import uka.transport.UnmarshalStream;

public class ChainCallback implements Patchable, Transportable, Barrier.Callback {
    /**
     * This is the only state, and every patch, transport and clone method below handles just this
     * reference.
     */
    BarrierNode next;

    // UKA generated method
    public void createPatch(Object _copy, PatchOutput po) throws IOException {
        ChainCallback _c = (ChainCallback) _copy;
        // The reference returned by writeDiff is stored in both this object and the copy, so both
        // hold the same node once the patch is written.
        _c.next = next = (BarrierNode) po.writeDiff(next, _c.next);
    }

    // UKA generated method
    public void applyPatch(Object _copy, PatchInput pi) throws IOException, ClassNotFoundException {
        ChainCallback _c = (ChainCallback) _copy;
        if (pi.hasDiff()) {
            // With no diff recorded, the copy keeps its current next.
            _c.next = next = (BarrierNode) pi.getDiffAsObject();
        }
    }

    // UKA generated method
    public void descendReferences(ReferenceConsumer consumer) throws IOException {
        consumer.descend(next);
    }

    // UKA generated method
    public void filterReferences(ReferenceFilter filter) {
        next = (BarrierNode) filter.filter(next);
    }

    // UKA generated method
    public Object flatClone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the same next node rather than
            // getting a cloned one.
            return (super.clone());
        } catch (CloneNotSupportedException _ex) {
            throw (new AssertionError("Declared Cloneable but clone() is still unsupported"));
        }
    }

    // UKA generated method
    public TransportDescriptor getTransportDescriptor() {
        return (TRANSPORT_DESCRIPTOR);
    }

    // constructor for indirectly referenced objects
    // UKA generated method
    public ChainCallback(UnmarshalStream _stream, int _id) throws IOException, ClassNotFoundException {
        // Only registers the new object under its id; next stays null until unmarshal reads it
        // from the stream.
        _stream.register(this, _id);
    }

    // UKA generated method
    public void unmarshal(UnmarshalStream _stream) throws IOException, ClassNotFoundException {
        next = (BarrierNode) _stream.readReference();

    }

    // UKA generated method
    public void marshalReference(MarshalStream stream) throws IOException {}

    // UKA generated method
    public void marshal(MarshalStream _stream) throws IOException {
        _stream.writeReference(next);
    }

    // constructor for cloning
    // UKA generated method
    public ChainCallback(ChainCallback _orig, int _id, DeepClone clone) throws CloneNotSupportedException, IOException {
        // Registers the copy under its id before any reference is cloned; next is filled in
        // afterwards by deepCloneReferences.
        clone.add(_id, this);

    }

    // UKA generated method
    public void deepCloneReferences(ChainCallback _orig, DeepClone clone) throws CloneNotSupportedException {
        next = (BarrierNode) clone.internalDeepClone(_orig.next);

    }

    // transport descriptor for this class
    // UKA generated method
    public static final TransportDescriptor TRANSPORT_DESCRIPTOR = new TransportDescriptor() {
        // for unmarshalling
        @Override
        public Object unmarshalReference(UnmarshalStream s, int id) throws IOException, ClassNotFoundException {
            return (new ChainCallback(s, id));
        }

        @Override
        public boolean unmarshal(Object obj, UnmarshalStream stream) throws ClassNotFoundException, IOException {
            ((ChainCallback) obj).unmarshal(stream);
            return (false);
        }

        // for marshalling
        @Override
        public void marshalReference(Object obj, MarshalStream stream) throws IOException {
            ((ChainCallback) obj).marshalReference(stream);
        }

        @Override
        public void marshal(Object obj, MarshalStream stream) throws IOException {
            ((ChainCallback) obj).marshal(stream);
        }

        // for cloning
        @Override
        public Object deepClone(Object orig, int id, DeepClone helper) throws CloneNotSupportedException {
            try {
                return (new ChainCallback((ChainCallback) orig, id, helper));
            } catch (IOException ex) {
                throw ((CloneNotSupportedException) (new CloneNotSupportedException().initCause(ex)));
            }
        }

        @Override
        public boolean deepCloneReferences(Object orig, Object copy, DeepClone clone) throws CloneNotSupportedException {
            ((ChainCallback) copy).deepCloneReferences((ChainCallback) orig, clone);
            return (false);
        }

        // type of objects described by this descriptor
        @Override
        public Class getType() {
            try {
                return (Class.forName("jp.dalvetec.ChainCallback"));
            } catch (Throwable t) {
                // sneakyThrow rethrows the checked ClassNotFoundException unchecked, because
                // getType cannot declare it.
                throw (sneakyThrow(t));
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw ((T) thrown);
        }

    };

    public ChainCallback() {}

    public void setNext(BarrierNode next) {
        this.next = next;
    }

    @Override
    public Object completed() throws InterruptedException {
        // Runs in the thread that completed the owning barrier, so that thread blocks in the next
        // node's sync, and the next node's result is handed back as this round's result.
        return next.sync();
    }

}
