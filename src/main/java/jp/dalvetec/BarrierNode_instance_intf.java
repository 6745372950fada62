/*
 * Lists the operations a BarrierNode instance offers to remote callers, on top of the common
 * RemoteObject_instance_intf set. The fields worldSize, world, defaultRank, rank, impl, rootCB and
 * chainCB each have get_ and set_ methods, and the int fields worldSize, defaultRank and rank also
 * have inc_. The remaining methods set a callback, register a member, set the root rank, read the
 * rank and synchronize. BarrierNode_instance_impl_KSkel dispatches these methods as numbers 10 to
 * 33 in exactly this declaration order, so adding or reordering methods has to keep that numbering
 * in step.
 */
package jp.dalvetec;

public interface BarrierNode_instance_intf extends jp.belraren.RemoteObject_instance_intf {
  /**
   * Every method here declares MovedException and RemoteException, so any caller must handle both.
   */
  public int jp_dalvetec_BarrierNode_worldSize_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public int jp_dalvetec_BarrierNode_worldSize_set_(int value) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  /**
   * The inc_ variants take an int delta and a boolean returnOld. The skeleton receives them as one
   * 5-byte primitive block, in that order.
   */
  public int jp_dalvetec_BarrierNode_worldSize_inc_(int delta, boolean returnOld) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.BarrierNode[] jp_dalvetec_BarrierNode_world_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.BarrierNode[] jp_dalvetec_BarrierNode_world_set_(jp.dalvetec.BarrierNode[] value) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  /**
   * The indexed overloads take the position i together with the element. In the skeleton, i
   * travels as a primitive and the BarrierNode as an object.
   */
  public jp.dalvetec.BarrierNode jp_dalvetec_BarrierNode_world_get_(int i) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.BarrierNode jp_dalvetec_BarrierNode_world_set_(int i, jp.dalvetec.BarrierNode value) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public int jp_dalvetec_BarrierNode_defaultRank_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public int jp_dalvetec_BarrierNode_defaultRank_set_(int value) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public int jp_dalvetec_BarrierNode_defaultRank_inc_(int delta, boolean returnOld) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public int jp_dalvetec_BarrierNode_rank_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public int jp_dalvetec_BarrierNode_rank_set_(int value) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public int jp_dalvetec_BarrierNode_rank_inc_(int delta, boolean returnOld) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.LocalBarrier jp_dalvetec_BarrierNode_impl_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.LocalBarrier jp_dalvetec_BarrierNode_impl_set_(jp.dalvetec.LocalBarrier value) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.Barrier.Callback jp_dalvetec_BarrierNode_rootCB_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.Barrier.Callback jp_dalvetec_BarrierNode_rootCB_set_(jp.dalvetec.Barrier.Callback value) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public void setCallback(jp.dalvetec.Barrier.Callback cb) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  /**
   * register, setRootRank and sync also declare InterruptedException. A caller has to handle that
   * case, which the skeleton returns as a failed result.
   */
  public void register(jp.dalvetec.TreeBarrier member, int rank) throws java.lang.InterruptedException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.ChainCallback jp_dalvetec_BarrierNode_chainCB_get_() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public jp.dalvetec.ChainCallback jp_dalvetec_BarrierNode_chainCB_set_(jp.dalvetec.ChainCallback value) throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public void setRootRank(int rootRank) throws java.lang.InterruptedException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public int getRank() throws jp.belraren.MovedException, uka.karmi.rmi.RemoteException;

  public java.lang.Object sync() throws java.lang.InterruptedException, jp.belraren.MovedException, uka.karmi.rmi.RemoteException;
}
