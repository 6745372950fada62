/*
 * Serves incoming remote calls for a scheduler object. doApplicationCall picks the method by the
 * connection's method number, reads the arguments and calls the held implementation. It then sends
 * back either the result or the thrown exception. The implementation must be set through
 * setRemoteObject before calls arrive, and the order in which arguments are read has to mirror the
 * order in which the stub writes them.
 */
package jp.renmeto.scheduler;

import java.io.IOException;

import jp.belraren.Marker;
import jp.belraren.RemoteObject_class_impl;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;
import uka.transport.MarshalContext;

public final
class Scheduler_class_impl_KSkel
extends RemoteSkeleton
{	 
	 Scheduler_class_impl impl;

	 public final void setRemoteObject( Remote obj ) {
		  impl= (Scheduler_class_impl) obj;
	 }
	 protected final Remote getRemoteObject() {
		  return impl;
	 }
	 
	 public final void doApplicationCall( ServerConnection c ) 
		  throws IOException, ClassNotFoundException {
		  // Method numbers 1 and 2 come from Scheduler_class_impl_KStub. Number 0 is also handled
		  // here, for _new(Marker) invoked on the implementation as a RemoteObject_class_impl.
		  switch( ((Connection)c).mid ) {
				
				
				    case Scheduler_class_impl_KStub.ID_jp_renmeto_scheduler_Scheduler__class_get_$:
					 {
						  Scheduler_class_intf _KARMI_result;

						  c.closeReceiveCall();
								// no arguments
				 
						  try {
								_KARMI_result= impl.jp_renmeto_scheduler_Scheduler__class_get_();
						  } catch( Throwable _KARMI_exception ) {
								// Any Throwable, checked or not, is sent back behind the false
								// flag, so the caller's stub can rethrow it instead of reading a
								// result.
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }
				 
						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;
				
				    case 0:
					 {
						  Object _KARMI_result;

						  Marker _KARMI_a1;

						  _KARMI_a1= (Marker) ((MarshalContext)c).receiveObject();
						  c.closeReceiveCall();

						  try {
								_KARMI_result= ((RemoteObject_class_impl)impl)._new(_KARMI_a1);
						  } catch( Throwable _KARMI_exception ) {
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }

						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;
				
				    case Scheduler_class_impl_KStub.ID__new$jp_renmeto_scheduler_Schedule$int:
					 {
						  Object _KARMI_result;

						  Schedule _KARMI_a1;
						  int _KARMI_a2;

						  ((MarshalContext)c).openReceivePrimitive( 4 );
						  // Inside the 4-byte primitive block the int comes first, and the
						  // Schedule object is read after it, matching the order the stub writes
						  // them.
						  _KARMI_a2= ((MarshalContext)c).receiveInt();
						  ((MarshalContext)c).closeReceivePrimitive( 4 );
						  _KARMI_a1= (Schedule) ((MarshalContext)c).receiveObject();
						  c.closeReceiveCall();

						  try {
								_KARMI_result= impl._new(_KARMI_a1,_KARMI_a2);
						  } catch( Throwable _KARMI_exception ) {
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }

						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;
				    default:
					 // Any other method number is rejected with an InternalError that names it.
					 throw new InternalError( "illegal method number (" + ((Connection)c).mid + ")" );
		  }	
	 }
}
