/*
 * Client-side proxy for the RuntimeManager class object's single remote operation, _new, which
 * takes a ConfigRM. Each call picks one of two paths: when remoteServer is set, the server object
 * is in this process and is called directly, with the argument and the result passed through a
 * deep-clone copy environment. Otherwise the argument is marshalled over a ClientConnection under
 * this method's id, and the reply is either the return value or a Throwable to rethrow.
 * TRANSPORT_DESCRIPTOR gives the transport layer its hooks for building, marshalling and copying
 * instances of this stub.
 */
package jp.belraren;

/**
 * KaRMI client stub for the class object of RuntimeManager.
 */
public class RuntimeManager_class_impl_KStub extends jp.belraren.RemoteObject_class_impl_KStub      implements uka.karmi.rmi.Remote  ,jp.belraren.RemoteObject_class_intf,        jp.belraren.RuntimeManager_class_intf {
    
    /**
     * Ids are numbered from 1, so the check below passes only when the superclass stub reports 0
     * as its last id. A subclass stub would start at ID_LASTMETHOD + 1, which is 2.
     */
    private static final int ID_FIRSTMETHOD = 1;
    public static final int ID__new$jp_belraren_ConfigRM = ID_FIRSTMETHOD + 0;
    protected static final int ID_LASTMETHOD = ID__new$jp_belraren_ConfigRM;

    static {
        // method ids have to continue right after those of the superclass stub
        if (ID_FIRSTMETHOD != jp.belraren.RemoteObject_class_impl_KStub._KARMI_getLastMethodID() + 1) {
            throw new InternalError("Separate compilation problem: Please recompile class 'jp.belraren.RuntimeManager_class_impl' and all its subclasses.");
        }
    }
    
    /**
     * This method is static, so it hides the superclass version; a subclass stub's own id check
     * calls this one by class name to find where its numbering starts.
     */
    protected static int _KARMI_getLastMethodID() {
        return ID_LASTMETHOD;
    }
    
     // Constructor for unmarshal
    public RuntimeManager_class_impl_KStub(uka.transport.UnmarshalStream in, int compiledIntfID) throws java.io.IOException, ClassNotFoundException {
	// All reference state is read from the stream by the superclass constructor;
	// TRANSPORT_DESCRIPTOR.unmarshalReference creates stubs this way.
	super(in,compiledIntfID);
    }    
    
    public RuntimeManager_class_impl_KStub()
	{
	}


    public Object _new(ConfigRM arg1) throws uka.karmi.rmi.RemoteException, ConfigurationException
    {
        Object return_value;
    // A non-null remoteServer means the server object lives in this process, so the call uses no
    // connection.
    if(remoteServer != null)
            {
            // The copy environment is borrowed from Transport and handed back in the finally
            // block, even if cloning or _new throws.
            uka.karmi.rmi.CopyEnvironment ce = uka.karmi.rmi.Transport.getCopyEnvironment();
            try {
        // The argument goes through doDeepClone before the call and the result after it; a
        // CloneNotSupportedException from either step becomes a RemoteException.
        return_value = ((uka.transport.DeepClone)ce).doDeepClone(((jp.belraren.RuntimeManager_class_impl)remoteServer)._new((ConfigRM)((uka.transport.DeepClone)ce).doDeepClone(arg1)));
            } catch(CloneNotSupportedException ex) {
                throw new uka.karmi.rmi.RemoteException("KaRMIc: arg or result not clonable", ex);
            } finally {
                    uka.karmi.rmi.Transport.putCopyEnvironment(ce);
                    }
	    return return_value;
            }
	else
            {
    // A connection context is fetched for each call and keyed by this method's id, which selects
    // _new on the server side.
    uka.karmi.rmi.ClientConnection cc = remoteClientRef.getContext(ID__new$jp_belraren_ConfigRM);
    Throwable resultex;
	try {
	    cc.openSendCall();
	    ((uka.transport.MarshalContext)cc).sendObject(arg1);
	    cc.closeSendCall();
	    // true means the server returned normally and the result object follows; false means it
	    // sent a Throwable instead. Either way closeReceiveResult runs after the read.
	    if(cc.openReceiveResult()) {
		try {
		    return ((uka.transport.MarshalContext)cc).receiveObject();
		} finally {
		    cc.closeReceiveResult();
		    }
		}
	    else
		{
		try
		    {
            // resultex is assigned only here, because the normal branch returns, so the checks
            // after the try always see it set.
            resultex = (Throwable)((uka.transport.MarshalContext)cc).receiveObject();
		    }
		finally
		    {
		    cc.closeReceiveResult();
		    }
		}
	    }
	catch (java.lang.ClassNotFoundException ex)
	    {
	    // Every failure path closes the connection exceptionally before throwing; class-loading
	    // and I/O failures are wrapped as RemoteException, while RemoteException, Error and
	    // RuntimeException pass through unchanged.
	    cc.closeExceptionally();
	    throw new uka.karmi.rmi.RemoteException("KaRMI: unmarshal problem", ex);
	    }
        catch (uka.karmi.rmi.RemoteException ex)
            {
            cc.closeExceptionally();
            throw ex;
            }
        catch (java.lang.Error ex)
            {
            cc.closeExceptionally();
            throw ex;
            }
        catch (java.lang.RuntimeException ex)
            {
            cc.closeExceptionally();
            throw ex;
            }
	catch(java.io.IOException ex)
	    {
	    cc.closeExceptionally();
	    throw new uka.karmi.rmi.RemoteException("KaRMI: transport problem", ex);
	    }
	// rethrow the exception the remote side reported
	if (resultex instanceof uka.karmi.rmi.RemoteException)
	    throw (uka.karmi.rmi.RemoteException)resultex;
	// A reported exception is rethrown as is when it fits the throws clause or is unchecked.
	// Anything else, for example a checked IOException from the server, ends in InternalError.
	if (resultex instanceof ConfigurationException)
	    throw (ConfigurationException)resultex;
	if (resultex instanceof java.lang.Error)
	    throw (java.lang.Error)resultex;
	if (resultex instanceof java.lang.RuntimeException)
	    throw (java.lang.RuntimeException)resultex;
	throw new java.lang.InternalError(
                "KaRMI: exception not declared: "+resultex);
	}
    }


    public uka.transport.TransportDescriptor getTransportDescriptor()
      { return TRANSPORT_DESCRIPTOR; }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception object is thrown
        // unchanged, while callers choose RuntimeException as T to avoid needing a throws clause.
        throw (T) thrown;
    }

     /**
      * This field is initialized after the id check in the static block above, so a failed check
      * stops class initialization before the descriptor exists.
      */
     public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR =
        new uka.transport.TransportDescriptor() {

            public java.lang.Object unmarshalReference(uka.transport.UnmarshalStream in, int compiledIntfID)
                throws java.io.IOException, java.lang.ClassNotFoundException {
                return new jp.belraren.RuntimeManager_class_impl_KStub(in,compiledIntfID);
            }

            public boolean unmarshal(java.lang.Object obj,
                                     uka.transport.UnmarshalStream in)
                throws java.lang.ClassNotFoundException, java.io.IOException {
                ((jp.belraren.RuntimeManager_class_impl_KStub)obj).unmarshal(in);
                return true;
            }

            public void marshalReference(java.lang.Object obj, uka.transport.MarshalStream out)
                throws java.io.IOException {
                ((jp.belraren.RuntimeManager_class_impl_KStub)obj).marshalReference(out);
            }

            public void marshal(java.lang.Object obj, uka.transport.MarshalStream out)
                throws java.io.IOException {
                ((jp.belraren.RuntimeManager_class_impl_KStub)obj).marshal(out);
            }

            public java.lang.Object deepClone(java.lang.Object obj, int compiledIntfID, uka.transport.DeepClone dc)
                throws java.lang.CloneNotSupportedException {
                // this will prevent the stub from being copied deeply!
                return obj;
            }

            public boolean deepCloneReferences(java.lang.Object src,
                                               java.lang.Object dest,
                                               uka.transport.DeepClone dc)
                throws java.lang.CloneNotSupportedException {
                // Returns false without touching dest, consistent with deepClone handing back the
                // same stub.
                return false;
            }

            public void restoreAfterUnmarshal(java.lang.Object obj)
                throws java.lang.ClassNotFoundException, java.io.IOException {
                ((jp.belraren.RuntimeManager_class_impl_KStub)obj).externalRestoreAfterUnmarshal();
            }

            public java.lang.Class getType() {
                try {
                    return Class.forName("jp.belraren.RuntimeManager_class_impl_KStub");
                }
                catch (java.lang.ClassNotFoundException ex) {
                    // rethrowUnchecked throws ex itself; the throw keyword here only tells the
                    // compiler that this branch cannot fall through.
                    throw RuntimeManager_class_impl_KStub.<RuntimeException>rethrowUnchecked(ex);
                }
            }
        };

}
