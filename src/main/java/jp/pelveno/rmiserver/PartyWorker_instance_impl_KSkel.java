/*
 * Server-side dispatcher for one PartyWorker instance. doApplicationCall reads the method number
 * from the connection, unmarshals that method's arguments and calls the matching method on the
 * bound PartyWorker_instance_impl. It then writes back either a success flag and the result, or a
 * failure flag and the throwable. setRemoteObject binds impl and must run before any call is
 * dispatched, since impl starts null. Numbers this switch does not handle go to the shared
 * skeleton of the base remote object.
 */
package jp.pelveno.rmiserver;

import java.io.IOException;

import jp.belraren.VirtualMachine;

import uka.karmi.rmi.Connection;
import uka.karmi.rmi.Remote;
import uka.karmi.rmi.RemoteSkeleton;
import uka.karmi.rmi.ServerConnection;

public final class PartyWorker_instance_impl_KSkel extends RemoteSkeleton {
    PartyWorker_instance_impl impl;

    public final void setRemoteObject(Remote obj)
    {
        this.impl = (PartyWorker_instance_impl)obj;
    }

    protected final Remote getRemoteObject()
    {
        return this.impl;
    }

    /**
     * Each case keeps one order: read the arguments, closeReceiveCall, invoke, then send true plus
     * any result or false plus the thrown object. The reads must match the stub's writes exactly,
     * or every later value would be misread.
     */
    public final void doApplicationCall(ServerConnection con) throws   IOException, ClassNotFoundException
    {
        // dispatch on the remote method number of the incoming call (2..9: the base object's
        // methods; 10..13: as PartyWorker_instance_impl_KStub and the PartyWorker proxy number them)
        switch (((Connection)con).mid) {
        case PartyWorker_instance_impl_KStub.ID_jp_pelveno_rmiserver_PartyWorker_nr_get_$: {
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_pelveno_rmiserver_PartyWorker_nr_get_();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case PartyWorker_instance_impl_KStub.ID_jp_pelveno_rmiserver_PartyWorker_nr_set_$int: {
            // A 4-byte block holds the single int argument.
            con.openReceivePrimitive(4);
            int arg = con.receiveInt();
            con.closeReceivePrimitive(4);
            con.closeReceiveCall();
            int __rv;
            try {
                __rv = this.impl.jp_pelveno_rmiserver_PartyWorker_nr_set_(arg);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case PartyWorker_instance_impl_KStub.ID_jp_pelveno_rmiserver_PartyWorker_nr_inc_$int$boolean: {
            // 5 bytes: the 4-byte int delta followed by the 1-byte boolean, read in that order.
            con.openReceivePrimitive(5);
            int incr = con.receiveInt();
            boolean post = con.receiveBoolean();
            con.closeReceivePrimitive(5);
            con.closeReceiveCall();
            int __rv;
            try {
                // With post true the old value comes back, otherwise the new one; for example nr 3
                // and delta 2 gives 3 with post and 5 without.
                __rv = this.impl.jp_pelveno_rmiserver_PartyWorker_nr_inc_(incr,post);
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            con.openSendResult(true);

            con.sendSingleInt(__rv);
            return;
        }
        case PartyWorker_instance_impl_KStub.ID_party$: {
            con.closeReceiveCall();
            try {
                    this.impl.party();
            } catch (Throwable e) {
                con.openSendResult(false);
                con.sendObject(e);
                return;
            }
            // party returns nothing, so only the success flag is sent.
            con.openSendResult(true);

            return;
        }
        default:
            // 2 to 9: the methods of every remote object
            jp.belraren.RemoteObject_instance_impl_KSkel.doObjectCall(this.impl, con);
        }
    }
}
