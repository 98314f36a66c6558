/*
 * Draws one stick between two integer points with OpenGL ES 1.0 fixed-point vertex arrays, either
 * as an open tube made from a triangle strip or as a single line. All state is static: a caller
 * fills in the start and end coordinates, the length, the stick type, the radius and a detail
 * mode, then calls draw(). The first call to draw() builds every direct buffer and unit normal,
 * and later calls only patch the tube height or rebuild the ring at another radius. A tube is
 * modelled along +z from the origin, then placed by a translate to the start point and two
 * rotations worked out from the axis vector.
 */
package com.pridavio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/** @memo  This class draws a stick (bond or trace) as a cylinder or a line.
*/

public class CCylinder
{

	/**
	 * Compared against CUtil.STICK_TYPE_BOND; any other value takes the trace buffers.
	 */
	static byte ibt_stick_type;

	/**
	 * Start point x, y, z (the end point is in the three fields below); passed straight to
	 * glTranslatex and to the GL_FIXED line buffer, so they are in 16.16 fixed-point units.
	 */
	static int ii_start0;
	static int ii_start1;
	static int ii_start2;
	static int ii_finis0;
	static int ii_finis1;
	static int ii_finis2;
	/**
	 * Stick length supplied by the caller. It becomes the z of each top ring vertex and the
	 * divisor when phi is worked out, so it must be positive (draw returns otherwise) and at least
	 * the absolute z difference for acos to stay defined.
	 */
	static int ii_length;

	/**
	 * Axis vector, end minus start, recomputed by each tube mode.
	 */
	static int ii_lenaxis0;
	static int ii_lenaxis1;
	static int ii_lenaxis2;
	static int ii_slices = 12;		// number of sides for a cylinder
	/**
	 * The two lower-detail tubes use 8 and 4 sides, selected by ii_use_simple 1 and 2.
	 */
	static int ii_simple_slices = 8;
	static int ii_simple_slice2 = 4;
	/**
	 * Each ring has slices+1 angle steps of two vertices, so the last pair repeats the first angle
	 * at 2*pi and closes the strip; for 12 slices, 13 steps give 26 indices. lsa_indexes3 holds
	 * six entries, though the line draw uses two.
	 */
	static short[] lsa_indexes0 = new short[(ii_slices+1)*2];
	static short[] lsa_indexes1 = new short[(ii_simple_slices+1)*2];
	static short[] lsa_indexes2 = new short[(ii_simple_slice2+1)*2];
	static short[] lsa_indexes3 = new short[6];
	/**
	 * Unit radial normals (cos, sin, 0), stored twice per angle step to match the top and bottom
	 * vertex of each pair; scaled by a radius they also give the x and y of the ring vertices.
	 */
	static float[] pNrms;
	static float[] pSimpleNrms;
	static float[] pSimpleNrm2;
	/**
	 * CIni.PI2 is 2*pi as a float, so 12 slices step about 0.5236 rad (30 degrees).
	 */
	static float fStepS = CIni.PI2/ii_slices;
	static float fSimpleStepS = CIni.PI2/ii_simple_slices;
	static float fSimpleStep2 = CIni.PI2/ii_simple_slice2;
	/**
	 * Vertex and value counts per tube, set once in the first draw: 26 and 78 for 12 slices, 18
	 * and 54 for 8, 10 and 30 for 4.
	 */
	static int li_vertex_count;
	static int li_coord_count;
	static int li_simple_vertex_count;
	static int li_simple_coord_count;
	static int li_simple_vertex_coun2;
	static int li_simple_coord_coun2;

	static char ic_char;
	/**
	 * Starts at 1 so the first draw() builds all buffers; it is cleared at the start of that setup
	 * so later calls skip it.
	 */
	static int ii_do_mas = 1;
	/**
	 * Read once per draw(); any value outside 0 to 3 makes draw() set up the buffers but draw
	 * nothing.
	 */
	static int ii_use_simple;
	/**
	 * phi is the angle of the stick axis from +z and theta its heading in the x-y plane, both in
	 * radians; rXY is the axis length projected onto x-y.
	 */
	static private float phi;
	static private float theta;
	static private float rXY;
	/**
	 * Scratch counters shared by every loop in draw(); li_n walks the flat value index while
	 * li_cur_slice counts angle steps.
	 */
	static int li_n;
	static int li_cur_slice;
	static short lsh_i;
	/**
	 * Bond radius for this call. When it differs from CUtil.SBOND_STICK_RADIUS, the ring is
	 * rebuilt at this radius with 12 slices, whatever the detail mode.
	 */
	static int ii_stick_radius;
	static float fS;
	
	static FloatBuffer mFNormalBuffer;
	static ShortBuffer mIndexBuffer;
	/**
	 * Prebuilt 12-slice tube at the standard bond radius; only the top z values change per call.
	 */
	static IntBuffer mFVertexBufferSBONDVariable;
	/**
	 * Scratch 12-slice tube, rebuilt on each call for a bond whose radius is not the standard one.
	 */
	static IntBuffer mFVertexBufferSBONDVariablA;
	static IntBuffer mFVertexBufferTRACEVariable;
	/**
	 * Six GL_FIXED ints holding the start and end point for the line mode.
	 */
	static IntBuffer mFVertexBufferLines;
	static FloatBuffer mSimpleFNormalBuffer;
	static FloatBuffer mSimpleFNormalBuffe2;
	static ShortBuffer mSimpleIndexBuffer;
	static ShortBuffer mSimpleIndexBuffe2;
	static IntBuffer mSimpleFVertexBufferSBONDVariable;
	static IntBuffer mSimpleFVertexBuffe2SBONDVariable;
	static IntBuffer mSimpleFVertexBufferTRACEVariable;
	static IntBuffer mSimpleFVertexBuffe2TRACEVariable;
	static ShortBuffer mIndexBufferLines;

	/**
	 * GL context used by every draw call; it must be set before draw().
	 */
	public static GL10       io_gl;


/**
 * Renders the stick described by the static fields. It is not reentrant, since every call
 * overwrites the shared scratch counters and buffers.
 */
static void draw()
{

	// the buffers and normals are built on the first call only
    if (ii_do_mas == 1)
    {
		ii_do_mas = 0;
		// Each angle step from 0 to 2*pi inclusive gives a top and a bottom vertex, hence
		// (slices+1)*2 vertices of three coordinates each.
		li_vertex_count = (ii_slices+1)*2;
		li_coord_count = li_vertex_count * 3;
		li_simple_vertex_count = (ii_simple_slices+1)*2;
		li_simple_coord_count = li_simple_vertex_count * 3;
		li_simple_vertex_coun2 = (ii_simple_slice2+1)*2;
		li_simple_coord_coun2 = li_simple_vertex_coun2 * 3;

		pNrms = new float[li_coord_count];
		pSimpleNrms = new float[li_simple_coord_count];
		pSimpleNrm2 = new float[li_simple_coord_coun2];
		// Direct, native-order buffers are what GL vertex pointers read from; ints take 4 bytes
		// and shorts 2, hence the *4 and *2 sizes.
		ByteBuffer vbb = ByteBuffer.allocateDirect(6 * 4);
		vbb.order(ByteOrder.nativeOrder());
		mFVertexBufferLines = vbb.asIntBuffer();

		vbb = ByteBuffer.allocateDirect(li_coord_count * 4);
		vbb.order(ByteOrder.nativeOrder());
		mFVertexBufferSBONDVariable = vbb.asIntBuffer();

		vbb = ByteBuffer.allocateDirect(li_coord_count * 4);
		vbb.order(ByteOrder.nativeOrder());
		mFVertexBufferSBONDVariablA = vbb.asIntBuffer();

		vbb = ByteBuffer.allocateDirect(li_simple_coord_count * 4);
		vbb.order(ByteOrder.nativeOrder());
		mSimpleFVertexBufferSBONDVariable = vbb.asIntBuffer();

		vbb = ByteBuffer.allocateDirect(li_simple_coord_coun2 * 4);
		vbb.order(ByteOrder.nativeOrder());
		mSimpleFVertexBuffe2SBONDVariable = vbb.asIntBuffer();

		vbb = ByteBuffer.allocateDirect(li_coord_count * 4);
		vbb.order(ByteOrder.nativeOrder());
		mFVertexBufferTRACEVariable = vbb.asIntBuffer();

		vbb = ByteBuffer.allocateDirect(li_simple_coord_count * 4);
		vbb.order(ByteOrder.nativeOrder());
		mSimpleFVertexBufferTRACEVariable = vbb.asIntBuffer();

		vbb = ByteBuffer.allocateDirect(li_simple_coord_coun2 * 4);
		vbb.order(ByteOrder.nativeOrder());
		mSimpleFVertexBuffe2TRACEVariable = vbb.asIntBuffer();

        vbb = ByteBuffer.allocateDirect(li_coord_count * 4);
        vbb.order(ByteOrder.nativeOrder());
        mFNormalBuffer = vbb.asFloatBuffer();
                
        ByteBuffer ibb = ByteBuffer.allocateDirect(li_vertex_count * 2);
        ibb.order(ByteOrder.nativeOrder());
        mIndexBuffer = ibb.asShortBuffer();

        vbb = ByteBuffer.allocateDirect(li_simple_coord_count * 4);
        vbb.order(ByteOrder.nativeOrder());
        mSimpleFNormalBuffer = vbb.asFloatBuffer();
                
        ibb = ByteBuffer.allocateDirect(li_simple_vertex_count * 2);
        ibb.order(ByteOrder.nativeOrder());
        mSimpleIndexBuffer = ibb.asShortBuffer();

        vbb = ByteBuffer.allocateDirect(li_simple_coord_coun2 * 4);
        vbb.order(ByteOrder.nativeOrder());
        mSimpleFNormalBuffe2 = vbb.asFloatBuffer();
                
        ibb = ByteBuffer.allocateDirect(li_simple_vertex_coun2 * 2);
        ibb.order(ByteOrder.nativeOrder());
        mSimpleIndexBuffe2 = ibb.asShortBuffer();

        ibb = ByteBuffer.allocateDirect(6 * 2);
        ibb.order(ByteOrder.nativeOrder());
        mIndexBufferLines = ibb.asShortBuffer();

		// The indexes are the identity, so the strip walks the vertices in stored order: top,
		// bottom, top, bottom around the ring.
		for (lsh_i=0; lsh_i < (ii_slices+1)*2; lsh_i++)
			lsa_indexes0[lsh_i] = lsh_i;
		for (lsh_i=0; lsh_i < (ii_simple_slices+1)*2; lsh_i++)
			lsa_indexes1[lsh_i] = lsh_i;
		for (lsh_i=0; lsh_i < (ii_simple_slice2+1)*2; lsh_i++)
			lsa_indexes2[lsh_i] = lsh_i;
		for (lsh_i=0; lsh_i < 2*3; lsh_i++)
			lsa_indexes3[lsh_i] = lsh_i;

		// Position is reset after each bulk put so that GL reads from the first element.
		mIndexBuffer.put(lsa_indexes0);
		mIndexBuffer.position(0);
		mSimpleIndexBuffer.put(lsa_indexes1);
		mSimpleIndexBuffer.position(0);
		mSimpleIndexBuffe2.put(lsa_indexes2);
		mSimpleIndexBuffe2.position(0);
		mIndexBufferLines.put(lsa_indexes3);
		mIndexBufferLines.position(0);

		// Example for 8 slices: step 3 has angle 3*pi/4, giving the normal (-0.7071, 0.7071, 0) at
		// values 18 to 20 and again at 21 to 23.
		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slices; li_cur_slice++)
		{
			fS = fSimpleStepS * li_cur_slice;

			pSimpleNrms[li_n++] = (float)Math.cos(fS);
			pSimpleNrms[li_n++] = (float)Math.sin(fS);
			pSimpleNrms[li_n++] = 0;

			pSimpleNrms[li_n++] = (float)Math.cos(fS);
			pSimpleNrms[li_n++] = (float)Math.sin(fS);
			pSimpleNrms[li_n++] = 0;
		}

		mSimpleFNormalBuffer.put(pSimpleNrms);
		mSimpleFNormalBuffer.position(0);

		// Ring vertices reuse the normal array: x and y are the radius times the matching normal
		// component, rounded to int. The top vertex gets z 1000 and the bottom z 0, so the z slots
		// read nothing from the normals even though li_n indexes both arrays.
		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slices; li_cur_slice++)
		{
			mSimpleFVertexBufferSBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pSimpleNrms[li_n]));
			li_n++;
			mSimpleFVertexBufferSBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pSimpleNrms[li_n]));
			li_n++;
			// This top z is overwritten with ii_length before every draw that uses this buffer.
			mSimpleFVertexBufferSBONDVariable.put(li_n, 1000);
			li_n++;

			mSimpleFVertexBufferSBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pSimpleNrms[li_n]));
			li_n++;
			mSimpleFVertexBufferSBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pSimpleNrms[li_n]));
			li_n++;
			mSimpleFVertexBufferSBONDVariable.put(li_n, 0);
			li_n++;
		}

		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slices; li_cur_slice++)
		{
			mSimpleFVertexBufferTRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pSimpleNrms[li_n]));
			li_n++;
			mSimpleFVertexBufferTRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pSimpleNrms[li_n]));
			li_n++;
			mSimpleFVertexBufferTRACEVariable.put(li_n, 1000);
			li_n++;

			mSimpleFVertexBufferTRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pSimpleNrms[li_n]));
			li_n++;
			mSimpleFVertexBufferTRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pSimpleNrms[li_n]));
			li_n++;
			mSimpleFVertexBufferTRACEVariable.put(li_n, 0);
			li_n++;
		}

		// Absolute put(index, value) leaves the position unchanged, and it is set to 0 again
		// before the buffer is handed to GL.
		mSimpleFVertexBufferSBONDVariable.position(0);
		mSimpleFVertexBufferTRACEVariable.position(0);

		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slice2; li_cur_slice++)
		{
			fS = fSimpleStep2 * li_cur_slice;

			pSimpleNrm2[li_n++] = (float)Math.cos(fS);
			pSimpleNrm2[li_n++] = (float)Math.sin(fS);
			pSimpleNrm2[li_n++] = 0;

			pSimpleNrm2[li_n++] = (float)Math.cos(fS);
			pSimpleNrm2[li_n++] = (float)Math.sin(fS);
			pSimpleNrm2[li_n++] = 0;
		}

		mSimpleFNormalBuffe2.put(pSimpleNrm2);
		mSimpleFNormalBuffe2.position(0);

		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slice2; li_cur_slice++)
		{
			mSimpleFVertexBuffe2SBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pSimpleNrm2[li_n]));
			li_n++;
			mSimpleFVertexBuffe2SBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pSimpleNrm2[li_n]));
			li_n++;
			mSimpleFVertexBuffe2SBONDVariable.put(li_n, 1000);
			li_n++;

			mSimpleFVertexBuffe2SBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pSimpleNrm2[li_n]));
			li_n++;
			mSimpleFVertexBuffe2SBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pSimpleNrm2[li_n]));
			li_n++;
			mSimpleFVertexBuffe2SBONDVariable.put(li_n, 0);
			li_n++;
		}

		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slice2; li_cur_slice++)
		{
			mSimpleFVertexBuffe2TRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pSimpleNrm2[li_n]));
			li_n++;
			mSimpleFVertexBuffe2TRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pSimpleNrm2[li_n]));
			li_n++;
			mSimpleFVertexBuffe2TRACEVariable.put(li_n, 1000);
			li_n++;

			mSimpleFVertexBuffe2TRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pSimpleNrm2[li_n]));
			li_n++;
			mSimpleFVertexBuffe2TRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pSimpleNrm2[li_n]));
			li_n++;
			mSimpleFVertexBuffe2TRACEVariable.put(li_n, 0);
			li_n++;
		}

		mSimpleFVertexBuffe2SBONDVariable.position(0);
		mSimpleFVertexBuffe2TRACEVariable.position(0);

		// The same layout again for the full 12-slice tube. With the 30 degree step, step 1 gives
		// the normal (0.8660, 0.5, 0), so a radius of 1000 would give x 866 and y 500.
		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_slices; li_cur_slice++)
		{
			fS = fStepS * li_cur_slice;

			pNrms[li_n++] = (float)Math.cos(fS);
			pNrms[li_n++] = (float)Math.sin(fS);
			pNrms[li_n++] = 0;

			pNrms[li_n++] = (float)Math.cos(fS);
			pNrms[li_n++] = (float)Math.sin(fS);
			pNrms[li_n++] = 0;
		}

		mFNormalBuffer.put(pNrms);
		mFNormalBuffer.position(0);

		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_slices; li_cur_slice++)
		{
			mFVertexBufferSBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pNrms[li_n]));
			li_n++;
			mFVertexBufferSBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pNrms[li_n]));
			li_n++;
			mFVertexBufferSBONDVariable.put(li_n, 1000);
			li_n++;

			mFVertexBufferSBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pNrms[li_n]));
			li_n++;
			mFVertexBufferSBONDVariable.put(li_n, Math.round(CUtil.SBOND_STICK_RADIUS*pNrms[li_n]));
			li_n++;
			mFVertexBufferSBONDVariable.put(li_n, 0);
			li_n++;
		}

		for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_slices; li_cur_slice++)
		{
			mFVertexBufferTRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pNrms[li_n]));
			li_n++;
			mFVertexBufferTRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pNrms[li_n]));
			li_n++;
			mFVertexBufferTRACEVariable.put(li_n, 1000);
			li_n++;

			mFVertexBufferTRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pNrms[li_n]));
			li_n++;
			mFVertexBufferTRACEVariable.put(li_n, Math.round(CUtil.TRACE_STICK_RADIUS*pNrms[li_n]));
			li_n++;
			mFVertexBufferTRACEVariable.put(li_n, 0);
			li_n++;
		}

		mFVertexBufferSBONDVariable.position(0);
		mFVertexBufferTRACEVariable.position(0);
    }

	// Checked after setup, so the buffers exist even when nothing is drawn. A zero or negative
	// length draws nothing, including in line mode, and the check keeps phi from dividing by a
	// zero length.
	if (ii_length <= 0)
		return;

	// 0: full cylinder, 1 and 2: cylinders with fewer slices, 3: plain line
	if (ii_use_simple == 1)
	{
		// Axis vector from start to end, used only for the two angles.
		ii_lenaxis0 = ii_finis0-ii_start0;
		ii_lenaxis1 = ii_finis1-ii_start1;
		ii_lenaxis2 = ii_finis2-ii_start2;

		// phi = acos(dz / length): 0 for a stick along +z and pi for one along -z.
		phi = (float)Math.acos((float)ii_lenaxis2*1.0f/(float)(ii_length));
		// Length of the axis in the x-y plane. It is zero for a vertical stick, whose heading has
		// no meaning and is left at 0.
		rXY = (float)Math.sqrt(ii_lenaxis0*ii_lenaxis0+ii_lenaxis1*ii_lenaxis1);
		if (rXY <= 0.0f)
			theta = 0.0f;
		else
		{
			// acos only returns 0 to pi, so a negative y component mirrors the angle to 2*pi minus
			// it. Example: axis (0,-3,4) with length 5 gives phi = acos(0.8) = 0.6435 rad, rXY 3
			// and theta = acos(0) = pi/2, mirrored to 3*pi/2.
			theta = (float)Math.acos((float)ii_lenaxis0/rXY);
			if (ii_lenaxis1 < 0)
				theta = CIni.PI2-theta;
		}

	    // The matrix is pushed so the translation and rotations apply only to this stick; every
	    // exit from this branch pops it.
	    io_gl.glPushMatrix();
	    io_gl.glTranslatex(ii_start0, ii_start1, ii_start2);

	    // The rotations act on vertices in reverse order: a point on +z is first tilted by phi
	    // about y into the x-z plane, then turned by theta about z. In the example, (0,0,5) tilts
	    // to (3,0,4) and turns to (0,-3,4), the axis. glRotatef takes degrees, so the radian
	    // angles are scaled by CIni.RAD, and a zero angle skips its call.
	    if (theta != 0.0f)
	    	io_gl.glRotatef(theta*CIni.RAD, 0, 0, 1);
	    if (phi != 0.0f)
	    	io_gl.glRotatef(phi*CIni.RAD, 0, 1, 0);

		if (ibt_stick_type == CUtil.STICK_TYPE_BOND)
		{
			// Only the standard bond radius has a low-detail buffer. Any other bond radius falls
			// back to the full 12-slice tube built at that radius and returns after drawing it.
			if (ii_stick_radius != CUtil.SBOND_STICK_RADIUS)
			{
				// Rewrites all 78 values: x and y are the unit normals times the radius, the top z
				// is the length and the bottom z is 0.
				for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_slices; li_cur_slice++)
				{
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, ii_length);
					li_n++;

					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, 0);
					li_n++;
				}

				mFVertexBufferSBONDVariablA.position(0);

				io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBONDVariablA);
				io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mFNormalBuffer);
				io_gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, li_vertex_count, GL10.GL_UNSIGNED_SHORT, mIndexBuffer);

	    		// Popped here because the early return skips the common pop below.
	    		io_gl.glPopMatrix();

				return;
			}

			// Only the top z, at value 2 of each six-value pair (2, 8, 14, ...), depends on the
			// length, so only those are rewritten; the bottom z stays 0 and x, y keep the radius
			// from setup.
			for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slices; li_cur_slice++)
			{
				li_n += 2;
				mSimpleFVertexBufferSBONDVariable.put(li_n, ii_length);
				li_n += 4;
			}

			mSimpleFVertexBufferSBONDVariable.position(0);

			io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferSBONDVariable);
		}
		else
		{
			for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slices; li_cur_slice++)
			{
				li_n += 2;
				mSimpleFVertexBufferTRACEVariable.put(li_n, ii_length);
				li_n += 4;
			}

			mSimpleFVertexBufferTRACEVariable.position(0);

			io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferTRACEVariable);
		}

		// Bond and trace buffers with the same slice count share one normal buffer, since the
		// normals depend only on the angle.
		io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mSimpleFNormalBuffer);
		// A triangle strip over alternating top and bottom vertices forms only the tube wall; the
		// ends stay open.
		io_gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, li_simple_vertex_count, GL10.GL_UNSIGNED_SHORT, mSimpleIndexBuffer);

    	io_gl.glPopMatrix();

	}
	else if (ii_use_simple == 2)
	{
		// Same as mode 1 but with the 4-slice buffers, including the 12-slice fallback for a
		// non-standard bond radius.
		ii_lenaxis0 = ii_finis0-ii_start0;
		ii_lenaxis1 = ii_finis1-ii_start1;
		ii_lenaxis2 = ii_finis2-ii_start2;

		phi = (float)Math.acos((float)ii_lenaxis2*1.0f/(float)(ii_length));
		rXY = (float)Math.sqrt(ii_lenaxis0*ii_lenaxis0+ii_lenaxis1*ii_lenaxis1);
		if (rXY <= 0.0f)
			theta = 0.0f;
		else
		{
			theta = (float)Math.acos((float)ii_lenaxis0/rXY);
			if (ii_lenaxis1 < 0)
				theta = CIni.PI2-theta;
		}

	    io_gl.glPushMatrix();
	    io_gl.glTranslatex(ii_start0, ii_start1, ii_start2);

	    if (theta != 0.0f)
	    	io_gl.glRotatef(theta*CIni.RAD, 0, 0, 1);
	    if (phi != 0.0f)
	    	io_gl.glRotatef(phi*CIni.RAD, 0, 1, 0);

		if (ibt_stick_type == CUtil.STICK_TYPE_BOND)
		{
			if (ii_stick_radius != CUtil.SBOND_STICK_RADIUS)
			{
				for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_slices; li_cur_slice++)
				{
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, ii_length);
					li_n++;

					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, 0);
					li_n++;
				}

				mFVertexBufferSBONDVariablA.position(0);

				io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBONDVariablA);
				io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mFNormalBuffer);
				io_gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, li_vertex_count, GL10.GL_UNSIGNED_SHORT, mIndexBuffer);

	    		io_gl.glPopMatrix();

				return;
			}

			for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slice2; li_cur_slice++)
			{
				li_n += 2;
				mSimpleFVertexBuffe2SBONDVariable.put(li_n, ii_length);
				li_n += 4;
			}

			mSimpleFVertexBuffe2SBONDVariable.position(0);

			io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2SBONDVariable);
		}
		else
		{
			for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_simple_slice2; li_cur_slice++)
			{
				li_n += 2;
				mSimpleFVertexBuffe2TRACEVariable.put(li_n, ii_length);
				li_n += 4;
			}

			mSimpleFVertexBuffe2TRACEVariable.position(0);

			io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2TRACEVariable);
		}

		io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mSimpleFNormalBuffe2);
		io_gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, li_simple_vertex_coun2, GL10.GL_UNSIGNED_SHORT, mSimpleIndexBuffe2);

    	io_gl.glPopMatrix();

	}
	else if (ii_use_simple == 0)
	{

		// Full-detail tube: the standard bond radius and traces patch their prebuilt buffers, and
		// any other bond radius rebuilds the scratch buffer. Nothing returns early here, so one
		// pop closes the branch.
		ii_lenaxis0 = ii_finis0-ii_start0;
		ii_lenaxis1 = ii_finis1-ii_start1;
		ii_lenaxis2 = ii_finis2-ii_start2;

		phi = (float)Math.acos((float)ii_lenaxis2*1.0f/(float)(ii_length));
		rXY = (float)Math.sqrt(ii_lenaxis0*ii_lenaxis0+ii_lenaxis1*ii_lenaxis1);
		if (rXY <= 0.0f)
			theta = 0.0f;
		else
		{
			theta = (float)Math.acos((float)ii_lenaxis0/rXY);
			if (ii_lenaxis1 < 0)
				theta = CIni.PI2-theta;
		}

	    io_gl.glPushMatrix();
	    io_gl.glTranslatex(ii_start0, ii_start1, ii_start2);

	    if (theta != 0.0f)
	    	io_gl.glRotatef(theta*CIni.RAD, 0, 0, 1);
	    if (phi != 0.0f)
	    	io_gl.glRotatef(phi*CIni.RAD, 0, 1, 0);

		if (ibt_stick_type == CUtil.STICK_TYPE_BOND)
		{
			if (ii_stick_radius == CUtil.SBOND_STICK_RADIUS)
			{
				for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_slices; li_cur_slice++)
				{
					li_n += 2;
					mFVertexBufferSBONDVariable.put(li_n, ii_length);
					li_n += 4;
				}

				mFVertexBufferSBONDVariable.position(0);

				io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBONDVariable);
			}
			else
			{
				for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_slices; li_cur_slice++)
				{
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, ii_length);
					li_n++;

					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, Math.round(ii_stick_radius*pNrms[li_n]));
					li_n++;
					mFVertexBufferSBONDVariablA.put(li_n, 0);
					li_n++;
				}

				mFVertexBufferSBONDVariablA.position(0);

				io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBONDVariablA);
			}
		}
		else
		{
			// Traces always use CUtil.TRACE_STICK_RADIUS; ii_stick_radius is not read for them.
			for (li_n=0, li_cur_slice=0; li_cur_slice <= ii_slices; li_cur_slice++)
			{
				li_n += 2;
				mFVertexBufferTRACEVariable.put(li_n, ii_length);
				li_n += 4;
			}

			mFVertexBufferTRACEVariable.position(0);

			io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferTRACEVariable);
		}

		io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mFNormalBuffer);
		io_gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, li_vertex_count, GL10.GL_UNSIGNED_SHORT, mIndexBuffer);

    	io_gl.glPopMatrix();
	}
	else if (ii_use_simple == 3)
	{
		// Line mode writes absolute end points, so it needs no matrix push, translation or
		// rotation.
		mFVertexBufferLines.put(0, ii_start0);
		mFVertexBufferLines.put(1, ii_start1);
		mFVertexBufferLines.put(2, ii_start2);
		mFVertexBufferLines.put(3, ii_finis0);
		mFVertexBufferLines.put(4, ii_finis1);
		mFVertexBufferLines.put(5, ii_finis2);
		mFVertexBufferLines.position(0);

		io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferLines);
		// Draws one segment from the first two indices of the six-entry line index buffer.
		io_gl.glDrawElements(GL10.GL_LINES, 2, GL10.GL_UNSIGNED_SHORT, mIndexBufferLines);
	}
 }

}
