/*
 * Unpacks remote calls that arrive on a ServerConnection and runs them against the one
 * BarrierNode_instance_impl object held in impl. doApplicationCall switches on the method number
 * connection.mid. Numbers taken from the RemoteObject_instance_impl_KStub constants reach the
 * wait, notify, notifyAll, equals, location and migrateTo operations, and the literals 10 to 33
 * reach BarrierNode's own accessors and operations. Each case reads its arguments, closes the
 * receive side, invokes the target, and replies with a success flag followed by either the return
 * value or the thrown Throwable. setRemoteObject has to run before any call is dispatched, because
 * every case goes through impl.
 */
package jp.dalvetec;

public final class BarrierNode_instance_impl_KSkel extends uka.karmi.rmi.RemoteSkeleton {
  /**
   * The target of every dispatched call. It stays null until setRemoteObject runs; a call
   * dispatched before then fails with a NullPointerException inside the try block, and that
   * exception goes back to the caller as a failed result.
   */
  BarrierNode_instance_impl impl;

  public final void setRemoteObject(uka.karmi.rmi.Remote obj) {
    // The cast throws ClassCastException for any Remote that is not a BarrierNode_instance_impl,
    // and impl is then left unchanged.
    impl = (BarrierNode_instance_impl) obj;
  }

  protected final uka.karmi.rmi.Remote getRemoteObject() {
    return impl;
  }

  // Dispatches an incoming remote call to the implementation by method number.
  public final void doApplicationCall(uka.karmi.rmi.ServerConnection connection) throws java.io.IOException, java.lang.ClassNotFoundException {
    // Every dispatching case keeps one wire order. Primitive arguments come first, read inside an
    // openReceivePrimitive/closeReceivePrimitive pair whose count is their total byte size. Object
    // arguments follow through receiveObject. closeReceiveCall then runs before the target does.
    // The sending side has to write in exactly this order, or later reads misalign.
    switch (connection.mid) {
      // A no-argument call: there is nothing to read, so the receive side is closed at once. The
      // reply carries only the success flag, because the operation returns nothing.
      case jp.belraren.RemoteObject_instance_impl_KStub.ID__wait$:
        connection.closeReceiveCall();
        try {
          ((jp.belraren.RemoteObject_instance_impl) (this.impl))._wait();
        } catch (java.lang.Throwable _e) {
          // Any Throwable from the target, Errors included, is caught here. A false flag marks the
          // reply as an exception, the Throwable is sent in place of a return value, and return
          // skips the success reply.
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case jp.belraren.RemoteObject_instance_impl_KStub.ID__wait$long:
        long _p6h8;
        // 8 is the size of the single long argument; the count given to open and close must equal
        // the bytes actually received between them.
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

      case jp.belraren.RemoteObject_instance_impl_KStub.ID__wait$long$int:
        long _p6h13;
        int _p6h14;
        // 12 bytes = 8 for the long plus 4 for the int, received in that order. Swapping the two
        // receives would misread both values.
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

      case jp.belraren.RemoteObject_instance_impl_KStub.ID__notify$:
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

      case jp.belraren.RemoteObject_instance_impl_KStub.ID__notifyAll$:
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

      // The Object argument is read with receiveObject, outside any primitive block, so no byte
      // count is declared for it.
      case jp.belraren.RemoteObject_instance_impl_KStub.ID__equals$java_lang_Object:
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
        // The boolean result goes out with sendSingleBoolean, after the true flag.
        connection.sendSingleBoolean(_res7);
        return;

      case jp.belraren.RemoteObject_instance_impl_KStub.ID__location$:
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
        // location takes no arguments, and its int result is written with sendSingleInt.
        connection.sendSingleInt(_res8);
        return;

      case jp.belraren.RemoteObject_instance_impl_KStub.ID__migrateTo$jp_belraren_VirtualMachine:
        java.lang.Object _res9 = null;
        jp.belraren.VirtualMachine _p9h10;
        // The cast runs before closeReceiveCall and outside the try block. An argument of the
        // wrong type therefore throws ClassCastException out of doApplicationCall instead of
        // coming back as a failed result.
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
        // Whatever _migrateTo returns is sent back as a plain Object.
        connection.sendObject(_res9);
        return;

      // From here on, the literal numbers follow the declaration order of
      // BarrierNode_instance_intf, from worldSize_get_ at 10 to sync at 33. Inserting a method
      // there without renumbering these cases would route calls to the wrong member.
      case 10:
        int _res10 = 0;
        connection.closeReceiveCall();
        try {
          _res10 = this.impl.jp_dalvetec_BarrierNode_worldSize_get_();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res10);
        return;

      case 11:
        int _res11 = 0;
        int _p11h11;
        // The single int argument takes 4 bytes.
        connection.openReceivePrimitive(4);
        _p11h11 = connection.receiveInt();
        connection.closeReceivePrimitive(4);

        connection.closeReceiveCall();
        try {
          _res11 = this.impl.jp_dalvetec_BarrierNode_worldSize_set_(_p11h11);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res11);
        return;

      case 12:
        int _res12 = 0;
        int _p12h12;
        boolean _p12h13;
        // 5 bytes = 4 for the int delta plus 1 for the boolean returnOld. They are received in
        // that order and passed to worldSize_inc_ in the same order.
        connection.openReceivePrimitive(5);
        _p12h12 = connection.receiveInt();
        _p12h13 = connection.receiveBoolean();
        connection.closeReceivePrimitive(5);

        connection.closeReceiveCall();
        try {
          _res12 = this.impl.jp_dalvetec_BarrierNode_worldSize_inc_(_p12h12, _p12h13);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res12);
        return;

      case 13:
        jp.dalvetec.BarrierNode[] _res13 = null;
        connection.closeReceiveCall();
        try {
          _res13 = this.impl.jp_dalvetec_BarrierNode_world_get_();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        // The whole BarrierNode[] travels as one object through sendObject, not element by
        // element.
        connection.sendObject(_res13);
        return;

      case 14:
        jp.dalvetec.BarrierNode[] _res14 = null;
        jp.dalvetec.BarrierNode[] _p14h14;
        // The incoming array is cast before closeReceiveCall, like the other object arguments.
        // world_set_'s array result is sent back the same way.
        _p14h14 = (jp.dalvetec.BarrierNode[]) (connection.receiveObject());

        connection.closeReceiveCall();
        try {
          _res14 = this.impl.jp_dalvetec_BarrierNode_world_set_(_p14h14);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendObject(_res14);
        return;

      case 15:
        jp.dalvetec.BarrierNode _res15 = null;
        int _p15h15;
        connection.openReceivePrimitive(4);
        // This is the indexed get. Its int index is read as a 4-byte primitive, and the selected
        // BarrierNode is returned as an object.
        _p15h15 = connection.receiveInt();
        connection.closeReceivePrimitive(4);

        connection.closeReceiveCall();
        try {
          _res15 = this.impl.jp_dalvetec_BarrierNode_world_get_(_p15h15);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendObject(_res15);
        return;

      case 16:
        jp.dalvetec.BarrierNode _res16 = null;
        int _p16h16;
        jp.dalvetec.BarrierNode _p16h17;
        // The index is read first as a primitive block and the BarrierNode value afterwards as an
        // object, matching the primitives-then-objects order.
        connection.openReceivePrimitive(4);
        _p16h16 = connection.receiveInt();
        connection.closeReceivePrimitive(4);
        _p16h17 = (jp.dalvetec.BarrierNode) (connection.receiveObject());

        connection.closeReceiveCall();
        try {
          _res16 = this.impl.jp_dalvetec_BarrierNode_world_set_(_p16h16, _p16h17);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendObject(_res16);
        return;

      case 17:
        // Cases 17 to 19 (defaultRank) and 20 to 22 (rank) repeat the get, set and inc wire shapes
        // of worldSize in cases 10 to 12.
        int _res17 = 0;
        connection.closeReceiveCall();
        try {
          _res17 = this.impl.jp_dalvetec_BarrierNode_defaultRank_get_();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res17);
        return;

      case 18:
        int _res18 = 0;
        int _p18h18;
        connection.openReceivePrimitive(4);
        _p18h18 = connection.receiveInt();
        connection.closeReceivePrimitive(4);

        connection.closeReceiveCall();
        try {
          _res18 = this.impl.jp_dalvetec_BarrierNode_defaultRank_set_(_p18h18);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res18);
        return;

      case 19:
        int _res19 = 0;
        int _p19h19;
        boolean _p19h20;
        connection.openReceivePrimitive(5);
        _p19h19 = connection.receiveInt();
        _p19h20 = connection.receiveBoolean();
        connection.closeReceivePrimitive(5);

        connection.closeReceiveCall();
        try {
          _res19 = this.impl.jp_dalvetec_BarrierNode_defaultRank_inc_(_p19h19, _p19h20);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res19);
        return;

      case 20:
        int _res20 = 0;
        connection.closeReceiveCall();
        try {
          _res20 = this.impl.jp_dalvetec_BarrierNode_rank_get_();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res20);
        return;

      case 21:
        int _res21 = 0;
        int _p21h21;
        connection.openReceivePrimitive(4);
        _p21h21 = connection.receiveInt();
        connection.closeReceivePrimitive(4);

        connection.closeReceiveCall();
        try {
          _res21 = this.impl.jp_dalvetec_BarrierNode_rank_set_(_p21h21);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res21);
        return;

      case 22:
        int _res22 = 0;
        int _p22h22;
        boolean _p22h23;
        connection.openReceivePrimitive(5);
        _p22h22 = connection.receiveInt();
        _p22h23 = connection.receiveBoolean();
        connection.closeReceivePrimitive(5);

        connection.closeReceiveCall();
        try {
          _res22 = this.impl.jp_dalvetec_BarrierNode_rank_inc_(_p22h22, _p22h23);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res22);
        return;

      case 23:
        jp.dalvetec.LocalBarrier _res23 = null;
        connection.closeReceiveCall();
        try {
          _res23 = this.impl.jp_dalvetec_BarrierNode_impl_get_();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        // A LocalBarrier result travels as an object through sendObject, as in the matching set
        // case that reads one with receiveObject.
        connection.sendObject(_res23);
        return;

      case 24:
        jp.dalvetec.LocalBarrier _res24 = null;
        jp.dalvetec.LocalBarrier _p24h24;
        _p24h24 = (jp.dalvetec.LocalBarrier) (connection.receiveObject());

        connection.closeReceiveCall();
        try {
          _res24 = this.impl.jp_dalvetec_BarrierNode_impl_set_(_p24h24);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendObject(_res24);
        return;

      case 25:
        jp.dalvetec.Barrier.Callback _res25 = null;
        connection.closeReceiveCall();
        try {
          _res25 = this.impl.jp_dalvetec_BarrierNode_rootCB_get_();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        // The rootCB accessors move a Barrier.Callback as an object in each direction.
        connection.sendObject(_res25);
        return;

      case 26:
        jp.dalvetec.Barrier.Callback _res26 = null;
        jp.dalvetec.Barrier.Callback _p26h25;
        _p26h25 = (jp.dalvetec.Barrier.Callback) (connection.receiveObject());

        connection.closeReceiveCall();
        try {
          _res26 = this.impl.jp_dalvetec_BarrierNode_rootCB_set_(_p26h25);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendObject(_res26);
        return;

      case 27:
        jp.dalvetec.Barrier.Callback _p27h26;
        _p27h26 = (jp.dalvetec.Barrier.Callback) (connection.receiveObject());

        connection.closeReceiveCall();
        try {
          this.impl.setCallback(_p27h26);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        // setCallback returns void, so a successful call sends only the true flag.
        connection.openSendResult(true);
        return;

      case 28:
        int _p28h27;
        jp.dalvetec.TreeBarrier _p28h28;
        // The rank is received before the TreeBarrier, but register takes the member first. Reads
        // here must stay matched to the sender's write order, not to the parameter order of
        // register.
        connection.openReceivePrimitive(4);
        _p28h27 = connection.receiveInt();
        connection.closeReceivePrimitive(4);
        _p28h28 = (jp.dalvetec.TreeBarrier) (connection.receiveObject());

        connection.closeReceiveCall();
        try {
          this.impl.register(_p28h28, _p28h27);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case 29:
        jp.dalvetec.ChainCallback _res29 = null;
        connection.closeReceiveCall();
        try {
          _res29 = this.impl.jp_dalvetec_BarrierNode_chainCB_get_();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        // The chainCB accessors move a ChainCallback as an object, in the same way as the rootCB
        // cases.
        connection.sendObject(_res29);
        return;

      case 30:
        jp.dalvetec.ChainCallback _res30 = null;
        jp.dalvetec.ChainCallback _p30h29;
        _p30h29 = (jp.dalvetec.ChainCallback) (connection.receiveObject());

        connection.closeReceiveCall();
        try {
          _res30 = this.impl.jp_dalvetec_BarrierNode_chainCB_set_(_p30h29);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendObject(_res30);
        return;

      case 31:
        int _p31h30;
        connection.openReceivePrimitive(4);
        _p31h30 = connection.receiveInt();
        connection.closeReceivePrimitive(4);

        connection.closeReceiveCall();
        try {
          // setRootRank declares InterruptedException. If it is interrupted, that exception is
          // caught like any other Throwable and returned with a false flag.
          this.impl.setRootRank(_p31h30);
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        return;

      case 32:
        int _res32 = 0;
        connection.closeReceiveCall();
        try {
          _res32 = this.impl.getRank();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendSingleInt(_res32);
        return;

      case 33:
        java.lang.Object _res33 = null;
        connection.closeReceiveCall();
        try {
          // The reply, including sync's Object result, is sent only after sync returns. While sync
          // runs, this connection's caller receives nothing.
          _res33 = this.impl.sync();
        } catch (java.lang.Throwable _e) {
          connection.openSendResult(false);
          connection.sendObject(_e);
          return;
        }
        connection.openSendResult(true);
        connection.sendObject(_res33);
        return;

      default:
        // An unknown method number throws InternalError out of doApplicationCall. Unlike
        // exceptions from the target, no false-flag reply is written to the connection.
        throw new java.lang.InternalError("illegal method number (" + connection.mid + ")");
    }
  }
}
