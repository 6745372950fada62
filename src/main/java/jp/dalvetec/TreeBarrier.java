package jp.dalvetec;

import jp.belraren.ApplicationContext;
import jp.belraren.DistributedRuntime;
import jp.belraren.RemoteError;
import jp.belraren.RuntimeEnvironment;

import uka.karmi.rmi.RemoteException;

/**
 * The barrier users hold, over members on several machines. It has one BarrierNode per machine
 * (rank = machine id); it travels by value (field by field), so each member may hold its own
 * copy. Each member registers once with the node of its machine, then syncs through it; a round
 * is full when every registered member of every node has entered. Register all members, and move
 * the root, while no member is inside sync().
 */
public class TreeBarrier implements Barrier {

  /** The nodes of the barrier, indexed by rank; node i lives on machine i. */
  BarrierNode[] world;

  /** For the transport, which rebuilds a TreeBarrier field by field. */
  public TreeBarrier() {
  }

  /**
   * Creates a node on every machine of the application, rooted at rank 0; rootCB (may be null)
   * runs at the root once per round and its result is what sync() returns.
   */
  public TreeBarrier(Barrier.Callback rootCB) throws InterruptedException {
    int n = DistributedRuntime.getMachineCnt();
    world = new BarrierNode[n];
    try {
      ApplicationContext ctx = RuntimeEnvironment.getContext();
      for (int i = 0; i < n; i++)
        world[i] = new BarrierNode(ctx.getMachine(i));
    } catch (RemoteException _e) {
      throw new RemoteError("TreeBarrier()", _e);
    }
    for (int i = 0; i < n; i++) {
      world[i].jp_dalvetec_BarrierNode_world_set_(world);
      world[i].jp_dalvetec_BarrierNode_worldSize_set_(n);
      world[i].jp_dalvetec_BarrierNode_rank_set_(i);
      world[i].setCallback(rootCB);
    }
    setRootRank(0);
  }

  /** The node of the machine this code runs on. */
  BarrierNode node() {
    int id = RuntimeEnvironment.getMachineID();
    if (id < 0 || id >= world.length)
      throw new IllegalStateException("machine " + id + " has no node of this barrier");
    return world[id];
  }

  /** Registers the calling member with the node of its machine. */
  public void register() throws InterruptedException {
    node().register(this, RuntimeEnvironment.getMachineID());
  }

  /**
   * Waits until every registered member has entered this round; returns the root callback's
   * result.
   */
  public Object sync() throws InterruptedException {
    return node().sync();
  }

  /** Makes the node of the given rank (machine) the root, where the root callback runs. */
  public void setRootRank(int rootRank) throws InterruptedException {
    for (int i = 0; i < world.length; i++)
      world[i].setRootRank(rootRank);
  }
}
