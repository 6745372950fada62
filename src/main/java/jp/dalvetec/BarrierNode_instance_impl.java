package jp.dalvetec;

import jp.belraren.MovedException;

/**
 * One node of a TreeBarrier, living on one machine. Its ChainBarrier (impl) gathers the node's
 * members and one thread from each node below it in the tree; the last of them runs impl's
 * callback: on the root rootCB, elsewhere chainCB, which syncs on the parent node, so that the
 * root's result comes back to every member of every node.
 *
 * The tree is binary, over the ranks of world counted from the root: the node at position p has
 * the nodes at 2p+1 and 2p+2 below it. impl.maxEnter is the number of members plus the number of
 * nodes below. The configuration (members, root) changes only while impl is idle (nobody inside),
 * so callers must register all members, and move the root, while no member is inside sync().
 */
public class BarrierNode_instance_impl extends jp.belraren.RemoteObject_instance_impl implements jp.dalvetec.BarrierNode_instance_intf {

	/** Number of nodes in world. */
	int worldSize;
	/** All nodes of the barrier, indexed by rank. */
	BarrierNode[] world;
	/** Rank of the root; -1 until setRootRank has configured this node. */
	int defaultRank = -1;
	/** This node's rank in world. */
	int rank;
	/** Gathers the members of this node and the nodes below it. */
	LocalBarrier impl = new ChainBarrier();
	/** Run at the root once every member has entered. */
	Barrier.Callback rootCB;
	/** Hands a full round on to the parent node; impl's callback on every node but the root. */
	ChainCallback chainCB = new ChainCallback();

	public BarrierNode_instance_impl() throws uka.karmi.rmi.RemoteException {
	}

	protected void __init() {
		_this = new jp.dalvetec.BarrierNode((jp.belraren.Marker)(null));
		_this._init(_getRef());
	}

	protected void _cleanup() {
		super._cleanup();
		world = null;
		impl = null;
		rootCB = null;
		chainCB = null;
	}

	public final int jp_dalvetec_BarrierNode_worldSize_get_() throws MovedException {
		{ _inc(); try { return worldSize; }finally { _dec(); } }
	}

	public final int jp_dalvetec_BarrierNode_worldSize_set_(int _v) throws MovedException {
		{ _inc(); try { return (this.worldSize = _v); }finally { _dec(); } }
	}

	public final int jp_dalvetec_BarrierNode_worldSize_inc_(int _d, boolean _post) throws MovedException {
		{ _inc(); try { int _old = worldSize; worldSize += _d; return _post ? _old : worldSize; }finally { _dec(); } }
	}

	public final BarrierNode[] jp_dalvetec_BarrierNode_world_get_() throws MovedException {
		{ _inc(); try { return world; }finally { _dec(); } }
	}

	public final BarrierNode[] jp_dalvetec_BarrierNode_world_set_(BarrierNode[] _v) throws MovedException {
		{ _inc(); try { return (this.world = _v); }finally { _dec(); } }
	}

	public final BarrierNode jp_dalvetec_BarrierNode_world_get_(int _i) throws MovedException {
		{ _inc(); try { return world[_i]; }finally { _dec(); } }
	}

	public final BarrierNode jp_dalvetec_BarrierNode_world_set_(int _i, BarrierNode _v) throws MovedException {
		{ _inc(); try { return (this.world[_i] = _v); }finally { _dec(); } }
	}

	public final int jp_dalvetec_BarrierNode_defaultRank_get_() throws MovedException {
		{ _inc(); try { return defaultRank; }finally { _dec(); } }
	}

	public final int jp_dalvetec_BarrierNode_defaultRank_set_(int _v) throws MovedException {
		{ _inc(); try { return (this.defaultRank = _v); }finally { _dec(); } }
	}

	public final int jp_dalvetec_BarrierNode_defaultRank_inc_(int _d, boolean _post) throws MovedException {
		{ _inc(); try { int _old = defaultRank; defaultRank += _d; return _post ? _old : defaultRank; }finally { _dec(); } }
	}

	public final int jp_dalvetec_BarrierNode_rank_get_() throws MovedException {
		{ _inc(); try { return rank; }finally { _dec(); } }
	}

	public final int jp_dalvetec_BarrierNode_rank_set_(int _v) throws MovedException {
		{ _inc(); try { return (this.rank = _v); }finally { _dec(); } }
	}

	public final int jp_dalvetec_BarrierNode_rank_inc_(int _d, boolean _post) throws MovedException {
		{ _inc(); try { int _old = rank; rank += _d; return _post ? _old : rank; }finally { _dec(); } }
	}

	public final LocalBarrier jp_dalvetec_BarrierNode_impl_get_() throws MovedException {
		{ _inc(); try { return impl; }finally { _dec(); } }
	}

	public final LocalBarrier jp_dalvetec_BarrierNode_impl_set_(LocalBarrier _v) throws MovedException {
		{ _inc(); try { return (this.impl = _v); }finally { _dec(); } }
	}

	public final Barrier.Callback jp_dalvetec_BarrierNode_rootCB_get_() throws MovedException {
		{ _inc(); try { return rootCB; }finally { _dec(); } }
	}

	public final Barrier.Callback jp_dalvetec_BarrierNode_rootCB_set_(Barrier.Callback _v) throws MovedException {
		{ _inc(); try { return (this.rootCB = _v); }finally { _dec(); } }
	}

	public final ChainCallback jp_dalvetec_BarrierNode_chainCB_get_() throws MovedException {
		{ _inc(); try { return chainCB; }finally { _dec(); } }
	}

	public final ChainCallback jp_dalvetec_BarrierNode_chainCB_set_(ChainCallback _v) throws MovedException {
		{ _inc(); try { return (this.chainCB = _v); }finally { _dec(); } }
	}

	/**
	 * Sets the root callback; the root runs it from its next round on.
	 */
	public void setCallback(Barrier.Callback cb) throws MovedException {
		_inc();
		try {
			synchronized (impl) {
				rootCB = cb;
				if (rank == defaultRank)
					impl.setCallback(cb);
			}
		} finally { _dec(); }
	}

	/**
	 * Adds a member to the node of the given rank: this one, else the call goes on to world[rank].
	 * Waits while a round is in progress here.
	 */
	public void register(TreeBarrier member, int rank) throws InterruptedException, MovedException {
		_inc();
		try {
			if (rank != this.rank) {
				world[rank].register(member, rank);
				return;
			}
			synchronized (impl) {
				awaitIdle();
				impl.setMax(impl.getMax() + 1);
			}
		} finally { _dec(); }
	}

	/**
	 * Makes the node of rank rootRank the root: this node then counts the nodes below it in the
	 * tree from that root and hands full rounds on to its parent there, or runs rootCB when it is
	 * the root itself. Waits while a round is in progress here.
	 */
	public void setRootRank(int rootRank) throws InterruptedException, MovedException {
		_inc();
		try {
			synchronized (impl) {
				awaitIdle();
				int members = impl.getMax() - below(defaultRank);
				defaultRank = rootRank;
				impl.setMax(members + below(rootRank));
				if (rank == rootRank) {
					impl.setCallback(rootCB);
				} else {
					int p = (position(rootRank) - 1) / 2;
					chainCB.setNext(world[(p + rootRank) % worldSize]);
					impl.setCallback(chainCB);
				}
			}
		} finally { _dec(); }
	}

	public int getRank() throws MovedException {
		{ _inc(); try { return rank; }finally { _dec(); } }
	}

	/**
	 * Enters this node's barrier and returns, once every member of every node has entered, what
	 * the root callback returned.
	 */
	public Object sync() throws InterruptedException, MovedException {
		_inc();
		try {
			Object result = impl.sync();
			synchronized (impl) {
				// A ChainBarrier stays closed after a round; the first thread that finds the round
				// over (closed, nobody inside) lets the next round in.
				if (!impl.enterMode && impl.entered == 0 && impl.leaveCnt == 0)
					impl.setEnterMode();
			}
			return result;
		} finally { _dec(); }
	}

	/** Waits (holding impl's lock) until nobody is inside impl; the last leaver notifies. */
	private void awaitIdle() throws InterruptedException {
		while (impl.entered != 0 || impl.leaveCnt != 0)
			impl.wait();
	}

	/** This node's position in the tree rooted at rootRank. */
	private int position(int rootRank) {
		return (rank - rootRank + worldSize) % worldSize;
	}

	/** The number of nodes right below this one in the tree rooted at rootRank (0 for no root). */
	private int below(int rootRank) {
		if (rootRank < 0)
			return 0;
		int p = position(rootRank);
		return (2 * p + 1 < worldSize ? 1 : 0) + (2 * p + 2 < worldSize ? 1 : 0);
	}
}
