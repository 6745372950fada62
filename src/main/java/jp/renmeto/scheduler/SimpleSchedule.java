/*
 * Keeps a tree of work items under one root, hands out the next item whose requisites are all
 * done, and maps each job to the item it is attached to. Items move from orphan to scheduled to
 * done. selectItemForScheduling marks the chosen item scheduled, and setDone later marks it done.
 * Alongside this logic the class supplies binary marshalling, deep cloning and patch diffing of
 * its three instance fields: size, root and job2item.
 */
package jp.renmeto.scheduler;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import uka.patch.PatchInput;
import uka.patch.PatchOutput;
import uka.patch.Patchable;
import uka.patch.ReferenceConsumer;
import uka.patch.ReferenceFilter;
import uka.transport.BasicIO;
import uka.transport.BinaryInputStream;
import uka.transport.BinaryOutputStream;
import uka.transport.DeepClone;
import uka.transport.MarshalStream;
import uka.transport.TransportDescriptor;
import uka.transport.Transportable;
import uka.transport.UnmarshalStream;

/**
 * A really simple implementation of the scheduling interface.
 */

public class SimpleSchedule
implements
Patchable,
Transportable,
Schedule 
{
	 /**
	  * Records in o how this schedule differs from the copy x, then updates x to match. Fields are
	  * written in the order size, root, job2item, and applyPatch must read them in that order.
	  */
	 public void createPatch( Object x, uka.patch.PatchOutput o )
		  throws java.io.IOException {
		  SimpleSchedule y= (SimpleSchedule)x;
		  if( o.writeDiff( size, y.size ) )
				y.size=size;
		  // The reference returned by writeDiff is stored in both this schedule and the copy.
		  y.root=root=(SimpleSchedule.SimpleItem)(o.writeDiff( root, y.root ));
		  y.job2item=job2item=(java.util.Hashtable)(o.writeDiff( job2item, y.job2item ));
	 }
	 public void applyPatch( Object x, uka.patch.PatchInput i )
		  throws java.io.IOException, java.lang.ClassNotFoundException {
		  SimpleSchedule y= (SimpleSchedule)x;
		  // Fields are checked in createPatch's order, and a field with no diff keeps its current
		  // value in both objects.
		  if( i.hasDiff() )
				y.size=size= i.getDiffAsInt();
		  if( i.hasDiff() )
				y.root=root= (SimpleSchedule.SimpleItem)i.getDiffAsObject();
		  if( i.hasDiff() )
				y.job2item=job2item= (java.util.Hashtable)i.getDiffAsObject();
	 }
	 /**
	  * Only the two reference fields are visited, since size is a primitive.
	  */
	 public void descendReferences( uka.patch.ReferenceConsumer c ) throws java.io.IOException {
		  c.descend( root );
		  c.descend( job2item );
	 }
	 public void filterReferences( uka.patch.ReferenceFilter filt ) {
		  root=(SimpleSchedule.SimpleItem)(filt.filter( root ));
		  job2item=(java.util.Hashtable)(filt.filter( job2item ));
	 }
	 /**
	  * Object.clone makes a shallow copy, so the clone shares root and job2item with this
	  * schedule.
	  */
	 public Object flatClone() {
		  try {
				return super.clone();
		  } catch( CloneNotSupportedException ex ) {
				throw new AssertionError( "Declared Cloneable but clone() is still unsupported" );
		  }
	 }
	 public static final uka.transport.TransportDescriptor TRANSPORT_DESCRIPTOR= 
		  new uka.transport.TransportDescriptor() {
					 public boolean unmarshal( java.lang.Object x,
														uka.transport.UnmarshalStream s
														) throws java.lang.ClassNotFoundException, java.io.IOException {
								  ((SimpleSchedule)x).unmarshal( s );
								  return false;
							 }
					 
					 public java.lang.Class getType() {
								  try {
										return java.lang.Class.forName( "jp.renmeto.scheduler.SimpleSchedule");
								  } catch( Throwable x ) {
										throw sneakyThrow( x );
								  }
							 }
					 
					 public java.lang.Object deepClone( java.lang.Object x,
																	int id,
																	uka.transport.DeepClone t1
																	) throws java.lang.CloneNotSupportedException {
								  try {
										// The copy gets only size here. root and job2item are
										// filled in later by deepCloneReferences.
										return new SimpleSchedule( (SimpleSchedule)x, id, t1 );
								  } catch( IOException ex ) {
										throw (CloneNotSupportedException)new CloneNotSupportedException().initCause( ex );
								  }
							 }
					 public boolean deepCloneReferences( java.lang.Object x,
																	 java.lang.Object y,
																	 uka.transport.DeepClone t1
																	 ) throws java.lang.CloneNotSupportedException {
								  ((SimpleSchedule)y).deepCloneReferences( (SimpleSchedule)x, t1 );
								  return false;
							 }
					 
					 public void marshal( java.lang.Object x,
												 uka.transport.MarshalStream s
												 ) throws java.io.IOException {
								  ((SimpleSchedule)x).marshal( s );
							 }
					 
					 public java.lang.Object unmarshalReference( uka.transport.UnmarshalStream s,
																					 int id
																					 ) throws java.io.IOException, java.lang.ClassNotFoundException {
								  return new SimpleSchedule( s, id );
							 }
					 
					 public void marshalReference( java.lang.Object x,
														uka.transport.MarshalStream s
														) throws java.io.IOException {
								  ((SimpleSchedule)x).marshalReference( s );
							 }
					 
					 private <T extends Throwable> RuntimeException sneakyThrow(Throwable x) throws T {
								  throw (T)x;
							 }
			};
	 public TransportDescriptor getTransportDescriptor() {
		 return TRANSPORT_DESCRIPTOR;
	 }    

	 public
	 SimpleSchedule( UnmarshalStream uio, int id ) 
		  throws IOException, ClassNotFoundException
	 {
		  // Registers the new instance under id before unmarshal reads its fields, so later
		  // references to that id in the stream can resolve to it.
		  uio.register( this, id );
	 }
	 /**
	  * Byte count of the single int, size, that starts the marshalled form.
	  */
	 private static final int SIZE=4;
	 public void unmarshal( UnmarshalStream u ) throws IOException, ClassNotFoundException {
		  int pos;
		  byte buffer[];
{
	 ((BinaryInputStream)u).request( SIZE );
	 buffer=((BinaryInputStream)u).getBuffer();
	 pos=((BinaryInputStream)u).getPosition();
}

		  // The layout is a 4-byte size followed by references to root and then job2item, the same
		  // order marshal writes them.
		  size= BasicIO.extractInt( buffer, pos );

{
	 ((BinaryInputStream)u).accept( SIZE );
}		root= (SimpleSchedule.SimpleItem)u.readReference();
		  job2item= (java.util.Hashtable)u.readReference();
	 }

	 /**
	  * Writes nothing of its own when the schedule is sent as a reference.
	  */
	 public
	 void marshalReference( MarshalStream s ) throws IOException {
	 }
	 public void marshal( MarshalStream m ) throws IOException {
		  int pos;
		  byte buffer[];
		  
{

	 ((BinaryOutputStream)m).reserve( SIZE );
	 buffer=((BinaryOutputStream)m).getBuffer();
	 pos=((BinaryOutputStream)m).getPosition();
}		BasicIO.insert( buffer, pos, size );

{
	 ((BinaryOutputStream)m).deliver( SIZE );
}

		  m.writeReference( root );
		  m.writeReference( job2item );
	 }
	 public
	 SimpleSchedule( SimpleSchedule x, int id, DeepClone c ) 
		  throws CloneNotSupportedException, IOException
	 {
		  // Registered with c under id first. The references, including the items' links back to
		  // this schedule, are copied afterwards in deepCloneReferences.
		  c.add( id, this );
		  this.size=x.size;
	 }
	 public void deepCloneReferences( SimpleSchedule x, DeepClone c ) throws CloneNotSupportedException {
		  this.root=(SimpleSchedule.SimpleItem)(c.internalDeepClone(x.root));
		  this.job2item=(java.util.Hashtable)(c.internalDeepClone(x.job2item));
	 }

	 private Hashtable job2item;
	 private SimpleItem root;
	 private int size;
	 
	 /**
	  * A very standard constructor: creates a schedule with only
	  * one item (root).
	  */
	 public SimpleSchedule() {
		  super();
		  // The root is an orphan with no requisites, so a fresh schedule's first selection
		  // returns the root itself. size starts at 1 to count it.
		  job2item= new Hashtable();
		  root= new SimpleItem( this );
		  size= 1;
	 }
	 
	 public Item getRoot() {
		  return root;
	 }

	 public static class SimpleItem
	 implements
	 Item
	 {
		  /**
		   * Items only move forward: orphan to scheduled through setScheduled, and scheduled to
		   * done through setDone. Any other transition throws IllegalStateException with the
		   * numeric state.
		   */
		  private static final int
		  STATE_ORPHANE= 0,
		  STATE_SCHEDULED= 1,
		  STATE_DONE= 2;
		  
		  /**
		   * Typed as SimpleItem[] so that getRequisites returns an array of runtime type
		   * SimpleItem[], which findSchedulableItem casts to.
		   */
		  private static final SimpleItem EMPTY_ITEM_ARRAY[]= new SimpleItem[0];

		  private SimpleItem(){}
		  
		  private SimpleSchedule schedule;
		  private Vector requisites;
		  private Job job;
		  private int state;
		  
		  private SimpleItem( SimpleSchedule schedule ) {
				super();
				this.schedule= schedule;
				requisites= new Vector();
				job= null;
				state= STATE_ORPHANE;
		  }

		  public Item []
		  getRequisites() {
				// Vector.toArray builds a new array on each call, so callers cannot change the
				// requisite list through it.
				return (Item [])requisites.toArray(EMPTY_ITEM_ARRAY);
		  }

		  public void
		  setJob( Job job ) {
				// The schedule updates job2item first, using the item's old job to drop that
				// mapping. If the new job is already mapped, the exception leaves this.job
				// unchanged.
				schedule.setJob( this, job );
				this.job= job;
		  }

		  public Job
		  getJob() {
				return job;
		  }

		  public Item 
		  createRequisite() {
				// A new requisite starts as an orphan and is counted in size. By contrast,
				// addRequisite links an existing item and leaves size unchanged.
				SimpleItem item= new SimpleItem( schedule ); 
				requisites.addElement( item );
				schedule.size++;
				return item;
		  }
		  
		  public void 
		  addRequisite( SimpleItem item ) {
				requisites.addElement( item );
		  }

		  public boolean
		  isOrphane() {
				return state==STATE_ORPHANE;
		  }

		  public synchronized void
		  setScheduled() {
				if( state==STATE_ORPHANE )
					 state= STATE_SCHEDULED;
				else 
					 throw new IllegalStateException( "state=="+state );
		  }

		  public boolean
		  isScheduled() {
				return state==STATE_SCHEDULED;
		  }

		  public synchronized void
		  setDone() {
				if( state==STATE_SCHEDULED )
					 state= STATE_DONE;
				else
					 throw new IllegalStateException( "state=="+state );
		  }

		  public boolean
		  isDone() {
				return state==STATE_DONE;
		  }
	 }
	 
	 /**
	  * Depth-first search that skips done requisites and returns the first schedulable item found
	  * below; it returns root only when every requisite is done. Example: root with A done and B
	  * an orphan without requisites gives B. Once B is scheduled, the search under B fails, root
	  * has an unfulfilled requisite, and the result is null. After B is done, root itself is
	  * returned.
	  */
	 private SimpleItem
	 findSchedulableItem( SimpleItem root ) {
		  // A root that is already scheduled or done is excluded, together with everything under
		  // it.
		  if( !root.isOrphane() ) 
				return null;
		  SimpleItem rs[]= (SimpleItem []) 
				root.getRequisites();
		  boolean unfulfill= false;
		  for( int i=0; i<rs.length; i++ ) {
				SimpleItem r= rs[i];
				if( r.isDone() )
					 continue;
				r= findSchedulableItem( r );
				if( r!=null ) 
					 return r;
				else
					 unfulfill= true;
		  }
		  return unfulfill ? null : root;
	 }

	 /**
	  * Holds the schedule's lock for the whole walk, the same lock that setJob and
	  * selectItemForScheduling take.
	  */
	 private synchronized SimpleItem 
	 findSchedulableItem() {
		  return findSchedulableItem( root );
	 }

	 public synchronized Schedule.Item 
	 selectItemForScheduling() {
		  // The search and setScheduled run under the schedule's lock, so concurrent callers never
		  // get the same item.
		  Schedule.Item item= findSchedulableItem();
		  if( item!=null )
				item.setScheduled();
		  return item;
	 }

	 public Schedule.Item
	 searchItem( Job job ) {
		  // Hashtable rejects a null key, so a null job throws NullPointerException here.
		  return(Schedule.Item)job2item.get( job );
	 }

	 /**
	  * The item's current job loses its mapping; a null job only removes it. A job already mapped
	  * to any item, including this one, is rejected.
	  */
	 private synchronized void 
	 setJob( Item item, Job job ) {
		  // A null job is handled before searchItem is reached, because that lookup would throw on
		  // null.
		  if( job==null ) {
				if( item.getJob()!=null)
					 job2item.remove( item.getJob() );
		  } else {
				if( searchItem( job )!=null )
					 throw new IllegalArgumentException( "job already associated with different item" );
				if( item.getJob()!=null )
					 job2item.remove( item.getJob() );
				job2item.put( job, item );
		  }
	 }
	 
	 public int
	 getSize() {
		  // Counts the root plus the items made by createRequisite. Items linked by addRequisite
		  // are not counted.
		  return size;
	 }
}
