/* Replacement of the outside library uka.karmi.rmi, written for this project from the calls its code makes (see README: stubs/). */
package uka.karmi.rmi;

import java.io.IOException;

import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.MarshalContext;

/**
 * One remote call as one side sees it: what it sends goes into out, what it received is read
 * from in. Exported objects that are sent travel as their stubs.
 */
public class Connection implements MarshalContext {
    /** The number of the called method. */
    public int mid;
    BinaryOutputStream out;
    BinaryInputStream in;

    static BinaryOutputStream newOutput() {
        return new BinaryOutputStream() {
            @Override
            protected Object replaceObject(Object obj) {
                return ExportPoint.toStub(obj);
            }
        };
    }

    public void openSendPrimitive(int size) {
        out.reserve(size);
    }

    public void closeSendPrimitive(int size) {
    }

    public void sendInt(int v) {
        out.reserve(4);
        out.deliver(BasicIO.insert(out.getBuffer(), out.getPosition(), v) - out.getPosition());
    }

    public void sendLong(long v) {
        out.reserve(8);
        out.deliver(BasicIO.insert(out.getBuffer(), out.getPosition(), v) - out.getPosition());
    }

    public void sendBoolean(boolean v) {
        out.reserve(1);
        out.deliver(BasicIO.insert(out.getBuffer(), out.getPosition(), v) - out.getPosition());
    }

    public void sendSingleInt(int v) {
        sendInt(v);
    }

    public void sendSingleBoolean(boolean v) {
        sendBoolean(v);
    }

    public void sendObject(Object obj) throws IOException {
        out.writeReference(obj);
    }

    public void openReceivePrimitive(int size) throws IOException {
        in.request(size);
    }

    public void closeReceivePrimitive(int size) {
    }

    public int receiveInt() throws IOException {
        in.request(4);
        int v = BasicIO.extractInt(in.getBuffer(), in.getPosition());
        in.accept(4);
        return v;
    }

    public long receiveLong() throws IOException {
        in.request(8);
        long v = BasicIO.extractLong(in.getBuffer(), in.getPosition());
        in.accept(8);
        return v;
    }

    public boolean receiveBoolean() throws IOException {
        in.request(1);
        boolean v = BasicIO.extractBoolean(in.getBuffer(), in.getPosition());
        in.accept(1);
        return v;
    }

    public int receiveSingleInt() throws IOException {
        return receiveInt();
    }

    public boolean receiveSingleBoolean() throws IOException {
        return receiveBoolean();
    }

    public Object receiveObject() throws IOException, ClassNotFoundException {
        return in.readReference();
    }

    /** The bytes sent so far, behind their length. */
    byte[] frame() {
        byte[] body = out.toByteArray();
        byte[] frame = new byte[body.length + 4];
        BasicIO.insert(frame, 0, body.length);
        System.arraycopy(body, 0, frame, 4, body.length);
        return frame;
    }
}
