/*
 * Holds what a Worker reports about one job: the source worker, an integer job ID and a Throwable.
 * The nested transport descriptor lets the transport layer create, read, write and deep-clone
 * instances by handing each step to the matching instance method. Reading takes two steps. The
 * stream constructor registers an empty object under its id, then unmarshal reads jobID from a
 * four-byte block and then the two references, in the same order that marshal writes them.
 * createPatch and applyPatch walk jobID, throwable and source in the same order, so one side reads
 * diffs in the order the other writes them.
 */
package jp.renmeto.scheduler;

public class WorkerEvent implements uka.patch.Patchable, uka.transport.Transportable, java.io.Serializable {
/**
 * Bridges the transport layer to this class; each callback casts the object it is given to
 * WorkerEvent and delegates to the instance method of the same role.
 */
public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR = new uka.transport.TransportDescriptor() { 
	public Class getType() {
		try {
			return Class.forName("jp.renmeto.scheduler.WorkerEvent");
		} catch (Throwable _e) {
			// rethrow always throws, so this throw is never reached; it only lets the method
			// compile without a return.
			throw rethrow(_e);
		}

	}

	public Object unmarshalReference(uka.transport.UnmarshalStream _s, int _id) throws java.io.IOException, ClassNotFoundException {
		return new WorkerEvent(_s, _id);
	}

	public boolean unmarshal(Object _objRef, uka.transport.UnmarshalStream _stream) throws ClassNotFoundException, java.io.IOException {
		((WorkerEvent)_objRef).unmarshal(_stream);
		return false;
	}

	public void marshalReference(Object _objRef,uka.transport.MarshalStream _stream) throws java.io.IOException {
		((WorkerEvent)_objRef).marshalReference(_stream);
	}

	public void marshal(Object _objRef,uka.transport.MarshalStream _stream) throws java.io.IOException {
		((WorkerEvent)_objRef).marshal(_stream);
	}

	public Object deepClone(Object _orig, int _id, uka.transport.DeepClone _helper) throws CloneNotSupportedException {
		try {
			// The copy constructor copies jobID only; the references are filled afterwards through
			// deepCloneReferences.
			return new WorkerEvent((WorkerEvent)_orig, _id, _helper);
		} catch (java.io.IOException _e) {
			// The constructor's IOException is wrapped as the cause of a
			// CloneNotSupportedException, because that is the only checked exception this method
			// declares.
			throw (CloneNotSupportedException)new CloneNotSupportedException().initCause(_e);
		}
	}
	
 	public boolean deepCloneReferences(Object _orig, Object _copy, uka.transport.DeepClone _helper) throws CloneNotSupportedException {
 		((WorkerEvent)_copy).deepCloneReferences((WorkerEvent)_orig,_helper);
 		return false;
 	}

	// Rethrows any throwable without declaring it.
	private <T extends Throwable> RuntimeException rethrow(Throwable _thrown) throws T {
		throw (T)_thrown;
	}

};	
	
	public void createPatch(Object _copy, uka.patch.PatchOutput _po) throws java.io.IOException {
		WorkerEvent _pcopy = (WorkerEvent)_copy; 
		// For the int, writeDiff reports whether a difference was written; the copy is updated
		// only in that case.
		if(_po.writeDiff(this.jobID,_pcopy.jobID)) { _pcopy.jobID = this.jobID; };
		// For references, the object returned by writeDiff is stored in both this event and the
		// copy, so afterwards both hold the same reference.
		_pcopy.throwable = this.throwable = (java.lang.Throwable)_po.writeDiff(this.throwable,_pcopy.throwable);
		_pcopy.source = this.source = (jp.renmeto.scheduler.Worker)_po.writeDiff(this.source,_pcopy.source);
	}

	public void applyPatch(Object _copy, uka.patch.PatchInput _pi) throws java.io.IOException, ClassNotFoundException {
		WorkerEvent _pcopy = (WorkerEvent)_copy; 
		// Each hasDiff check matches one writeDiff in createPatch, in field order; reordering
		// fields on one side alone would apply diffs to the wrong field.
		if(_pi.hasDiff())  _pcopy.jobID = this.jobID = _pi.getDiffAsInt();;
		if(_pi.hasDiff())  _pcopy.throwable = this.throwable = (java.lang.Throwable)_pi.getDiffAsObject();;
		if(_pi.hasDiff())  _pcopy.source = this.source = (jp.renmeto.scheduler.Worker)_pi.getDiffAsObject();;
	}

	/**
	 * Only the two reference fields are handed to the consumer; jobID is a primitive and has no
	 * references to follow.
	 */
	public void descendReferences(uka.patch.ReferenceConsumer _consumer) throws java.io.IOException {
		_consumer.descend(this.throwable);
		_consumer.descend(this.source);
	}

	public void filterReferences(uka.patch.ReferenceFilter _filter) {
		this.throwable = (java.lang.Throwable)_filter.filter(this.throwable);
		this.source = (jp.renmeto.scheduler.Worker)_filter.filter(this.source);
	}

	public Object flatClone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException _e) {
			throw new AssertionError("Declared Cloneable but clone() is still unsupported");
		}
	}

	public uka.transport.TransportDescriptor getTransportDescriptor() {
		return TRANSPORT_DESCRIPTOR;
	}

	protected int jobID;
	protected Throwable throwable;
	protected Worker source;

	/**
	 * Four bytes, the size of the single int field jobID; the references are written separately
	 * and are not counted here.
	 */
	private static final int _SIZE = 4;
	public WorkerEvent(uka.transport.UnmarshalStream _stream, int _id) throws java.io.IOException, ClassNotFoundException {
		// Registering before any field is read lets other objects in the stream refer back to this
		// instance by _id while it is still empty.
		_stream.register(this,_id);
	}

	public void unmarshal(uka.transport.UnmarshalStream _stream) throws java.io.IOException, ClassNotFoundException {
		((uka.transport.BinaryInputStream)_stream).request(_SIZE);
		// request(_SIZE) comes before and accept(_SIZE) after the read of the buffer, so the four
		// bytes of jobID are bracketed.
		byte[] _buffer = ((uka.transport.BinaryInputStream)_stream).getBuffer();
		int _pos = ((uka.transport.BinaryInputStream)_stream).getPosition();
		this.jobID = uka.transport.BasicIO.extractInt(_buffer,_pos);
		_pos += 4;
		((uka.transport.BinaryInputStream)_stream).accept(_SIZE);
		// References are read in the order marshal writes them: throwable, then source.
		this.throwable = (Throwable)_stream.readReference();
		this.source = (Worker)_stream.readReference();
	}

	public void marshalReference(uka.transport.MarshalStream _stream) throws java.io.IOException {
	}

	public void marshal(uka.transport.MarshalStream _stream) throws java.io.IOException {
		((uka.transport.BinaryOutputStream)_stream).reserve(_SIZE);
		byte[] _buffer = ((uka.transport.BinaryOutputStream)_stream).getBuffer();
		int _pos = ((uka.transport.BinaryOutputStream)_stream).getPosition();
		uka.transport.BasicIO.insert(_buffer,_pos,this.jobID);
		((uka.transport.BinaryOutputStream)_stream).deliver(_SIZE);
		_stream.writeReference(this.throwable);
		_stream.writeReference(this.source);
	}

	public WorkerEvent(WorkerEvent _orig, int _id, uka.transport.DeepClone _clone) throws CloneNotSupportedException, java.io.IOException {
		// The copy is added under _id before its references are cloned, so a cycle leading back to
		// the original can resolve to this copy.
		_clone.add(_id,this);
		this.jobID = _orig.jobID;
	}

	public void deepCloneReferences(WorkerEvent _orig, uka.transport.DeepClone _clone) throws CloneNotSupportedException {
		this.throwable = (Throwable)_clone.internalDeepClone(_orig.throwable);
		this.source = (Worker)_clone.internalDeepClone(_orig.source);
	}

	public WorkerEvent(Worker source,int jobID,Throwable throwable) { 
		this.source = source; 
		this.jobID= jobID; 
		this.throwable = throwable; 
	}
	public Worker getSource() { return this.source; }
	public int getJobID() { return this.jobID; }
	public Throwable getThrowable() { return this.throwable; }
}
