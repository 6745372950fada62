/*
 * A LocalBarrier whose setEnterMode lets one caller through and then blocks every later caller
 * until lastThreadLeft sets isLastThreadLeft back to true and wakes them. The flag is carried
 * along on each copy path this class supports: binary marshal and unmarshal through
 * TRANSPORT_DESCRIPTOR, deep cloning through the copy constructor, and snapshot patches through
 * createPatch and applyPatch. Each path handles the parent's state first and this class's single
 * boolean after it, and both ends of a path have to keep that order.
 */
package jp.dalvetec;

import java.io.IOException;

import uka.patch.PatchInput;
import uka.patch.PatchOutput;
import uka.patch.Patchable;
import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.Transportable;
import uka.transport.UnmarshalStream;

public class ChainBarrier extends LocalBarrier implements Patchable, Transportable {
  public static final TransportDescriptor TRANSPORT_DESCRIPTOR = 
    new TransportDescriptor() {
      public Object unmarshalReference(UnmarshalStream ms, int objectId) throws IOException, ClassNotFoundException {
        return new ChainBarrier(ms, objectId);
      }
      public boolean unmarshal(Object object, UnmarshalStream ms)  throws ClassNotFoundException, IOException {
        ((ChainBarrier)object).unmarshal(ms);
        return false;
      }
      public void marshalReference(Object object, MarshalStream ms)  throws IOException {
        ((ChainBarrier)object).marshalReference(ms);
      }
      public void marshal(Object object, MarshalStream ms)  throws IOException {
        ((ChainBarrier)object).marshal(ms);
      }
      public Object deepClone(Object object, int objectId, DeepClone dc) throws CloneNotSupportedException {
        try {
          return new ChainBarrier((ChainBarrier)object, objectId, dc);
        }
        catch (IOException e) {
          // deepClone may declare only CloneNotSupportedException. An IOException from the copy
          // constructor is therefore rethrown as that type, with the IOException kept as its
          // cause.
          throw (CloneNotSupportedException)new CloneNotSupportedException().initCause(e);
        }
      }
      public boolean deepCloneReferences(Object orig, Object copy, DeepClone dc) throws CloneNotSupportedException {
        ((ChainBarrier)copy).deepCloneReferences((ChainBarrier)orig, dc);
        return false;
      }
      public Class getType() {
        try {
          return Class.forName("jp.dalvetec.ChainBarrier");
        } catch (Throwable _e) {
          // rethrow any exception unchanged, even if checked
          throw sneakyThrow(_e);
        }
      }

      @SuppressWarnings({ "unchecked" })
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable _e) throws T {
        // The unchecked cast to T lets a checked exception pass out undeclared. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T)_e;
      }
    };

  /**
   * Number of bytes this class marshals itself: one, for the boolean flag.
   */
  private static final int _SIZE = 1;

  /**
   * Starts true, so the first setEnterMode call passes without waiting.
   */
  boolean isLastThreadLeft = true;

  public void createPatch(Object snapshot, PatchOutput _o) throws IOException {
    ChainBarrier original = (ChainBarrier)snapshot;
    super.createPatch(original, _o);

    // When writeDiff reports a difference, the snapshot copy is updated so the next patch is
    // computed against the value just written.
    if (_o.writeDiff(this.isLastThreadLeft, original.isLastThreadLeft)) {
      original.isLastThreadLeft = this.isLastThreadLeft;
    } // if
  }

  public void applyPatch(Object snapshot, PatchInput _i) throws IOException, ClassNotFoundException {
    ChainBarrier original = (ChainBarrier)snapshot;
    super.applyPatch(original, _i);

    if (_i.hasDiff()) {
      // The live object and the snapshot are set together, so both keep the same baseline for the
      // next patch.
      this.isLastThreadLeft = original.isLastThreadLeft = _i.getDiffAsBoolean();
    } // if
  }

  public TransportDescriptor getTransportDescriptor() {
    return TRANSPORT_DESCRIPTOR;
  }

  public ChainBarrier(UnmarshalStream _ms, int _id) throws IOException, ClassNotFoundException {
    super(_ms, _id);
  }

  public void unmarshal(UnmarshalStream _ms) throws IOException, ClassNotFoundException {
    super.unmarshal(_ms);

    int _pos;
    ((BinaryInputStream)_ms).request(_SIZE);
    byte[] _b = ((BinaryInputStream)_ms).getBuffer();
    _pos = ((BinaryInputStream)_ms).getPosition();
    isLastThreadLeft = BasicIO.extractBoolean(_b, _pos);
    _pos += 1;
    ((BinaryInputStream)_ms).accept(_SIZE);
  }

  public void marshal(MarshalStream _ms) throws IOException {
    super.marshal(_ms);

    ((BinaryOutputStream)_ms).reserve(_SIZE);
    byte[] _b = ((BinaryOutputStream)_ms).getBuffer();
    BasicIO.insert(_b, ((BinaryOutputStream)_ms).getPosition(), isLastThreadLeft);
    ((BinaryOutputStream)_ms).deliver(_SIZE);
  }

  public ChainBarrier(ChainBarrier original, int objectId, DeepClone dc)
    throws CloneNotSupportedException, IOException {
    super(original, objectId, dc);

    this.isLastThreadLeft = original.isLastThreadLeft;
  }

  public ChainBarrier() {
    // The flag keeps its initial value of true, so a new barrier accepts its first setEnterMode at
    // once.
    super(0, null);
  }

  /**
   * This method is not synchronized itself. The caller must hold this object's monitor, or
   * notifyAll throws IllegalMonitorStateException.
   */
  protected void lastThreadLeft() {
    isLastThreadLeft = true;
    // notify waiting

    notifyAll();
  }

  public synchronized void setEnterMode() throws InterruptedException {
    // wait for last thread left
    while(!isLastThreadLeft) {
      wait();
    }
    // The flag is cleared before super.setEnterMode, so every later caller blocks until
    // lastThreadLeft runs again.
    isLastThreadLeft = false;
    super.setEnterMode();
  }

}
