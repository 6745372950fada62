package jp.dalvetec;

/**
 * Server-side dispatcher for Monitor calls: 2 to 9 are the calls every remote object serves, 10 to
 * 13 the monitor's own (owned getter, owned setter, enter, exit), the numbers the Monitor proxy
 * sends.
 */
public final class Monitor_instance_impl_KSkel extends uka.karmi.rmi.RemoteSkeleton {
  Monitor_instance_impl impl;

  public final void setRemoteObject(uka.karmi.rmi.Remote obj) {
    impl = (Monitor_instance_impl) obj;
  }

  protected final uka.karmi.rmi.Remote getRemoteObject() {
    return impl;
  }

  public final void doApplicationCall(uka.karmi.rmi.ServerConnection connection) throws java.io.IOException, java.lang.ClassNotFoundException {
    switch (connection.mid) {
      case 10:
        boolean _res10 = false;
        connection.closeReceiveCall();
        try {
          _res10 = this.impl.jp_dalvetec_Monitor_owned_get_();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleBoolean(_res10);
        return;

      case 11:
        boolean _res11 = false;
        boolean _p11h11;
        connection.openReceivePrimitive(1);
        _p11h11 = connection.receiveBoolean();
        connection.closeReceivePrimitive(1);

        connection.closeReceiveCall();
        try {
          _res11 = this.impl.jp_dalvetec_Monitor_owned_set_(_p11h11);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleBoolean(_res11);
        return;

      case 12:
        // enter may block for long; all input is read before it starts
        connection.closeReceiveCall();
        try {
          this.impl.enter();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case 13:
        connection.closeReceiveCall();
        try {
          this.impl.exit();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      default:
        // 2 to 9: the methods of every remote object
        jp.belraren.RemoteObject_instance_impl_KSkel.doObjectCall(this.impl, connection);
    }
  }
}
