/*
 * Reusable counting barrier: each thread calling sync blocks until maxEnter threads have arrived,
 * then the last arrival runs the optional callback and every one of them returns its result. The
 * object's monitor guards two phases. In the enter phase, entered counts arrivals. In the leave
 * phase, leaveCnt counts threads still to return, while enterMode false keeps the next round's
 * threads parked in waitForEnter. The protected hooks lastThreadEntered and lastThreadLeft switch
 * between the phases and can be overridden, and the remaining methods patch, marshal, unmarshal
 * and deep-clone the four primitive fields and the result and callback references.
 */
package jp.dalvetec;

import java.io.IOException;

import uka.patch.PatchInput;
import uka.patch.PatchOutput;
import uka.patch.Patchable;
import uka.patch.ReferenceConsumer;
import uka.patch.ReferenceFilter;
import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.Transportable;
import uka.transport.UnmarshalStream;

public class LocalBarrier implements Patchable, Transportable, Barrier {
    // UKA generated
    public void createPatch(Object _copy, PatchOutput po) throws IOException {
        LocalBarrier _c = (LocalBarrier) _copy;
        // Fields are written in the order leaveCnt, entered, enterMode, maxEnter, result,
        // callback; applyPatch reads the diffs back in this same sequence, so the two methods must
        // change together.
        if (po.writeDiff(leaveCnt, _c.leaveCnt)) {
            _c.leaveCnt = leaveCnt;
        }
        if (po.writeDiff(entered, _c.entered)) {
            _c.entered = entered;
        }
        if (po.writeDiff(enterMode, _c.enterMode)) {
            _c.enterMode = enterMode;
        }
        if (po.writeDiff(maxEnter, _c.maxEnter)) {
            _c.maxEnter = maxEnter;
        }
        _c.result = result = po.writeDiff(result, _c.result);
        _c.callback = callback = (Callback) po.writeDiff(callback, _c.callback);
    }

    // UKA generated
    public void applyPatch(Object _copy, PatchInput pi) throws IOException, ClassNotFoundException {
        LocalBarrier _c = (LocalBarrier) _copy;
        if (pi.hasDiff()) {
            _c.leaveCnt = leaveCnt = pi.getDiffAsInt();
        }
        if (pi.hasDiff()) {
            _c.entered = entered = pi.getDiffAsInt();
        }
        if (pi.hasDiff()) {
            _c.enterMode = enterMode = pi.getDiffAsBoolean();
        }
        if (pi.hasDiff()) {
            _c.maxEnter = maxEnter = pi.getDiffAsInt();
        }
        if (pi.hasDiff()) {
            _c.result = result = pi.getDiffAsObject();
        }
        if (pi.hasDiff()) {
            _c.callback = callback = (Callback) pi.getDiffAsObject();
        }
    }

    // UKA generated
    public void descendReferences(ReferenceConsumer consumer) throws IOException {
        consumer.descend(result);
        consumer.descend(callback);
    }

    // UKA generated
    public void filterReferences(ReferenceFilter filter) {
        result = filter.filter(result);
        callback = (Callback) filter.filter(callback);
    }

    // UKA generated
    public Object flatClone() {
        try {
            return (super.clone());
        } catch (CloneNotSupportedException _ex) {
            throw (new AssertionError("Declared Cloneable but clone() is still unsupported"));
        }
    }

    // UKA generated
    public TransportDescriptor getTransportDescriptor() {
        return TRANSPORT_DESCRIPTOR;
    }

    // UKA generated
    public LocalBarrier(UnmarshalStream _stream, int _id) throws IOException, ClassNotFoundException {
        _stream.register(this, _id);
    }

    // UKA generated
    public void unmarshal(UnmarshalStream _stream) throws IOException, ClassNotFoundException {
        // The block has a fixed layout of 4 + 4 + 1 + 4 = 13 bytes: leaveCnt at offset 0, entered
        // at 4, enterMode at 8 and maxEnter at 9, matching the insert order in marshal.
        int _position;
        ((BinaryInputStream) _stream).request(_SIZE);
        byte[] _buffer = ((BinaryInputStream) _stream).getBuffer();
        _position = ((BinaryInputStream) _stream).getPosition();
        leaveCnt = BasicIO.extractInt(_buffer, _position);
        _position += 4;
        entered = BasicIO.extractInt(_buffer, _position);
        _position += 4;
        enterMode = BasicIO.extractBoolean(_buffer, _position);
        _position += 1;
        maxEnter = BasicIO.extractInt(_buffer, _position);
        _position += 4;
        ((BinaryInputStream) _stream).accept(_SIZE);
        // References are read after accept(_SIZE) has consumed the primitive block, in the same
        // order marshal writes them.
        result = _stream.readReference();
        callback = (Callback) _stream.readReference();
    }

    // UKA generated
    public void marshalReference(MarshalStream stream) throws IOException {
        // we do nothing here
    }

    // UKA generated
    public void marshal(MarshalStream _stream) throws IOException {
        int _position;
        ((BinaryOutputStream) _stream).reserve(_SIZE);
        // The 13-byte block is filled by advancing the position with each insert, then delivered
        // before the two references are written.
        byte[] _buffer = ((BinaryOutputStream) _stream).getBuffer();
        _position = ((BinaryOutputStream) _stream).getPosition();
        _position = BasicIO.insert(_buffer, _position, leaveCnt);
        _position = BasicIO.insert(_buffer, _position, entered);
        _position = BasicIO.insert(_buffer, _position, enterMode);
        _position = BasicIO.insert(_buffer, _position, maxEnter);
        ((BinaryOutputStream) _stream).deliver(_SIZE);
        _stream.writeReference(result);
        _stream.writeReference(callback);
    }

    // UKA generated
    public LocalBarrier(LocalBarrier _orig, int _id, DeepClone _clone) throws CloneNotSupportedException, IOException {
        // Registers the copy first and copies only the primitives here; result and callback are
        // cloned later in deepCloneReferences.
        _clone.add(_id, this);
        leaveCnt = _orig.leaveCnt;
        entered = _orig.entered;
        enterMode = _orig.enterMode;
        maxEnter = _orig.maxEnter;
    }

    // UKA generated
    public void deepCloneReferences(LocalBarrier _orig, DeepClone clone) throws CloneNotSupportedException {
        result = clone.internalDeepClone(_orig.result);
        callback = (Callback) clone.internalDeepClone(_orig.callback);
    }

    // UKA generated
    public static final TransportDescriptor TRANSPORT_DESCRIPTOR = new TransportDescriptor() {
        // for unmarshalling
        @Override
        public Object unmarshalReference(UnmarshalStream s, int id) throws IOException, ClassNotFoundException {
            return (new LocalBarrier(s, id));
        }

        @Override
        public boolean unmarshal(Object obj, UnmarshalStream stream) throws ClassNotFoundException, IOException {
            ((LocalBarrier) obj).unmarshal(stream);
            return (false);
        }

        // for marshalling
        @Override
        public void marshalReference(Object obj, MarshalStream stream) throws IOException {
            ((LocalBarrier) obj).marshalReference(stream);
        }

        @Override
        public void marshal(Object obj, MarshalStream stream) throws IOException {
            ((LocalBarrier) obj).marshal(stream);
        }

        // for cloning
        @Override
        public Object deepClone(Object orig, int id, DeepClone helper) throws CloneNotSupportedException {
            try {
                return (new LocalBarrier((LocalBarrier) orig, id, helper));
            } catch (IOException ex) {
                throw ((CloneNotSupportedException) (new CloneNotSupportedException().initCause(ex)));
            }
        }

        @Override
        public boolean deepCloneReferences(Object orig, Object copy, DeepClone clone) throws CloneNotSupportedException {
            ((LocalBarrier) copy).deepCloneReferences((LocalBarrier) orig, clone);
            return (false);
        }

        // type of objects described by this descriptor
        @Override
        public Class getType() {
            try {
                return (Class.forName("jp.dalvetec.LocalBarrier"));
            } catch (Throwable t) {
                throw (sneakyThrow(t));
            }
        }

        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw ((T) thrown);
        }

    };

    // bytes of leaveCnt, entered, enterMode and maxEnter
    private static final int _SIZE = 13;
    /** maxmimum number of threads that is allowed to enter this barrier */
    int maxEnter;
    /** EnterMode == true means we are in the enter phase */
    boolean enterMode = true;
    /** number of threads that have entered in the current phase **/
    int entered = 0;
    /** if greater than 0, we are in the leave phase **/
    int leaveCnt = 0;
    /** called when all threads were successfully entered **/
    Callback callback;

    /**
     * Holds the callback's value for the current round. Every leaving thread can still read it,
     * because enterMode stays false until the last one leaves, so no new round can overwrite it.
     */
    private Object result;

    // constructor with values as parameter
    /** construct and initialize a new barrier
     * @param max The number of threads that are allowed to enter this barrier
     * @param cb The callback that will be executed once all threads entered the barrier
     */
    public LocalBarrier(int max, Callback cb) {
        // cb may be null; sync then skips the callback and every thread returns null.
        this.maxEnter = max;
        this.callback = cb;
    }

    public synchronized void setMax(int maxEnter) {
        this.maxEnter = maxEnter;
    }

    public synchronized int getMax() {
        return (maxEnter);
    }

    public synchronized void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Must be called while holding the monitor, as wait requires. The loop re-checks enterMode
     * after each wake-up, including spurious ones.
     */
    protected final void waitForEnter() throws InterruptedException {
        while (!enterMode) {
            wait();
        }
    }

    /**
     * Hook run by the last arriving thread before the callback; by default it closes the barrier
     * to new entrants.
     */
    protected void lastThreadEntered() {
        resetEnterMode();
    }

    /**
     * Hook run by the last leaving thread; by default it reopens the barrier and wakes threads
     * parked in waitForEnter.
     */
    protected void lastThreadLeft() throws InterruptedException {
        setEnterMode();
    }

    protected void setEnterMode() throws InterruptedException {
        enterMode = true;
        // notifyAll, like wait, requires the caller to hold this object's monitor, which sync
        // provides.
        notifyAll();
    }

    protected final void resetEnterMode() {
        enterMode = false;
    }

    public synchronized Object sync() throws InterruptedException {
        // if Barrier is full (entered==max), wait until it is empty;
        // this is only done for the leave phase
        // (i.e. leaveCnt>0)
        waitForEnter();

        // Example with maxEnter = 3: threads A and B raise entered to 1 and 2 and wait. C makes it
        // 3, closes entry, runs the callback, sets leaveCnt = 3 and entered = 0, and wakes A and
        // B. C, A and B then bring leaveCnt down to 2, 1 and 0 in whatever order they run, and the
        // thread that reaches 0 reopens entry. A round fires only when entered equals maxEnter
        // exactly.
        entered++;
        if (entered == maxEnter) {
            lastThreadEntered();
            if (callback != null) {
                // The callback runs while this barrier's monitor is held; the other entered
                // threads are inside wait, which releases it.
                result = callback.completed();
            }
            leaveCnt = entered; // all entered threads must leave
            entered = 0;
            notifyAll(); // notify all waiting threads
        } else {
            // The loop guards against spurious wake-ups and against the notifyAll from
            // setEnterMode, which leaves leaveCnt at 0.
            while (leaveCnt == 0) {
                wait();
            }
        }
        leaveCnt--;
        if (leaveCnt == 0) {
            // The value is copied to a local first, so clearing the field does not change what
            // this last thread returns.
            Object roundResult = result;
            result = null; // free result, before lastThreadLeft is called
            lastThreadLeft();

            return (roundResult);
        }
        // Earlier leavers read the field directly; it still holds this round's value because
        // leaveCnt is above 0 here.
        return (result);
    }

    @Override
    public String toString() {
        // Includes the counters, the phase flag and the callback, but not result.
        String s = "LocalBarrier(";
        s += "maxEnter=" + maxEnter;
        s += ", enterMode=" + enterMode;
        s += ", entered=" + entered;
        s += ", leaveCnt=" + leaveCnt;
        s += ", callback=" + callback;
        s += ")";
        return (s);
    }
}
