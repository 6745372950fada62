/*
 * Client-side proxy for a scheduler object, offering the two interface methods under the numbers 1
 * and 2. When remoteServer is set, each method calls the local server object directly. Otherwise
 * it sends a numbered request over a connection and reads back a flag followed by either the
 * result or the exception. The method numbers continue those of RemoteObject_class_impl_KStub,
 * which the static initializer checks when the class loads. TRANSPORT_DESCRIPTOR lets the
 * marshalling layer write, read and clone stubs of this class.
 */
package jp.renmeto.scheduler;

import java.io.IOException;

import jp.belraren.RemoteObject_class_impl_KStub;
import jp.belraren.RemoteObject_class_intf;

import uka.karmi.rmi.ClientConnection;
import uka.karmi.rmi.CopyEnvironment;
import uka.karmi.rmi.ExportPoint;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteException;
import uka.karmi.rmi.Transport;
import uka.karmi.rmi.server.RemoteStub;
import uka.transport.DeepClone;
import uka.transport.MarshalContext;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.UnmarshalStream;

public
class Scheduler_class_impl_KStub
extends RemoteObject_class_impl_KStub
implements
Remote,
RemoteObject_class_intf,
Scheduler_class_intf
{

	 /**
	  * Method numbers must be contiguous across the stub hierarchy: get is 1 and _new is 2, and
	  * ID_LASTMETHOD lets a subclass check that it starts at 3.
	  */
	 public static final int ID_jp_renmeto_scheduler_Scheduler__class_get_$= 1;

	 private static final int ID_FIRSTMETHOD= 
		  ID_jp_renmeto_scheduler_Scheduler__class_get_$;

	 public static final int ID__new$jp_renmeto_scheduler_Schedule$int
		  = 2;

	 protected static final int ID_LASTMETHOD= 
		  ID__new$jp_renmeto_scheduler_Schedule$int;
	 
	 public Scheduler_class_intf jp_renmeto_scheduler_Scheduler__class_get_()
		  throws RemoteException {
		  // In the local case no connection is used, and the server's result is passed through
		  // ExportPoint.toStub before it is returned.
		  if( remoteServer!=null )
				return(Scheduler_class_intf)ExportPoint.
					 toStub(((Scheduler_class_impl)remoteServer).jp_renmeto_scheduler_Scheduler__class_get_());
		  else {
				// The connection context is picked by this method's number, the same number the
				// skeleton dispatches on.
				ClientConnection _KARMI_c=
					 remoteClientRef.
					 getContext(
									Scheduler_class_impl_KStub.
									ID_jp_renmeto_scheduler_Scheduler__class_get_$
									);
				
				Throwable _KARMI_resultEx;
				try {
					 Scheduler_class_intf _KARMI_result;
					 boolean _KARMI_normalReturn;                           
					 
					 _KARMI_c.openSendCall();
					 
					 // no arguments
					 
					 _KARMI_c.closeSendCall();
					 // The flag tells whether the server returned normally, so a result follows,
					 // or threw, so an exception object follows.
					 _KARMI_normalReturn = _KARMI_c.openReceiveResult();
					 try {
						  if( _KARMI_normalReturn ) {
								_KARMI_result= (Scheduler_class_intf) ((MarshalContext)_KARMI_c).receiveObject();
								return _KARMI_result;
						  }
						  _KARMI_resultEx= (Throwable) ((MarshalContext)_KARMI_c).receiveObject();
					 } finally {
						  // This runs on the normal return path too, so the receive phase is
						  // closed before the result reaches the caller or any read failure
						  // propagates.
						  _KARMI_c.closeReceiveResult();
					 }
				} catch( ClassNotFoundException ex ) {
					 // On any transport or unmarshal failure the connection is closed
					 // exceptionally before the error leaves. ClassNotFoundException and
					 // IOException are wrapped in RemoteException, and the other exceptions pass
					 // unchanged.
					 _KARMI_c.closeExceptionally();
					 throw new RemoteException( "KaRMI: unmarshal problem", ex );
				} catch( RemoteException ex ) {
					 _KARMI_c.closeExceptionally();
					 throw ex;
				} catch( IOException ex ) {
					 _KARMI_c.closeExceptionally();
					 throw new RemoteException( "KaRMI: transport problem", ex );
				} catch( RuntimeException ex ) {
					 _KARMI_c.closeExceptionally();
					 throw ex;
				} catch( Error ex ) {
					 _KARMI_c.closeExceptionally(); 
					 throw ex;
				}

				// RemoteException and unchecked server exceptions are rethrown unchanged. Anything
				// else ends in InternalError.
				if( _KARMI_resultEx instanceof RemoteException )
					 throw (RemoteException)_KARMI_resultEx;
				if( _KARMI_resultEx instanceof Error )
					 throw (Error)_KARMI_resultEx;
				if( _KARMI_resultEx instanceof RuntimeException )
					 throw (RuntimeException)_KARMI_resultEx;

				// A checked exception other than RemoteException is not declared by this method,
				// so it surfaces as an InternalError carrying its text.
				throw new InternalError( "KaRMI: exception not declared: " + _KARMI_resultEx );
		  }
	 }

	 public Object _new(Schedule a1, int a2)
		  throws RemoteException {
		  if( remoteServer!=null ) {
				// In the local case the Schedule argument is deep-cloned before the call and the
				// result after it. This uses a copy environment borrowed from Transport, which is
				// handed back in finally even when cloning or the call fails.
				CopyEnvironment cenv= Transport.getCopyEnvironment();
				try {
					 return((DeepClone)cenv).
						  doDeepClone( ((Scheduler_class_impl)remoteServer).
											_new(
												  (Schedule)((DeepClone)cenv).doDeepClone(a1)
												  ,a2
												  )
											);
				} catch( CloneNotSupportedException ex ) {
					 // A clone failure of either the argument or the result is reported as a
					 // RemoteException with the cause attached.
					 throw new RemoteException( "KaRMIc: arg or result not clonable", ex );
				} finally {
					 Transport.putCopyEnvironment( cenv );
				}
		  } else {
				ClientConnection _KARMI_c=
					 remoteClientRef.
					 getContext(
									Scheduler_class_impl_KStub.
									ID__new$jp_renmeto_scheduler_Schedule$int
									);
				
				Throwable _KARMI_resultEx;
				try {
					 Object _KARMI_result;
					 boolean _KARMI_normalReturn;                           
					 
					 // a2 is written in a 4-byte primitive block before a1, and the skeleton reads
					 // them back in this same order.
					 _KARMI_c.openSendCall();
					 ((MarshalContext)_KARMI_c).openSendPrimitive( 4 );
					 ((MarshalContext)_KARMI_c).sendInt( a2);
					 ((MarshalContext)_KARMI_c).closeSendPrimitive( 4 );
					 ((MarshalContext)_KARMI_c).sendObject( a1);
					 
					 _KARMI_c.closeSendCall();
					 _KARMI_normalReturn = _KARMI_c.openReceiveResult();
					 try {
						  if( _KARMI_normalReturn ) {
								_KARMI_result= ((MarshalContext)_KARMI_c).receiveObject();
								return _KARMI_result;
						  }
						  _KARMI_resultEx= (Throwable) ((MarshalContext)_KARMI_c).receiveObject();
					 } finally {
						  _KARMI_c.closeReceiveResult();
					 }
				} catch( ClassNotFoundException ex ) {
					 _KARMI_c.closeExceptionally();
					 throw new RemoteException( "KaRMI: unmarshal problem", ex );
				} catch( RemoteException ex ) {
					 _KARMI_c.closeExceptionally();
					 throw ex;
				} catch( IOException ex ) {
					 _KARMI_c.closeExceptionally();
					 throw new RemoteException( "KaRMI: transport problem", ex );
				} catch( RuntimeException ex ) {
					 _KARMI_c.closeExceptionally();
					 throw ex;
				} catch( Error ex ) {
					 _KARMI_c.closeExceptionally(); 
					 throw ex;
				}

				if( _KARMI_resultEx instanceof RemoteException )
					 throw (RemoteException)_KARMI_resultEx;
				if( _KARMI_resultEx instanceof Error )
					 throw (Error)_KARMI_resultEx;
				if( _KARMI_resultEx instanceof RuntimeException )
					 throw (RuntimeException)_KARMI_resultEx;

				throw new InternalError( "KaRMI: exception not declared: " + _KARMI_resultEx );
		  }
	 }
	 
	 /**
	  * Read by a subclass's static check, in the same way this class checks
	  * RemoteObject_class_impl_KStub.
	  */
	 protected static int _KARMI_getLastMethodID() {
		  return ID_LASTMETHOD;
	 }

	 public static final TransportDescriptor TRANSPORT_DESCRIPTOR;
	 static {
		  // Stops the class from loading if the superclass stub disagrees on numbering. With the
		  // superclass ending at N, this class must start at N+1; since it starts at 1, the
		  // superclass must end at 0.
		  if( ID_FIRSTMETHOD !=
				RemoteObject_class_impl_KStub._KARMI_getLastMethodID()
				+ 1 )
				throw new InternalError( "Separate compilation problem: " +
												 "Please recompile class 'jp.renmeto.scheduler.Scheduler_class_impl'" +
												 " and all its subclasses." );
		  
		  TRANSPORT_DESCRIPTOR= new TransportDescriptor() {
					 public boolean deepCloneReferences( java.lang.Object x,
																	 java.lang.Object y,
																	 uka.transport.DeepClone t1
																	 ) throws java.lang.CloneNotSupportedException {
								  return false;
							 }
					 
					 public boolean unmarshal( java.lang.Object x,
														uka.transport.UnmarshalStream s
														) throws java.lang.ClassNotFoundException, java.io.IOException {
								  ((Scheduler_class_impl_KStub)x).unmarshal( s );
								  return true;
							 }
					 
					 public java.lang.Class getType() {
								  Class clas;
								  try {
										// Any failure to load the class is rethrown unchecked
										// through sneakyThrow, because getType declares no
										// exceptions.
										clas = java.lang.Class.forName( "jp.renmeto.scheduler.Scheduler_class_impl_KStub");
								  } catch( Throwable x ) {
										throw sneakyThrow( x );
								  }
								  return clas;
							 }
					 
					 // Deep cloning returns the same stub, so a copied object graph keeps pointing
					 // at the same remote object.
					 public java.lang.Object deepClone( java.lang.Object x,
																	int id,
																	uka.transport.DeepClone t1
																	) throws java.lang.CloneNotSupportedException {
								  return x;
							 }
					 
					 public void marshal( java.lang.Object x,
												 uka.transport.MarshalStream s
												 ) throws java.io.IOException {
								  ((Scheduler_class_impl_KStub)x).marshal( s );
							 }
					 
					 public java.lang.Object unmarshalReference( uka.transport.UnmarshalStream s,
																					 int id
																					 ) throws java.io.IOException, java.lang.ClassNotFoundException {
								  // A stub read from a stream is built by the (UnmarshalStream,
								  // int) constructor, which hands both values to the superclass.
								  return new Scheduler_class_impl_KStub( s, id );
							 }
					 
					 public void marshalReference( java.lang.Object x,
														uka.transport.MarshalStream s
														) throws java.io.IOException {
								  ((Scheduler_class_impl_KStub)x).marshalReference( s );
							 }
					 
					 public void restoreAfterUnmarshal( java.lang.Object x
																 ) throws java.lang.ClassNotFoundException, java.io.IOException {
								  ((Scheduler_class_impl_KStub)x).externalRestoreAfterUnmarshal();
							 }

			};
	 }
	 public TransportDescriptor getTransportDescriptor() {
		 return TRANSPORT_DESCRIPTOR;
	 }    

	 public
	 Scheduler_class_impl_KStub( UnmarshalStream uio, int id ) 
		  throws IOException, ClassNotFoundException
	 {
		  super( uio, id );
	 }

	 public 
	 Scheduler_class_impl_KStub(){}

	 /**
	  * The cast to T is erased, so the original throwable leaves unwrapped even when it is
	  * checked. The RuntimeException return type only lets callers write throw sneakyThrow(x).
	  */
	 private static <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
		  throw (T)x;
	 }
}
