/*
 * Runs on the machine of the Monitor class object and turns each incoming call into a local call
 * on impl, chosen by the method number the connection carries. Each case closes the receive side
 * first, since these calls carry no arguments. It then answers with a true flag and the result, or
 * with a false flag and the Throwable.
 */
package jp.dalvetec;

import java.io.IOException;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;
import uka.transport.MarshalContext;

/**
 * Server-side dispatcher for the Monitor class object. The method numbers are the ID constants
 * of Monitor_class_impl_KStub; 0 is _new(Marker) of the base class object.
 */
public final
class Monitor_class_impl_KSkel
extends RemoteSkeleton
{
	 Monitor_class_impl impl;

	 public final void setRemoteObject( Remote obj ) {
		  // The cast fails for any object that is not a Monitor_class_impl, and impl is null until
		  // this runs.
		  impl= (Monitor_class_impl) obj;
	 }
	 protected final Remote getRemoteObject() {
		  return impl;
	 }

	 public final void doApplicationCall( ServerConnection c )
		  throws IOException, ClassNotFoundException {
		  switch( ((Connection)c).mid ) {

				    case Monitor_class_impl_KStub.ID_jp_dalvetec_Monitor__class_get_$:
					 {
						  Monitor_class_intf _KARMI_result;

						  c.closeReceiveCall();

						  try {
								_KARMI_result= impl.jp_dalvetec_Monitor__class_get_();
						  } catch( Throwable _KARMI_exception ) {
								// Any Throwable, checked or not, goes back as a value, and the
								// calling side decides how to rethrow it.
								c.openSendResult( false );
								((MarshalContext)c).sendObject( _KARMI_exception );
								return;
						  }

						  c.openSendResult( true );
						  ((MarshalContext)c).sendObject( _KARMI_result );
					 }			return;

				    case Monitor_class_impl_KStub.ID__new$:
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
