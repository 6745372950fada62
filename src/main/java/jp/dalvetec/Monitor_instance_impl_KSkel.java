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
      case 2:
        connection.closeReceiveCall();
        try {
          ((jp.belraren.RemoteObject_instance_impl) (this.impl))._wait();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case 3:
        long _p6h8;
        connection.openReceivePrimitive(8);
        _p6h8 = connection.receiveLong();
        connection.closeReceivePrimitive(8);

        connection.closeReceiveCall();
        try {
          ((jp.belraren.RemoteObject_instance_impl) (this.impl))._wait(_p6h8);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case 4:
        long _p6h13;
        int _p6h14;
        connection.openReceivePrimitive(12);
        _p6h13 = connection.receiveLong();
        _p6h14 = connection.receiveInt();
        connection.closeReceivePrimitive(12);

        connection.closeReceiveCall();
        try {
          ((jp.belraren.RemoteObject_instance_impl) (this.impl))._wait(_p6h13, _p6h14);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case 5:
        connection.closeReceiveCall();
        try {
          ((jp.belraren.RemoteObject_instance_impl) (this.impl))._notify();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case 6:
        connection.closeReceiveCall();
        try {
          ((jp.belraren.RemoteObject_instance_impl) (this.impl))._notifyAll();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case 7:
        boolean _res7 = false;
        java.lang.Object _p7h9;
        _p7h9 = connection.receiveObject();

        connection.closeReceiveCall();
        try {
          _res7 = ((jp.belraren.RemoteObject_instance_impl) (this.impl))._equals(_p7h9);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleBoolean(_res7);
        return;

      case 8:
        int _res8 = 0;
        connection.closeReceiveCall();
        try {
          _res8 = ((jp.belraren.RemoteObject_instance_impl) (this.impl))._location();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res8);
        return;

      case 9:
        java.lang.Object _res9 = null;
        jp.belraren.VirtualMachine _p9h10;
        _p9h10 = (jp.belraren.VirtualMachine) (connection.receiveObject());

        connection.closeReceiveCall();
        try {
          _res9 = ((jp.belraren.RemoteObject_instance_impl) (this.impl))._migrateTo(_p9h10);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendObject(_res9);
        return;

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
        throw new java.lang.InternalError("illegal method number (" + connection.mid + ")");
    }
  }
}
