/*
 * Server side for the Worker class object. doApplicationCall reads the method number and returns
 * either the class object reference or the result of _new, each sent as a marshalled object, or
 * passes other numbers to the shared class-object skeleton. Neither call takes arguments, so
 * closeReceiveCall comes first. A thrown exception is sent with a false flag in place of a result.
 */
package jp.renmeto.scheduler;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;
import uka.transport.MarshalContext;

/**
 * Server side of Worker_class_impl_KStub; the method numbers are its ID constants.
 */
public final
class Worker_class_impl_KSkel
extends RemoteSkeleton
{
	 Worker_class_impl impl;

	 /**
	  * Must be called before any call is dispatched, since impl starts null.
	  */
	 public final void setRemoteObject( Remote obj ) {
		  impl= (Worker_class_impl) obj;
	 }
	 protected final Remote getRemoteObject() {
		  return impl;
	 }

	 public final void doApplicationCall( ServerConnection c )
		  throws IOException, ClassNotFoundException {
		  switch( ((Connection)c).mid ) {

				    // Method number 0 belongs to the base remote object: _new(Marker).
				    case Worker_class_impl_KStub.ID_jp_renmeto_scheduler_Worker__class_get_$:
					 {
						  Worker_class_intf _KARMI_result;
						  c.closeReceiveCall();
						  try {
								// The returned class object reference is marshalled as an object,
								// as is _new's result below.
								_KARMI_result= impl.jp_renmeto_scheduler_Worker__class_get_();
						  } catch( Throwable _KARMI_exception ) {
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }
						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;

				    case Worker_class_impl_KStub.ID__new$:
					 {
						  Object _KARMI_result;
						  c.closeReceiveCall();
						  try {
								_KARMI_result= impl._new();
						  } catch( Throwable _KARMI_exception ) {
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }
						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;
				    default:
					 // method 0: _new(Marker) of every class object
					 jp.belraren.RemoteObject_class_impl_KSkel.doClassCall(impl, c);
		  }
	 }
}
