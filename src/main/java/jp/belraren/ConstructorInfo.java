/*
 * Holds one machine's slot in a ClassInfo: a back reference to that ClassInfo and the class object
 * registered for the class on that machine, which stays null until setConstructorObject is called.
 * It travels by value through its own transport descriptor, whose methods cast and delegate to the
 * members below. Both fields go over the wire as references, written and read in the same order,
 * classInfo then constructorObject. Deep copying first creates an empty instance registered with
 * the helper, and only afterwards clones the two references into it.
 */
package jp.belraren;

import java.io.IOException;

import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.Transportable;
import uka.transport.UnmarshalStream;

/**
 * One machine's entry in a ClassInfo: the constructor object (class object) of that class on
 * that machine, null until it is registered.
 */
public class ConstructorInfo implements Transportable
{
    private ClassInfo classInfo;
    /**
     * Null until a class object is registered; readers of getConstructorObject must allow for
     * null.
     */
    private RemoteObject_class_intf constructorObject;

    public ConstructorInfo(ClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    public ClassInfo getClassInfo() {
        return this.classInfo;
    }

    public RemoteObject_class_intf getConstructorObject() {
        return this.constructorObject;
    }

    public void setConstructorObject(RemoteObject_class_intf constructorObject) {
        this.constructorObject = constructorObject;
    }

/* ========== Transportable ========== */
	public static final TransportDescriptor TRANSPORT_DESCRIPTOR = new TransportDescriptor() {

		@Override
		public Object unmarshalReference(UnmarshalStream s, int fullId) throws IOException, ClassNotFoundException {
			return new ConstructorInfo(s, fullId);
		}

		@Override
		public boolean unmarshal(Object o, UnmarshalStream s) throws ClassNotFoundException, IOException {
			((ConstructorInfo)o).unmarshal(s);
			return false;
		}

		@Override
		public void marshalReference(Object o, MarshalStream s) throws IOException {
			((ConstructorInfo)o).marshalReference(s);
		}

		@Override
		public void marshal(Object o, MarshalStream s) throws IOException {
			((ConstructorInfo)o).marshal(s);
		}

		@Override
		public Object deepClone(Object o, int id, DeepClone dc) throws CloneNotSupportedException {
			return new ConstructorInfo((ConstructorInfo)o, id, dc);
		}

		@Override
		public boolean deepCloneReferences(Object o, Object oc, DeepClone dc) throws CloneNotSupportedException {
			((ConstructorInfo)oc).deepCloneReferences((ConstructorInfo)o, dc);
			return false;
		}

		@Override
		public Class getType() {
			return ConstructorInfo.class;
		}
	};

	public TransportDescriptor getTransportDescriptor() {
		return TRANSPORT_DESCRIPTOR;
	}

	/**
	 * Registers the still empty object under fullId before unmarshal runs, so both fields are null
	 * until unmarshal fills them.
	 */
	public ConstructorInfo(UnmarshalStream s, int fullId) throws IOException, ClassNotFoundException {
		s.register(this, fullId);
	}

	/**
	 * Must read in the order marshal writes: classInfo first, then constructorObject.
	 */
	public void unmarshal(UnmarshalStream s) throws IOException, ClassNotFoundException {
		this.classInfo = (ClassInfo)s.readReference();
		this.constructorObject = (RemoteObject_class_intf)s.readReference();
	}

	/**
	 * Nothing travels with the reference; the fields go in marshal.
	 */
	public void marshalReference(MarshalStream s) throws IOException {
	}

	public void marshal(MarshalStream s) throws IOException {
		s.writeReference(this.classInfo);
		s.writeReference(this.constructorObject);
	}

	/**
	 * Copies nothing from orig: only registers the new instance under id, and deepCloneReferences
	 * sets both fields afterwards through the helper.
	 */
	public ConstructorInfo(ConstructorInfo orig, int id, DeepClone dc) throws CloneNotSupportedException {
		dc.add(id, this);
	}

	public void deepCloneReferences(ConstructorInfo orig, DeepClone dc) throws CloneNotSupportedException {
		this.classInfo = (ClassInfo)dc.internalDeepClone(orig.classInfo);
		this.constructorObject = (RemoteObject_class_intf)dc.internalDeepClone(orig.constructorObject);
	}
}
