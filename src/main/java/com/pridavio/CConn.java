/*
 * Link between two atoms, chained by io_next; the ring, closed and skeleton flags start true and
 * both counters start at zero.
 */
package com.pridavio;

public class CConn 
{
	/**************************************************/
	CAtom   io_start = null;
	CAtom   io_finis = null;
	CConn   io_next = null;
	
	int     ii_length = 0;
	int     ii_extents = 0;
	
	boolean ibl_ring = true;
	boolean ibl_closed = true;
	boolean ibl_skeleton = true;
	
	CAtom   io_ctrl_at = null;

	
	//=========================================
	CConn()
	{
		
	}
	
}
