/*
 * Builds, once, triangle meshes for the z ≥ 0 half of a sphere at three levels of detail (20×20,
 * 12×12 and 6×6 divisions) and draws one such shape per call through GL10 fixed-point vertex
 * arrays. The only method, draw(), reads its inputs from static fields the caller sets beforehand:
 * the GL context, a fixed-point center, a radius, a selector character and a detail mode. Its
 * first call fills unit normals, triangle indices and one vertex buffer per known radius for each
 * level. Later calls pick a prebuilt buffer, or rescale a scratch buffer when no prebuilt one
 * matches, then translate, bind and draw.
 */
package com.pridavio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

//-----------------------------------------------------------------------------------------------------
public class CSphere {
  /**
   * Longitude divisions of the full-detail mesh; each ring gets slices + 1 columns so the last
   * column repeats the first at 2π and closes the seam. With 20 the azimuth step is 18 degrees.
   */
  private static int ii_slices = 20;
  /**
   * Latitude divisions over the whole polar range 0..π, but draw() builds only stacks/2 of them,
   * so the full-detail mesh spans polar angles 0 to π/2 in 10 steps of 9 degrees.
   */
  private static int ii_stacks = 20;
  /**
   * Scratch radius used during the one-time build; each fill pass sets it just before scaling the
   * unit normals, and draw() never reads it afterwards.
   */
  private static int ii_buf_radius;
  /**
   * Current azimuth (fS) and polar angle (fT) in radians while normals are generated; they are
   * scratch values and carry no meaning between calls.
   */
  static float fS, fT = 0;
  /**
   * li_i is the write cursor into the index arrays. The three centers are passed to glTranslatex,
   * so they are 16.16 fixed-point values, and ii_radius scales the per-call buffers and is
   * compared with the bond radius constants; the caller must set all of them before each draw().
   */
  static int li_i, ii_center0, ii_center1, ii_center2, ii_radius;
  /**
   * Loop counters shared by every loop in draw(); since they and the inputs are class fields, two
   * draw() calls must never overlap.
   */
  private static int li_cur_slice, li_cur_stack, li_n;
  /**
   * Detail selector: 0 draws the 20×20 mesh, 1 the 12×12 mesh, 2 the 6×6 mesh, 3 returns before
   * anything else. Any other value still lets the first call run the one-time build but matches no
   * branch, so nothing is drawn.
   */
  static int ii_use_simple;

  /**
   * Selector compared with the letters 'C', 'O', 'N', 'S', 'H', 'P', 'F' and with CUtil.CH_SBOND
   * to choose a prebuilt vertex buffer.
   */
  static char ic_char;
  /**
   * Divisions of the middle level: azimuth step 2π/12 (30 degrees), polar step π/12 (15 degrees),
   * 6 stacks built.
   */
  private static int ii_simple_slices = 12;
  private static int ii_simple_stacks = 12;

  /**
   * Divisions of the coarsest level: azimuth step 2π/6 (60 degrees), polar step π/6 (30 degrees),
   * 3 stacks built.
   */
  private static int ii_simple_slice2 = 6;
  private static int ii_simple_stack2 = 6;

  /**
   * Sizes of the full-detail mesh, derived once in the build: 10 stacks, 42 vertices per stack,
   * 126 coordinates per stack and 120 indices per stack.
   */
  private static int ii_draw_stacks, li_vertex_count, li_coord_count, li_index_count;
  /**
   * Middle-level sizes: 6 stacks and 26 vertices per stack; the coordinate and index counts below
   * come to 78 and 72 per stack.
   */
  private static int ii_simple_draw_stacks, li_simple_vertex_count;
  private static int li_simple_coord_count, li_simple_index_count;
  /**
   * Coarsest-level sizes: 3 stacks, 14 vertices, 42 coordinates and 36 indices per stack.
   */
  private static int ii_simple_draw_stack2, li_simple_vertex_coun2;
  private static int li_simple_coord_coun2, li_simple_index_coun2;
  /**
   * Short index of the lower-ring vertex that ends the current quad; the largest value, 9×42 + 41
   * = 419 for the full mesh, fits easily in a short.
   */
  static short lsh_cur_index, lsh_i;
  /**
   * Unit normals of the full mesh, laid out per stack and per column as upper-ring x, y, z then
   * lower-ring x, y, z. Because a sphere centered at the origin has its normal along the position,
   * every full-detail vertex buffer is this array times a radius.
   */
  static float[] pNrms;
  /**
   * Middle-level unit normals, same layout as pNrms; the source for every 12×12 vertex buffer.
   */
  static float[] pSimpleNrms;
  /**
   * Coarsest-level unit normals, same layout; the source for every 6×6 vertex buffer.
   */
  static float[] pSimpleNrm2;
  /**
   * Index arrays built once; their contents are copied into the matching direct ShortBuffers,
   * which are what GL reads.
   */
  static short[] lsa_indexes0;
  static short[] lsa_indexes1;
  static short[] lsa_indexes2;
  /**
   * One-time build flag: while 1, the next draw() clears it and builds every buffer; setting it
   * back to 1 would allocate and fill them all again.
   */
  static int ii_do_mas = 1;

  /**
   * Angle steps computed once in the static block from the count fields; draw() multiplies them by
   * loop indices bounded by those same counts, so counts and steps have to agree.
   */
  static float fSimpleStepT, fSimpleStepS, fStepT, fStepS, fSimpleSte2T, fSimpleSte2S;
  /** GL context used for all drawing calls. */
  public static GL10 io_gl;
  /**
   * Full-detail scratch buffer, refilled on each call with ii_radius when ic_char is none of the
   * seven handled letters. Vertex buffers are IntBuffers because they are bound as GL_FIXED.
   */
  static IntBuffer mFVertexBuffer;
  /**
   * Prebuilt full-detail buffers for the letters, each filled once with CUtil.getVanDerWaalsRadius
   * of its letter; when one is chosen, ii_radius has no effect on the size drawn.
   */
  static IntBuffer mFVertexBufferCarbon;
  static IntBuffer mFVertexBufferOxygen;
  static IntBuffer mFVertexBufferNitrogen;
  static IntBuffer mFVertexBufferSulfur;
  static IntBuffer mFVertexBufferHydrogen;
  static IntBuffer mFVertexBufferPhosphorus;
  static IntBuffer mFVertexBufferFerrum;
  /**
   * Built once with CUtil.SBOND_LIT_SPH_RADIUS; chosen when little spheres are on, ic_char is
   * CUtil.CH_SBOND and ii_radius equals that constant exactly.
   */
  static IntBuffer mFVertexBufferSBOND;
  /**
   * Refilled on every call with ii_radius for CUtil.CH_SBOND when ii_radius matches neither bond
   * constant; all three detail modes use this full-detail buffer.
   */
  static IntBuffer mFVertexBufferSBONA;
  /**
   * Built once with CUtil.SBOND_STICK_RADIUS; chosen for CUtil.CH_SBOND when ii_radius equals that
   * constant.
   */
  static IntBuffer mFVertexBufferSBNDE;
  /**
   * Built once with CUtil.TRACE_LIT_SPH_RADIUS; chosen whenever little spheres are on and ic_char
   * is not CUtil.CH_SBOND, whatever ii_radius holds.
   */
  static IntBuffer mFVertexBufferCATRC;
  /**
   * Middle-level scratch buffer refilled with ii_radius in mode 1 for unhandled characters.
   */
  static IntBuffer mSimpleFVertexBuffer;
  /**
   * Middle-level counterparts of the prebuilt full-detail buffers, filled once with the same
   * radii; this level has no per-call bond buffer of its own.
   */
  static IntBuffer mSimpleFVertexBufferCarbon;
  static IntBuffer mSimpleFVertexBufferOxygen;
  static IntBuffer mSimpleFVertexBufferNitrogen;
  static IntBuffer mSimpleFVertexBufferSulfur;
  static IntBuffer mSimpleFVertexBufferHydrogen;
  static IntBuffer mSimpleFVertexBufferPhosphorus;
  static IntBuffer mSimpleFVertexBufferFerrum;
  static IntBuffer mSimpleFVertexBufferSBOND;
  static IntBuffer mSimpleFVertexBufferSBNDE;
  static IntBuffer mSimpleFVertexBufferCATRC;
  /**
   * Coarsest-level scratch buffer refilled with ii_radius in mode 2 for unhandled characters.
   */
  static IntBuffer mSimpleFVertexBuffe2;
  /**
   * Coarsest-level counterparts of the prebuilt buffers, filled once with the same radii.
   */
  static IntBuffer mSimpleFVertexBuffe2Carbon;
  static IntBuffer mSimpleFVertexBuffe2Oxygen;
  static IntBuffer mSimpleFVertexBuffe2Nitrogen;
  static IntBuffer mSimpleFVertexBuffe2Sulfur;
  static IntBuffer mSimpleFVertexBuffe2Hydrogen;
  static IntBuffer mSimpleFVertexBuffe2Phosphorus;
  static IntBuffer mSimpleFVertexBuffe2Ferrum;
  static IntBuffer mSimpleFVertexBuffe2SBOND;
  static IntBuffer mSimpleFVertexBuffe2SBNDE;
  static IntBuffer mSimpleFVertexBuffe2CATRC;
  /**
   * Full-detail normals as floats; one buffer serves every full-detail vertex buffer because the
   * normals do not depend on the radius.
   */
  static FloatBuffer mFNormalBuffer;
  static FloatBuffer mSimpleFNormalBuffer;
  static FloatBuffer mSimpleFNormalBuffe2;
  /**
   * Full-detail triangle indices, 1200 shorts; shared by all full-detail vertex buffers because
   * they share one vertex layout.
   */
  static ShortBuffer mIndexBuffer;
  /**
   * Index buffers for the middle (432 shorts) and coarsest (108 shorts) levels, each valid only
   * with vertex buffers of its own level.
   */
  static ShortBuffer mSimpleIndexBuffer;
  static ShortBuffer mSimpleIndexBuffe2;

  //---------------------------------------------------------------------------------------------------
  static {
    // Middle-level steps: π/12 per stack and 2π/12 per column.
    fSimpleStepT = (float)Math.PI/ii_simple_stacks;
    fSimpleStepS = (float)(2*Math.PI)/ii_simple_slices;
    // Full-detail steps: π/20 (9 degrees) per stack and 2π/20 (18 degrees) per column.
    fStepT = (float)Math.PI/ii_stacks;
    fStepS = (float)(2*Math.PI)/ii_slices;

    // Coarsest-level steps: π/6 per stack and 2π/6 per column.
    fSimpleSte2T = (float)Math.PI/ii_simple_stack2;
    fSimpleSte2S = (float)(2*Math.PI)/ii_simple_slice2;
  } //static
  //---------------------------------------------------------------------------------------------------
  static void draw() {
//-------------------
    if (ii_use_simple == 3) return;
    // One-time build of all three levels, run by the first draw() whose mode is not 3. The flag is
    // cleared first, so later calls skip straight to the drawing branches; everything up to the
    // closing brace of this block, the middle and coarse levels included, runs only here.
    if (ii_do_mas == 1) {
      ii_do_mas = 0;
      // Half the stacks at π/20 each: polar angles run from 0 to 10 × π/20 = π/2, so the mesh
      // covers z from the pole down to the equator.
      ii_draw_stacks = ii_stacks/2;
      // Each column contributes an upper and a lower vertex, and 21 columns (the first repeated at
      // 2π) give 42 vertices per stack.
      li_vertex_count = 2*(ii_slices + 1);
      li_coord_count = 3*li_vertex_count;
      // Every column after the first closes one quad of two triangles: (42 − 2) / 2 = 20 quads × 6
      // indices = 120, which equals 3 × (42 − 2).
      li_index_count = 3*(li_vertex_count - 2);

      // 10 × 126 = 1260 normal components and 10 × 120 = 1200 indices.
      pNrms = new float[ii_draw_stacks*li_coord_count];
      lsa_indexes0 = new short[ii_draw_stacks*li_index_count];

      // Direct buffers in native byte order because GL reads their memory directly; 10 × 42
      // vertices × 3 coordinates × 4 bytes = 5040 bytes, i.e. 1260 ints.
      ByteBuffer vbb = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbb.order(ByteOrder.nativeOrder());
      mFVertexBuffer = vbb.asIntBuffer();
      ByteBuffer vbbNC = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbNC.order(ByteOrder.nativeOrder());
      mFVertexBufferCarbon = vbbNC.asIntBuffer();
      ByteBuffer vbbNO = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbNO.order(ByteOrder.nativeOrder());
      mFVertexBufferOxygen = vbbNO.asIntBuffer();
      ByteBuffer vbbNN = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbNN.order(ByteOrder.nativeOrder());
      mFVertexBufferNitrogen = vbbNN.asIntBuffer();
      ByteBuffer vbbNS = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbNS.order(ByteOrder.nativeOrder());
      mFVertexBufferSulfur = vbbNS.asIntBuffer();
      ByteBuffer vbbNH = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbNH.order(ByteOrder.nativeOrder());
      mFVertexBufferHydrogen = vbbNH.asIntBuffer();
      ByteBuffer vbbNP = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbNP.order(ByteOrder.nativeOrder());
      mFVertexBufferPhosphorus = vbbNP.asIntBuffer();
      ByteBuffer vbbNF = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbNF.order(ByteOrder.nativeOrder());
      mFVertexBufferFerrum = vbbNF.asIntBuffer();
      ByteBuffer vbbSOND = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbSOND.order(ByteOrder.nativeOrder());
      mFVertexBufferSBOND = vbbSOND.asIntBuffer();
      ByteBuffer vbbSONA = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbSONA.order(ByteOrder.nativeOrder());
      mFVertexBufferSBONA = vbbSONA.asIntBuffer();
      ByteBuffer vbbSNDE = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbSNDE.order(ByteOrder.nativeOrder());
      mFVertexBufferSBNDE = vbbSNDE.asIntBuffer();
      ByteBuffer vbbTRACE = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      vbbTRACE.order(ByteOrder.nativeOrder());
      mFVertexBufferCATRC = vbbTRACE.asIntBuffer();

      // Same byte count as a vertex buffer, since a float is also 4 bytes; holds 1260 normal
      // components.
      ByteBuffer nbb = ByteBuffer.allocateDirect(ii_draw_stacks*li_vertex_count*3*4);
      nbb.order(ByteOrder.nativeOrder());
      mFNormalBuffer = nbb.asFloatBuffer();

      // Two bytes per unsigned short index: 1200 × 2 = 2400 bytes.
      ByteBuffer ibb = ByteBuffer.allocateDirect(ii_draw_stacks*li_index_count*2);
      ibb.order(ByteOrder.nativeOrder());
      mIndexBuffer = ibb.asShortBuffer();

      li_i = 0;
      // Each stack's vertices start at stack × 42; odd lsh_i from 3 to 41 points at the lower
      // vertex of the quad's right column. For stack 0, lsh_i 3 names vertices 0 and 1 (left
      // column, upper and lower) and 2 and 3 (right column).
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (lsh_i = 3; lsh_i < li_vertex_count; lsh_i+=2) {
          lsh_cur_index = (short)(li_cur_stack*li_vertex_count + lsh_i);
          // First triangle upper-left, lower-left, upper-right: 0, 1, 2 for the first quad.
          lsa_indexes0[li_i++] = (short)(lsh_cur_index - 3);
          lsa_indexes0[li_i++] = (short)(lsh_cur_index - 2);
          lsa_indexes0[li_i++] = (short)(lsh_cur_index - 1);
          // Second triangle upper-right, lower-left, lower-right: 2, 1, 3; it turns in the same
          // rotational order as the first, so both faces point the same way.
          lsa_indexes0[li_i++] = (short)(lsh_cur_index - 1);
          lsa_indexes0[li_i++] = (short)(lsh_cur_index - 2);
          lsa_indexes0[li_i++] = lsh_cur_index;
        } //for
      } //for
      // The bulk put leaves the position at the end; resetting it to 0 makes glDrawElements read
      // from the first index rather than past the data.
      mIndexBuffer.put(lsa_indexes0);
      mIndexBuffer.position(0);

      li_n = 0;
      // For each stack fT is the upper ring's polar angle and fT + fStepT the lower one; each
      // column stores both rings, so ring vertices shared by neighbouring stacks are stored twice.
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        fT = li_cur_stack*fStepT;
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          fS = li_cur_slice*fStepS;
          // Spherical to Cartesian on the unit sphere: x = sin θ cos φ, y = sin θ sin φ, z = cos
          // θ. At θ = 0 every upper vertex of stack 0 is (0, 0, 1), so those first triangles meet
          // in the pole.
          pNrms[li_n++] = (float)(Math.sin(fT)*Math.cos(fS));
          pNrms[li_n++] = (float)(Math.sin(fT)*Math.sin(fS));
          pNrms[li_n++] = (float)(Math.cos(fT));
          // Lower-ring vertex: for stack 0, column 0 this is (sin 9°, 0, cos 9°) ≈ (0.156, 0,
          // 0.988).
          pNrms[li_n++] = (float)(Math.sin(fT + fStepT)*Math.cos(fS));
          pNrms[li_n++] = (float)(Math.sin(fT + fStepT)*Math.sin(fS));
          pNrms[li_n++] = (float)(Math.cos(fT + fStepT));
        } //for
      } //for
      // Positions back to 0 after the bulk put so GL reads the normals from the start.
      mFNormalBuffer.put(pNrms);
      mFNormalBuffer.position(0);
      // The vertex buffers below are filled with absolute put(index, value), which leaves the
      // position alone, so position 0 here is where GL starts reading.
      mFVertexBuffer.position(0);
      mFVertexBufferCarbon.position(0);
      mFVertexBufferOxygen.position(0);
      mFVertexBufferNitrogen.position(0);
      mFVertexBufferSulfur.position(0);
      mFVertexBufferHydrogen.position(0);
      mFVertexBufferPhosphorus.position(0);
      mFVertexBufferFerrum.position(0);
      mFVertexBufferSBOND.position(0);
      mFVertexBufferSBNDE.position(0);
      mFVertexBufferCATRC.position(0);

      // Scaled coordinates are round(radius × normal), and GL_FIXED reads them as 16.16 fixed
      // point: with a radius of 65536 the vertex (0.156, 0, 0.988) becomes (10252, 0, 64729), one
      // unit from the center.
      ii_buf_radius = CUtil.getVanDerWaalsRadius('C');
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          // li_n walks pNrms and the target buffer in step; six writes per column cover its upper
          // and lower vertex, ending at 1260.
          mFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      ii_buf_radius = CUtil.getVanDerWaalsRadius('O');
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      ii_buf_radius = CUtil.getVanDerWaalsRadius('N');
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      ii_buf_radius = CUtil.getVanDerWaalsRadius('S');
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      ii_buf_radius = CUtil.getVanDerWaalsRadius('H');
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      ii_buf_radius = CUtil.getVanDerWaalsRadius('P');
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      ii_buf_radius = CUtil.getVanDerWaalsRadius('F');
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      // Bond buffers use the CUtil radius constants directly, the same values draw() later
      // compares ii_radius against.
      ii_buf_radius = CUtil.SBOND_LIT_SPH_RADIUS;
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      ii_buf_radius = CUtil.SBOND_STICK_RADIUS;
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for

      // Last full-detail pass; after it every prebuilt full-detail buffer holds a scaled copy of
      // pNrms.
      ii_buf_radius = CUtil.TRACE_LIT_SPH_RADIUS;
      li_n = 0;
      for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
        for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
          mFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
          mFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pNrms[li_n])); li_n++;
        } //for
      } //for


//----------------
//simple
//----------------
    ii_simple_draw_stacks = ii_simple_stacks/2;
    // Still inside the one-time block; 12 columns plus the repeat give 26 vertices, 78 coordinates
    // and 3 × 24 = 72 indices per stack, over 6 stacks.
    li_simple_vertex_count = 2*(ii_simple_slices + 1);
    li_simple_coord_count = 3*li_simple_vertex_count;
    li_simple_index_count = 3*(li_simple_vertex_count - 2);

    // 6 × 78 = 468 normal components and 6 × 72 = 432 indices.
    pSimpleNrms = new float[ii_simple_draw_stacks*li_simple_coord_count];
    lsa_indexes1 = new short[ii_simple_draw_stacks*li_simple_index_count];

    // 6 × 26 × 3 × 4 = 1872 bytes, i.e. 468 ints per middle-level vertex buffer.
    ByteBuffer svbb = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbb.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffer = svbb.asIntBuffer();
    ByteBuffer svbbNC = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbNC.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferCarbon = svbbNC.asIntBuffer();
    ByteBuffer svbbNO = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbNO.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferOxygen = svbbNO.asIntBuffer();
    ByteBuffer svbbNN = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbNN.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferNitrogen = svbbNN.asIntBuffer();
    ByteBuffer svbbNS = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbNS.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferSulfur = svbbNS.asIntBuffer();
    ByteBuffer svbbNH = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbNH.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferHydrogen = svbbNH.asIntBuffer();
    ByteBuffer svbbNP = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbNP.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferPhosphorus = svbbNP.asIntBuffer();
    ByteBuffer svbbNF = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbNF.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferFerrum = svbbNF.asIntBuffer();
    ByteBuffer svbbSOND = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbSOND.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferSBOND = svbbSOND.asIntBuffer();
    ByteBuffer svbbSNDE = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbSNDE.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferSBNDE = svbbSNDE.asIntBuffer();
    ByteBuffer svbbTRACE = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    svbbTRACE.order(ByteOrder.nativeOrder());
    mSimpleFVertexBufferCATRC = svbbTRACE.asIntBuffer();

    ByteBuffer snbb = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_vertex_count*3*4);
    snbb.order(ByteOrder.nativeOrder());
    mSimpleFNormalBuffer = snbb.asFloatBuffer();

    // 432 indices × 2 bytes = 864 bytes.
    ByteBuffer sibb = ByteBuffer.allocateDirect(ii_simple_draw_stacks*li_simple_index_count*2);
    sibb.order(ByteOrder.nativeOrder());
    mSimpleIndexBuffer = sibb.asShortBuffer();

    li_i = 0;
    // Same quad-splitting scheme as the full mesh with stride 26; the largest index is 5 × 26 + 25
    // = 155.
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (lsh_i = 3; lsh_i < li_simple_vertex_count; lsh_i+=2) {
        lsh_cur_index = (short)(li_cur_stack*li_simple_vertex_count + lsh_i);
        lsa_indexes1[li_i++] = (short)(lsh_cur_index - 3);
        lsa_indexes1[li_i++] = (short)(lsh_cur_index - 2);
        lsa_indexes1[li_i++] = (short)(lsh_cur_index - 1);
        lsa_indexes1[li_i++] = (short)(lsh_cur_index - 1);
        lsa_indexes1[li_i++] = (short)(lsh_cur_index - 2);
        lsa_indexes1[li_i++] = lsh_cur_index;
      } //for
    } //for
    mSimpleIndexBuffer.put(lsa_indexes1);
    mSimpleIndexBuffer.position(0);

    li_n = 0;
    // Polar step 15 degrees over 6 stacks again stops at π/2; azimuth advances 30 degrees per
    // column.
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      fT = li_cur_stack*fSimpleStepT;
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        fS = li_cur_slice*fSimpleStepS;
        pSimpleNrms[li_n++] = (float)(Math.sin(fT)*Math.cos(fS));
        pSimpleNrms[li_n++] = (float)(Math.sin(fT)*Math.sin(fS));
        pSimpleNrms[li_n++] = (float)(Math.cos(fT));
        pSimpleNrms[li_n++] = (float)(Math.sin(fT + fSimpleStepT)*Math.cos(fS));
        pSimpleNrms[li_n++] = (float)(Math.sin(fT + fSimpleStepT)*Math.sin(fS));
        pSimpleNrms[li_n++] = (float)(Math.cos(fT + fSimpleStepT));
      } //for
    } //for
    // Rewind after the bulk put so GL starts at the first middle-level normal.
    mSimpleFNormalBuffer.put(pSimpleNrms);
    mSimpleFNormalBuffer.position(0);
    mSimpleFVertexBufferCarbon.position(0);
    mSimpleFVertexBufferOxygen.position(0);
    mSimpleFVertexBufferNitrogen.position(0);
    mSimpleFVertexBufferSulfur.position(0);
    mSimpleFVertexBufferHydrogen.position(0);
    mSimpleFVertexBufferPhosphorus.position(0);
    mSimpleFVertexBufferFerrum.position(0);
    mSimpleFVertexBufferSBOND.position(0);
    mSimpleFVertexBufferSBNDE.position(0);
    mSimpleFVertexBufferCATRC.position(0);

    // Middle-level buffers use the same radii as the full-detail ones; only the mesh is coarser,
    // so the two levels draw shapes of the same size.
    ii_buf_radius = CUtil.getVanDerWaalsRadius('C');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCarbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('O');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferOxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('N');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferNitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('S');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('H');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferHydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('P');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferPhosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('F');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferFerrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.SBOND_LIT_SPH_RADIUS;
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.SBOND_STICK_RADIUS;
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferSBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.TRACE_LIT_SPH_RADIUS;
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
        mSimpleFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
        mSimpleFVertexBufferCATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrms[li_n])); li_n++;
      } //for
    } //for

    // Coarsest level: 3 stacks, 7 columns giving 14 vertices, 42 coordinates and 3 × 12 = 36
    // indices per stack.
    ii_simple_draw_stack2 = ii_simple_stack2/2;
    li_simple_vertex_coun2 = 2*(ii_simple_slice2 + 1);
    li_simple_coord_coun2 = 3*li_simple_vertex_coun2;
    li_simple_index_coun2 = 3*(li_simple_vertex_coun2 - 2);

    // 3 × 42 = 126 normal components and 3 × 36 = 108 indices.
    pSimpleNrm2 = new float[ii_simple_draw_stack2*li_simple_coord_coun2];
    lsa_indexes2 = new short[ii_simple_draw_stack2*li_simple_index_coun2];

    // 3 × 14 × 3 × 4 = 504 bytes, i.e. 126 ints per coarse vertex buffer.
    ByteBuffer svbb2 = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2 = svbb2.asIntBuffer();
//-----------------------------
    ByteBuffer svbb2C = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2C.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2Carbon = svbb2C.asIntBuffer();
    ByteBuffer svbb2O = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2O.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2Oxygen = svbb2O.asIntBuffer();
    ByteBuffer svbb2N = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2N.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2Nitrogen = svbb2N.asIntBuffer();
    ByteBuffer svbb2S = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2S.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2Sulfur = svbb2S.asIntBuffer();
    ByteBuffer svbb2H = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2H.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2Hydrogen = svbb2H.asIntBuffer();
    ByteBuffer svbb2P = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2P.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2Phosphorus = svbb2P.asIntBuffer();
    ByteBuffer svbb2F = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2F.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2Ferrum = svbb2F.asIntBuffer();
    ByteBuffer svbb2BOND = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2BOND.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2SBOND = svbb2BOND.asIntBuffer();
    ByteBuffer svbb2SNDE = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbb2SNDE.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2SBNDE = svbb2SNDE.asIntBuffer();
    ByteBuffer svbbTrace = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    svbbTrace.order(ByteOrder.nativeOrder());
    mSimpleFVertexBuffe2CATRC = svbbTrace.asIntBuffer();
//-----------------------------
    ByteBuffer snbb2 = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_vertex_coun2*3*4);
    snbb2.order(ByteOrder.nativeOrder());
    mSimpleFNormalBuffe2 = snbb2.asFloatBuffer();

    // 108 indices × 2 bytes = 216 bytes.
    ByteBuffer sibb2 = ByteBuffer.allocateDirect(ii_simple_draw_stack2*li_simple_index_coun2*2);
    sibb2.order(ByteOrder.nativeOrder());
    mSimpleIndexBuffe2 = sibb2.asShortBuffer();

    li_i = 0;
    // Stride 14 per stack; the largest index is 2 × 14 + 13 = 41.
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (lsh_i = 3; lsh_i < li_simple_vertex_coun2; lsh_i+=2) {
        lsh_cur_index = (short)(li_cur_stack*li_simple_vertex_coun2 + lsh_i);
        lsa_indexes2[li_i++] = (short)(lsh_cur_index - 3);
        lsa_indexes2[li_i++] = (short)(lsh_cur_index - 2);
        lsa_indexes2[li_i++] = (short)(lsh_cur_index - 1);
        lsa_indexes2[li_i++] = (short)(lsh_cur_index - 1);
        lsa_indexes2[li_i++] = (short)(lsh_cur_index - 2);
        lsa_indexes2[li_i++] = lsh_cur_index;
      } //for
    } //for
    mSimpleIndexBuffe2.put(lsa_indexes2);
    mSimpleIndexBuffe2.position(0);

    li_n = 0;
    // Polar step 30 degrees, azimuth step 60 degrees: stack 0, column 1 gives the lower-ring
    // normal (0.5 × 0.5, 0.5 × 0.866, 0.866) = (0.25, 0.433, 0.866).
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      fT = li_cur_stack*fSimpleSte2T;
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        fS = li_cur_slice*fSimpleSte2S;
        pSimpleNrm2[li_n++] = (float)(Math.sin(fT)*Math.cos(fS));
        pSimpleNrm2[li_n++] = (float)(Math.sin(fT)*Math.sin(fS));
        pSimpleNrm2[li_n++] = (float)(Math.cos(fT));
        pSimpleNrm2[li_n++] = (float)(Math.sin(fT + fSimpleSte2T)*Math.cos(fS));
        pSimpleNrm2[li_n++] = (float)(Math.sin(fT + fSimpleSte2T)*Math.sin(fS));
        pSimpleNrm2[li_n++] =  (float)(Math.cos(fT + fSimpleSte2T));
      } //for
    } //for
    // Rewind after the bulk put, as for the other two levels.
    mSimpleFNormalBuffe2.put(pSimpleNrm2);
    mSimpleFNormalBuffe2.position(0);
    mSimpleFVertexBuffe2.position(0);
//--------------
    mSimpleFVertexBuffe2Carbon.position(0);
    mSimpleFVertexBuffe2Oxygen.position(0);
    mSimpleFVertexBuffe2Nitrogen.position(0);
    mSimpleFVertexBuffe2Sulfur.position(0);
    mSimpleFVertexBuffe2Hydrogen.position(0);
    mSimpleFVertexBuffe2Phosphorus.position(0);
    mSimpleFVertexBuffe2Ferrum.position(0);
    mSimpleFVertexBuffe2SBOND.position(0);
    mSimpleFVertexBuffe2SBNDE.position(0);
    mSimpleFVertexBuffe2CATRC.position(0);
//--------------

    ii_buf_radius = CUtil.getVanDerWaalsRadius('C');
    // Coarse prebuilt buffers: same radii and same fill pattern, 126 values each.
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2Carbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Carbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Carbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Carbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Carbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Carbon.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('O');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2Oxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Oxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Oxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Oxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Oxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Oxygen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('N');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2Nitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Nitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Nitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Nitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Nitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Nitrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('S');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2Sulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Sulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Sulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Sulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Sulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Sulfur.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('H');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2Hydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Hydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Hydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Hydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Hydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Hydrogen.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('P');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2Phosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Phosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Phosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Phosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Phosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Phosphorus.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.getVanDerWaalsRadius('F');
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2Ferrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Ferrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Ferrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Ferrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Ferrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2Ferrum.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    // Coarse bond buffers from the CUtil radius constants.
    ii_buf_radius = CUtil.SBOND_LIT_SPH_RADIUS;
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2SBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBOND.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    ii_buf_radius = CUtil.SBOND_STICK_RADIUS;
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2SBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2SBNDE.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    // Last step of the one-time build; after this every buffer of the three levels is filled and
    // positioned at 0.
    ii_buf_radius = CUtil.TRACE_LIT_SPH_RADIUS;
    li_n = 0;
    for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
      for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
        mSimpleFVertexBuffe2CATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2CATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2CATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2CATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2CATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
        mSimpleFVertexBuffe2CATRC.put(li_n, Math.round(ii_buf_radius*pSimpleNrm2[li_n])); li_n++;
      } //for
    } //for

    } //if of initializing

    // Full-detail mode. The push/pop pair keeps the translation to this one shape and leaves the
    // caller's modelview matrix as it was.
    if (ii_use_simple == 0) {
      io_gl.glPushMatrix();
      // glTranslatex takes 16.16 fixed point, so a center component of 65536 moves the shape by
      // one unit.
      io_gl.glTranslatex(ii_center0, ii_center1, ii_center2);

      // With little spheres on, ic_char only separates bond entries from everything else and the
      // element letters are not consulted.
      if (CUtil.ibl_little_spheres) {
        if (ic_char == CUtil.CH_SBOND) {
          // Exact integer equality picks a prebuilt bond buffer; any other ii_radius falls through
          // to a buffer rescaled on this call.
          if (ii_radius == CUtil.SBOND_STICK_RADIUS) {
//----------SBNDE
            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBNDE);
          } else if (ii_radius == CUtil.SBOND_LIT_SPH_RADIUS) {
//----------SBOND
            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBOND);
          } else {
//----------SBONA
            li_n = 0;
            // Rescales all 1260 full-detail coordinates with ii_radius on every such call.
            for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
              for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
              } //for
            } //for

            // Binds the rescaled buffer with the full-detail normals and indices, whose layout it
            // shares.
            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBONA);
            io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mFNormalBuffer);
            io_gl.glDrawElements(GL10.GL_TRIANGLES, ii_draw_stacks*li_index_count,
                GL10.GL_UNSIGNED_SHORT, mIndexBuffer);
            // Pops before the early return so push and pop stay balanced.
            io_gl.glPopMatrix();
            return;
          } //if
        } else {
//----------CATRC
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferCATRC);
        } //if
      } else {
        // Element letters choose a buffer built once with that letter's radius; ii_radius is
        // ignored on these paths.
        if (ic_char == 'C') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferCarbon);
        } else if (ic_char == 'O') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferOxygen);
        } else if (ic_char == 'N') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferNitrogen);
        } else if (ic_char == 'S') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSulfur);
        } else if (ic_char == 'H') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferHydrogen);
        } else if (ic_char == 'P') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferPhosphorus);
        } else if (ic_char == 'F') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferFerrum);
        } else {
          // For any other character the scratch buffer is refilled with ii_radius, so the size
          // drawn follows the caller's radius.
          li_n = 0;
          for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
            for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
              mFVertexBuffer.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
              mFVertexBuffer.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
              mFVertexBuffer.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
              mFVertexBuffer.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
              mFVertexBuffer.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
              mFVertexBuffer.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
            } //for
          } //for
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBuffer);
        } //if
      } //if
      // Common tail for the full-detail branches above: one normal buffer and 1200 indices serve
      // whichever vertex buffer was bound.
      io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mFNormalBuffer);
      io_gl.glDrawElements(GL10.GL_TRIANGLES, ii_draw_stacks*li_index_count,
          GL10.GL_UNSIGNED_SHORT, mIndexBuffer);
      io_gl.glPopMatrix();
    } else if (ii_use_simple == 1) {
      // Middle-level mode; same branching as mode 0 but with the 12×12 buffers.
      io_gl.glPushMatrix();
      io_gl.glTranslatex(ii_center0, ii_center1, ii_center2);
      if (CUtil.ibl_little_spheres) {
        if (ic_char == CUtil.CH_SBOND) {
          if (ii_radius == CUtil.SBOND_STICK_RADIUS) {
  //----------SBNDE
            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferSBNDE);
          } else if (ii_radius == CUtil.SBOND_LIT_SPH_RADIUS) {
  //----------SBOND
            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferSBOND);
          } else {
//----------SBONA
            li_n = 0;
            // This case uses the full-detail mesh even in mode 1, since the middle level has no
            // per-call bond buffer; it rescales 1260 coordinates.
            for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
              for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
              } //for
            } //for

            // The 420-vertex buffer must be drawn with the full-detail normals and indices; the
            // 12×12 ones in the tail below cover only 156 vertices.
            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBONA);
            io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mFNormalBuffer);
            io_gl.glDrawElements(GL10.GL_TRIANGLES, ii_draw_stacks*li_index_count,
                GL10.GL_UNSIGNED_SHORT, mIndexBuffer);
            // The early return skips the tail, which would bind the middle-level normals and
            // indices; the pop keeps the matrix stack balanced.
            io_gl.glPopMatrix();
            return;
          } //if
        } else {
//----------CATRC
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferCATRC);
        } //if
      } else {
        // Middle-level prebuilt buffer per letter; ii_radius is ignored here as in mode 0.
        if (ic_char == 'C') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferCarbon);
        } else if (ic_char == 'O') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferOxygen);
        } else if (ic_char == 'N') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferNitrogen);
        } else if (ic_char == 'S') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferSulfur);
        } else if (ic_char == 'H') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferHydrogen);
        } else if (ic_char == 'P') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferPhosphorus);
        } else if (ic_char == 'F') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBufferFerrum);
        } else {
          // Middle-level scratch buffer refilled with ii_radius: 468 coordinates over 6 stacks of
          // 13 columns.
          li_n = 0;
          for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stacks; li_cur_stack++) {
            for (li_cur_slice = 0; li_cur_slice <= ii_simple_slices; li_cur_slice++) {
              mSimpleFVertexBuffer.put(li_n, Math.round(ii_radius*pSimpleNrms[li_n])); li_n++;
              mSimpleFVertexBuffer.put(li_n, Math.round(ii_radius*pSimpleNrms[li_n])); li_n++;
              mSimpleFVertexBuffer.put(li_n, Math.round(ii_radius*pSimpleNrms[li_n])); li_n++;
              mSimpleFVertexBuffer.put(li_n, Math.round(ii_radius*pSimpleNrms[li_n])); li_n++;
              mSimpleFVertexBuffer.put(li_n, Math.round(ii_radius*pSimpleNrms[li_n])); li_n++;
              mSimpleFVertexBuffer.put(li_n, Math.round(ii_radius*pSimpleNrms[li_n])); li_n++;
            } //for
          } //for
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffer);
        } //if
      } //if
      // Draws 6 × 72 = 432 indices against whichever 12×12 vertex buffer was bound.
      io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mSimpleFNormalBuffer);
      io_gl.glDrawElements(GL10.GL_TRIANGLES, ii_simple_draw_stacks*li_simple_index_count,
          GL10.GL_UNSIGNED_SHORT, mSimpleIndexBuffer);
      io_gl.glPopMatrix();
    } else if (ii_use_simple == 2) {
      // Coarsest mode; same branching with the 6×6 buffers.
      io_gl.glPushMatrix();
      io_gl.glTranslatex(ii_center0, ii_center1, ii_center2);
      if (CUtil.ibl_little_spheres) {
        if (ic_char == CUtil.CH_SBOND) {
          if (ii_radius == CUtil.SBOND_STICK_RADIUS) {
//----------SBNDE
            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2SBNDE);
          } else if (ii_radius == CUtil.SBOND_LIT_SPH_RADIUS) {
//----------SBOND
            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2SBOND);
          } else {
//----------SBONA
            li_n = 0;
            // As in mode 1, this bond case falls back to the full-detail mesh, normals and
            // indices.
            for (li_cur_stack = 0; li_cur_stack < ii_draw_stacks; li_cur_stack++) {
              for (li_cur_slice = 0; li_cur_slice <= ii_slices; li_cur_slice++) {
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
                mFVertexBufferSBONA.put(li_n, Math.round(ii_radius*pNrms[li_n])); li_n++;
              } //for
            } //for

            io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mFVertexBufferSBONA);
            io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mFNormalBuffer);
            io_gl.glDrawElements(GL10.GL_TRIANGLES, ii_draw_stacks*li_index_count,
                GL10.GL_UNSIGNED_SHORT, mIndexBuffer);
            // Pops and returns so the tail's 6×6 normals and indices are never paired with the
            // 420-vertex buffer.
            io_gl.glPopMatrix();
            return;
          } //if
        } else {
//----------CATRC
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2CATRC);
        } //if
      } else {
        // Coarse prebuilt buffer per letter, sized by that letter's radius rather than ii_radius.
        if (ic_char == 'C') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2Carbon);
        } else if (ic_char == 'O') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2Oxygen);
        } else if (ic_char == 'N') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2Nitrogen);
        } else if (ic_char == 'S') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2Sulfur);
        } else if (ic_char == 'H') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2Hydrogen);
        } else if (ic_char == 'P') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2Phosphorus);
        } else if (ic_char == 'F') {
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2Ferrum);
        } else {
          // Coarse scratch buffer refilled with ii_radius: 126 coordinates over 3 stacks of 7
          // columns.
          li_n = 0;
          for (li_cur_stack = 0; li_cur_stack < ii_simple_draw_stack2; li_cur_stack++) {
            for (li_cur_slice = 0; li_cur_slice <= ii_simple_slice2; li_cur_slice++) {
              mSimpleFVertexBuffe2.put(li_n, Math.round(ii_radius*pSimpleNrm2[li_n])); li_n++;
              mSimpleFVertexBuffe2.put(li_n, Math.round(ii_radius*pSimpleNrm2[li_n])); li_n++;
              mSimpleFVertexBuffe2.put(li_n, Math.round(ii_radius*pSimpleNrm2[li_n])); li_n++;
              mSimpleFVertexBuffe2.put(li_n, Math.round(ii_radius*pSimpleNrm2[li_n])); li_n++;
              mSimpleFVertexBuffe2.put(li_n, Math.round(ii_radius*pSimpleNrm2[li_n])); li_n++;
              mSimpleFVertexBuffe2.put(li_n, Math.round(ii_radius*pSimpleNrm2[li_n])); li_n++;
            } //for
          } //for
          io_gl.glVertexPointer(3, GL10.GL_FIXED, 0, mSimpleFVertexBuffe2);
        } //if
      } //if
      // Draws 3 × 36 = 108 indices against whichever 6×6 vertex buffer was bound.
      io_gl.glNormalPointer(GL10.GL_FLOAT, 0, mSimpleFNormalBuffe2);
      io_gl.glDrawElements(GL10.GL_TRIANGLES, ii_simple_draw_stack2*li_simple_index_coun2,
          GL10.GL_UNSIGNED_SHORT, mSimpleIndexBuffe2);
      // Restores the caller's matrix; if ii_use_simple matched none of 0, 1 or 2, no branch ran
      // and nothing was pushed or drawn.
      io_gl.glPopMatrix();
    } //if
  } //draw
} //CSphere
//==========================================================================================================
