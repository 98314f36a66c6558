/*
 * Draws the shared molecule model into an OpenGL ES surface and turns touch gestures into rotation
 * and zoom of it. The view is its own renderer and touch listener: onSurfaceChanged records the
 * size in the static CIni settings and calls resize, which sets an orthographic projection from
 * the model's ii_max_d, and onDrawFrame renders CProtMain.io_protein once or twice according to
 * the stereo mode. Touch handling updates the model's fields and calls its rotate or resize
 * methods, and for pinches sets CIni.ibl_do_resize, which the next frame turns into a resize call
 * on the GL thread. Wallpaper and screenshot captures are requested by flags and carried out at
 * the end of a frame, while its pixels are still in the framebuffer.
 */
package com.pridavio;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.htc.view.DisplaySetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class   RendererView 
extends 	GLSurfaceView 
implements 	GLSurfaceView.Renderer, View.OnTouchListener 
{
	public  Context 		io_ctx = null;
	public  SurfaceHolder	holder = null;
	/**
	 * Latest GL handle, refreshed by each renderer callback; resize and the pixel capture use it.
	 */
	GL10    				io_gl  = null;

	/**
	 * Incremented on each onSurfaceChanged and onDrawFrame call respectively.
	 */
	int ii_changed_counter	= 0;
	int	ii_draw_counter		= 0;
	
	/**
	 * Four corners of the projection box, three ints each (x, y, z), in the order of the texture
	 * coordinates below: left-bottom, right-bottom, left-top, right-top; resize fills them and
	 * copies them into this direct buffer.
	 */
	private IntBuffer   mVertexBuffer;
	private int[]	    iai_screen_coords 		   = new int[4 * 3];
	
	private FloatBuffer mTextureBuffer;
	private float   	texCoords[] = {
		0.0f, 1.0f,  // A. left-bottom 
		1.0f, 1.0f,  // B. right-bottom 
		0.0f, 0.0f,  // C. left-top 
		1.0f, 0.0f };// D. right-top 		
	
	/**
	 * Loop bound and index used by resize, kept as fields rather than locals.
	 */
	int						ii_buf;
	int						ii_i;
	
	/**
	 * Last view area in pixels, updated by resize when width times height changes.
	 */
	private int				ii_all_pixels			  = 0;
	
	/**
	 * Capture requests; onDrawFrame performs each after drawing and then clears it, so one request
	 * yields one capture.
	 */
	public boolean			ibl_create_wallpaper	  = false;
	public boolean			ibl_create_screenshot	  = false;

	/**
	 * Target of createScreenshot, which writes only when the file does not exist yet and the
	 * directory is writable.
	 */
	public File				io_save_directory		  = null;      
	public File				io_save_file			  = null;      
	
	private Bitmap			io_save_bitmap			  = null;
	

    public RendererView(Context context) {
        super(context);
        io_ctx = context;
        init();
    }

    public RendererView(Context context, AttributeSet attrs) {
        super(context, attrs);
        io_ctx = context;
        init();
    }

    
    private void init() {
        holder  	= getHolder();
        holder.addCallback(this);

        // Registering itself as renderer makes the GL thread call onSurfaceCreated,
        // onSurfaceChanged and onDrawFrame on this object.
        this.setRenderer(this);
        this.setOnTouchListener(this);	// set onTouchEvent processor

        this.requestFocus();
        this.setFocusableInTouchMode(true);
        
        // allocate the buffers for coordinates
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(texCoords.length * 4);
        // Direct buffers in native byte order take 4 bytes per float or int; the texture
        // coordinates are written once and rewound to position 0, while the vertex buffer stays
        // empty until resize fills it.
        byteBuf.order(ByteOrder.nativeOrder());

        mTextureBuffer = byteBuf.asFloatBuffer();
        mTextureBuffer.put(texCoords);
        mTextureBuffer.position(0);
        
        byteBuf = ByteBuffer.allocateDirect(iai_screen_coords.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        mVertexBuffer = byteBuf.asIntBuffer();
    }  
           
  	    	
	public void onSurfaceCreated(GL10 pio_gl, EGLConfig pio_config) {
		// Fixed GL state for the model: depth test that also passes equal depths, vertex and
		// normal arrays, one light, back faces culled with counter-clockwise fronts and one-sided
		// lighting; it is set here because each new GL context starts without it.
		io_gl = pio_gl; 
		
		/** Depth Testing */
        io_gl.glEnable(GL10.GL_DEPTH_TEST);
        io_gl.glDepthFunc(GL10.GL_LEQUAL);
        
        /** Enable States */
        io_gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        io_gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);

        // light enabling
        io_gl.glEnable(GL10.GL_LIGHTING);
        io_gl.glEnable(GL10.GL_LIGHT0);
        io_gl.glDisable(GL10.GL_NORMALIZE);
        io_gl.glDisable(GL10.GL_LINE_SMOOTH);
        
        io_gl.glEnable( GL10.GL_CULL_FACE );
        io_gl.glCullFace(GL10.GL_BACK);
        io_gl.glFrontFace(GL10.GL_CCW);
        
        io_gl.glLightModelf(GL10.GL_LIGHT_MODEL_TWO_SIDE, 0.0f);
        
        // linear texture filtering
        io_gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR); 
        io_gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);        
	}	
	
	
	/**
	 * Rebuilds the projection from the current view size and model extent; it does nothing until
	 * the GL handle, a non-zero view size and a model with ii_max_d of at least 100 all exist, and
	 * the next onSurfaceChanged or flagged frame calls it again.
	 */
	public void resize() {
		// discard all initialization if parent object is not initialized
		if( io_gl == null || CIni.ii_view_width < 1 || CIni.ii_view_height < 1 || CProtMain.io_protein == null || CProtMain.io_protein.ii_max_d < 100 )
			return;
	    
		// Aspect ratio, e.g. 1280 by 720 gives 1.778; the side-by-side modes halve it to 0.889
		// because each eye gets half the width, while HTC interleaving keeps the full ratio since
		// the inner test excludes it.
		CIni.if_wh_coef = (float)CIni.ii_view_width * 1.0f / (float)CIni.ii_view_height;
		
        if( CIni.ii_par_value_stereo_mode == CIni.WINLB_VR_GLASSES ||		// side-by-side (left-right)
        	CIni.ii_par_value_stereo_mode == CIni.WINLB_CROSS_EYED ||		// side-by-side (right-left)
        	CIni.ii_par_value_stereo_mode == CIni.WINLB_HTC_INTERLEA )		// HTC auto-stereoscopy
            if( CIni.ii_par_value_stereo_mode != CIni.WINLB_HTC_INTERLEA )
            	CIni.if_wh_coef /= 2.0f;
		
		// tell opengl we will now be working with the projection matrix 
		// and then clear the current projectin matrix by loading the identity matrix 
		io_gl.glMatrixMode(GL10.GL_PROJECTION);
		io_gl.glLoadIdentity();
	
		// Only the orthographic mode sets a projection here; otherwise the matrices are left as
		// they were, though the corner buffer is still refilled below.
		if (CIni.ibl_do_ortho_prj) {
	  	// Portrait keeps x at plus or minus ii_max_d times if_resize_coef and divides y by the
	  	// ratio; landscape does the reverse, multiplying x by the ratio. Example: ii_max_d 200,
	  	// coefficient 1 and ratio 1.778 in landscape give x of plus or minus 356, y of plus or
	  	// minus 200 and z of -300.
	  	if( CIni.ii_view_width < CIni.ii_view_height ) {
  	
  			iai_screen_coords[0] = Math.round(-(float)CProtMain.io_protein.ii_max_d * CIni.if_resize_coef);
  			iai_screen_coords[1] = Math.round(-(float)CProtMain.io_protein.ii_max_d / CIni.if_wh_coef * CIni.if_resize_coef);
  			iai_screen_coords[2] = Math.round(-(float)CProtMain.io_protein.ii_max_d * 1.5f);        
  			
  			iai_screen_coords[3] = Math.round( (float)CProtMain.io_protein.ii_max_d * CIni.if_resize_coef);
  			iai_screen_coords[4] = Math.round(-(float)CProtMain.io_protein.ii_max_d / CIni.if_wh_coef * CIni.if_resize_coef);
  			iai_screen_coords[5] = Math.round(-(float)CProtMain.io_protein.ii_max_d * 1.5f);
  			
  			iai_screen_coords[6] = Math.round(-(float)CProtMain.io_protein.ii_max_d * CIni.if_resize_coef);
  			iai_screen_coords[7] = Math.round( (float)CProtMain.io_protein.ii_max_d / CIni.if_wh_coef * CIni.if_resize_coef);
  			iai_screen_coords[8] = Math.round(-(float)CProtMain.io_protein.ii_max_d * 1.5f);
  			
  			iai_screen_coords[9]  = Math.round( (float)CProtMain.io_protein.ii_max_d * CIni.if_resize_coef);
  			iai_screen_coords[10] = Math.round( (float)CProtMain.io_protein.ii_max_d / CIni.if_wh_coef * CIni.if_resize_coef);
  			iai_screen_coords[11] = Math.round(-(float)CProtMain.io_protein.ii_max_d * 1.5f);  		
	  	}
	  	else {
	  		iai_screen_coords[ 0] = Math.round(-(float)CProtMain.io_protein.ii_max_d * CIni.if_wh_coef * CIni.if_resize_coef);
	  		iai_screen_coords[ 1] = Math.round(-(float)CProtMain.io_protein.ii_max_d * CIni.if_resize_coef);
	  		iai_screen_coords[ 2] = Math.round(-(float)CProtMain.io_protein.ii_max_d * 1.5f);        
	  		
	  		iai_screen_coords[ 3] = Math.round( (float)CProtMain.io_protein.ii_max_d * CIni.if_wh_coef * CIni.if_resize_coef);
	  		iai_screen_coords[ 4] = Math.round(-(float)CProtMain.io_protein.ii_max_d * CIni.if_resize_coef);
	  		iai_screen_coords[ 5] = Math.round(-(float)CProtMain.io_protein.ii_max_d * 1.5f);
	  		
	  		iai_screen_coords[ 6] = Math.round(-(float)CProtMain.io_protein.ii_max_d * CIni.if_wh_coef * CIni.if_resize_coef);
	  		iai_screen_coords[ 7] = Math.round( (float)CProtMain.io_protein.ii_max_d * CIni.if_resize_coef);
	  		iai_screen_coords[ 8] = Math.round(-(float)CProtMain.io_protein.ii_max_d * 1.5f);
	  		
	  		iai_screen_coords[ 9] = Math.round( (float)CProtMain.io_protein.ii_max_d * CIni.if_wh_coef * CIni.if_resize_coef);
	  		iai_screen_coords[10] = Math.round( (float)CProtMain.io_protein.ii_max_d * CIni.if_resize_coef);
	  		iai_screen_coords[11] = Math.round(-(float)CProtMain.io_protein.ii_max_d * 1.5f);  		
	  	}
  	  
		// Left, right, bottom and top come from corners A, B and C, and depth runs from -1.5 to
		// +1.5 times ii_max_d around the model.
		io_gl.glOrthox(iai_screen_coords[0], iai_screen_coords[3], 
				iai_screen_coords[1], iai_screen_coords[7],
				iai_screen_coords[2], -iai_screen_coords[2]);
		
		io_gl.glMatrixMode(GL10.GL_MODELVIEW);    
		io_gl.glLoadIdentity();		
		}
	
		
		// Absolute puts leave the buffer position alone, and the final rewind makes reads start at
		// the first corner.
		ii_buf = iai_screen_coords.length;
		for( ii_i = 0; ii_i < ii_buf; ii_i++  ) {
			mVertexBuffer.put(ii_i, iai_screen_coords[ii_i]);
		}
		mVertexBuffer.position(0);
		
		if( (CIni.ii_view_width * CIni.ii_view_height) != ii_all_pixels ) {
			ii_all_pixels = CIni.ii_view_width * CIni.ii_view_height;
		}
		
		// Passing false applies the interleaved 3D format when that mode is selected and sets
		// format 0 otherwise.
		setHTCStereoMode(false);
	}
	
	
	public void onSurfaceChanged(GL10 pio_gl, int width, int height) {
		io_gl = pio_gl; 
		ii_changed_counter++;
		
		CIni.ii_view_width 		= width;
		CIni.ii_view_height 	= height;	
		// Either side below 400 pixels marks a low device, e.g. 320 by 480; the flag is recomputed
		// on every change, so a larger surface clears it.
		CIni.ibl_low_device		= false;
		
		if( CIni.ii_view_width < 400 || CIni.ii_view_height < 400 )
			CIni.ibl_low_device = true;
		
		resize();
	}
	
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		super.surfaceChanged(holder, format, width, height);
	}


	/**
	 * Renders the second eye by turning the model by the stereo angle, drawing, and then passing
	 * the negated angle to rotate to turn it back.
	 */
	private void drawForRightEye() {
		CProtMain.io_protein.rotate((CIni.if_par_stereo_angle) * 1.0f, 0.0f);
		CProtMain.io_protein.render();
		CProtMain.io_protein.rotate((CIni.if_par_stereo_angle) * -1.0f, 0.0f);
	}
	
	

	  public void onDrawFrame(GL10 pio_gl) {
		  // Frames before a model exists draw nothing.
		  if( CProtMain.io_protein == null )
			  return;
		  
		  io_gl = pio_gl; 
		  ii_draw_counter++;
		  
		  // Pinch gestures set this flag from onTouch; the projection is rebuilt here because GL
		  // calls have to be made on the render thread.
		  if (CIni.ibl_do_resize) {
			  resize();
			  CIni.ibl_do_resize = false;
		  }
		  
		  // The drawing helpers use static GL handles, refreshed every frame before render is
		  // called.
		  CUtil.io_gl 	  = pio_gl; 
		  CCylinder.io_gl = pio_gl;
		  CSphere.io_gl   = pio_gl;
		  
		  switch( CIni.ii_par_value_stereo_mode ) {
		  case 0:	// mono
			  io_gl.glViewport(0, 0, CIni.ii_view_width, CIni.ii_view_height);
			  io_gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			  CProtMain.io_protein.render();
			  break;
		  // The first pass writes only red; clearing just the depth buffer before the second pass
		  // lets green and blue draw the right-eye view over the same pixels without erasing the
		  // red image.
		  case CIni.WINLB_STEREO_COLOR:	// red/cyan 3D
			  io_gl.glViewport(0, 0, CIni.ii_view_width, CIni.ii_view_height);
			  io_gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
			  io_gl.glColorMask(true, true, true, true);
			  io_gl.glColorMask(true, false, false, true);
			  CProtMain.io_protein.render();
			  

			  // blue-green color mask
			  io_gl.glClear(GL10.GL_DEPTH_BUFFER_BIT);
			  io_gl.glColorMask(true, true, true, true);
			  io_gl.glColorMask(false, true, true,true);
			  drawForRightEye();
			  io_gl.glColorMask(true, true, true, true);
			  break;
		  // glClear ignores the viewport, so the single clear before the left half wipes the whole
		  // screen and the right half is drawn without clearing again.
		  case CIni.WINLB_VR_GLASSES:	// side-by-side (left-right)
		  case CIni.WINLB_HTC_INTERLEA:	// HTC auto-stereoscopy
			  // left viewport
			  io_gl.glViewport(0, 0, CIni.ii_view_width / 2, CIni.ii_view_height);
			  io_gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
			  CProtMain.io_protein.render();			  
			  
			  // right viewport
			  io_gl.glViewport(CIni.ii_view_width / 2, 0, CIni.ii_view_width / 2, CIni.ii_view_height);
			  drawForRightEye();
			  break;
		  // Cross-eyed mode swaps the halves: the unrotated view goes on the right and the rotated
		  // one on the left.
		  case CIni.WINLB_CROSS_EYED:	// side-by-side (right-left)
			  // right viewport
			  io_gl.glViewport(CIni.ii_view_width / 2, 0, CIni.ii_view_width / 2, CIni.ii_view_height);
			  io_gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT );
			  CProtMain.io_protein.render();

			  // left viewport
			  io_gl.glViewport(0, 0, CIni.ii_view_width / 2, CIni.ii_view_height);
			  drawForRightEye();
			  break;
		  }

		  // Capturing after all passes reads back the frame just drawn, on the thread that owns
		  // the GL context.
		  if( ibl_create_wallpaper ) {
			  createWallpaper();
			  ibl_create_wallpaper = false;
		  }
		  if( ibl_create_screenshot) {
			  createScreenshot();
			  ibl_create_screenshot = false;
		  }
		  
		  WallpaperManager.getInstance(io_ctx);		  
	  }


	@Override
	public boolean onTouch(View view, MotionEvent me) {
		
		// Masking the action drops the pointer index bits, so multi-touch events map onto the
		// plain action codes.
		int ii_pointer_count = me.getPointerCount();  // Return the number of pointers present in the event.
		int ii_action   	 = me.getAction() & MotionEvent.ACTION_MASK;
		
		// Nothing to turn until a molecule has been loaded.
		if( CProtMain.io_protein == null )
			return true;

        switch( ii_action ) {  
        // A new touch records the start point, marks both resize sizes invalid with -1 and arms
        // rotation.
        case MotionEvent.ACTION_DOWN:     	
			// Store current position
			CProtMain.io_protein.ii_last_pos_x = (int) me.getX(0);  
			CProtMain.io_protein.ii_last_pos_y = (int) me.getY(0);
  
			// latest resizing size will be invalid
			CProtMain.io_protein.if_last_resize_size = -1.0f;
			CProtMain.io_protein.if_scr_size 		 = -1.0f;
			
			CProtMain.io_protein.ibl_start_rotation  = true;
			CProtMain.io_protein.ibl_start_resizing  = false;

        	break;

        case MotionEvent.ACTION_UP:
			// latest resizing size will be invalid
			CProtMain.io_protein.if_last_resize_size = -1.0f;
			CProtMain.io_protein.if_scr_size 		 = -1.0f;			
			
			CProtMain.io_protein.ibl_start_rotation  = false;
			CProtMain.io_protein.ibl_start_resizing  = false;
			
			requestRender();
		  	
	     	break;  

        case MotionEvent.ACTION_MOVE:
			switch( ii_pointer_count ) {
			// One finger rotates only while rotation is armed; after a pinch it stays off until
			// the next ACTION_DOWN, so lifting one of two fingers does not swing the model.
			case 1:
				// store coordinates, rotate and render
				if( CProtMain.io_protein.ibl_start_rotation ) {
					CProtMain.io_protein.ii_new_coord_x = (int) me.getX(0);
					CProtMain.io_protein.ii_new_coord_y = (int) me.getY(0);

					CProtMain.io_protein.rotate();  
				}
					
				CProtMain.io_protein.ibl_start_resizing = false;
				break;
			// Two fingers feed both positions to the model's resize, and the flag makes the next
			// frame rebuild the projection.
			case 2:
				// store coordinates, resize and render
				CProtMain.io_protein.ii_resize_x0 = (int) me.getX(0);
    			CProtMain.io_protein.ii_resize_y0 = (int) me.getY(0);
    			CProtMain.io_protein.ii_resize_x1 = (int) me.getX(1);
    			CProtMain.io_protein.ii_resize_y1 = (int) me.getY(1);
    			CProtMain.io_protein.resize();
    			
    			CIni.ibl_do_resize 					    = true;  
    			CProtMain.io_protein.ibl_start_rotation = false;
    			CProtMain.io_protein.ibl_start_resizing = true;
    			break;
			default:
				break;
			}
			
  		  	requestRender();
			break;  

        default:  
            break;  
        }        
		
		// Returning true consumes every event, so the later MOVE and UP events of the gesture keep
		// arriving here.
		return true;
	}

	/**
	 * Mode 1 is requested only for the HTC interleaved setting and only when pbl_default is false;
	 * every other case sends 0. Link and class errors, raised where the HTC display library is
	 * absent, are caught along with exceptions and make the result false.
	 */
	boolean setHTCStereoMode(boolean pbl_default) {
		boolean ibl_result = true;
		int ii_stereo_mode = 0;

		if( !pbl_default && CIni.ii_par_value_stereo_mode == CIni.WINLB_HTC_INTERLEA )
			ii_stereo_mode = 1;

		try {
			DisplaySetting.setStereoscopic3DFormat(getHolder().getSurface(), ii_stereo_mode);
		}
		catch (UnsatisfiedLinkError ex) {
			ibl_result = false;
		}
		catch (NoClassDefFoundError ex) {
			ibl_result = false;
		}
		catch (Exception ex) {
			ibl_result = false;
		}
		
		return ibl_result;
	}	
	
	@Override
	public void onPause() {
		super.onPause();
		// Resets the display to format 0 when the view pauses, so the 3D format does not stay
		// active while the view is paused.
		setHTCStereoMode( true );
	}
	
	// method for extracting bitmap from current OpenGL surface
	public Bitmap createBitmapFromGLSurface( boolean pbl_SBS3D ) throws OutOfMemoryError {
    	// Three buffers are allocated up front: the raw read, the flipped image and a triple-width
    	// copy; 1280 by 720 needs about 3.7 MB each for the first two and 11 MB for the third. The
    	// catch below covers Exception only, so an OutOfMemoryError goes to the caller as the
    	// signature declares.
    	int[] iai_bitmapBuffer = new int[CIni.ii_view_width * CIni.ii_view_height];
    	int iai_bitmapSource[] = new int[CIni.ii_view_width * CIni.ii_view_height];
    	int iai_bitmapSource3D[] = new int[CIni.ii_view_width * 3 * CIni.ii_view_height];
    	
    	IntBuffer pi_int_buf = IntBuffer.wrap(iai_bitmapBuffer);  
    	pi_int_buf.position( 0 );
    	
        int ii_offset1;
        int ii_offset2;
        int ii_offset3;
        
        try {
            // glReadPixels fills the wrapped array with RGBA bytes, starting from the bottom row.
            io_gl.glReadPixels(0, 0, CIni.ii_view_width, CIni.ii_view_height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pi_int_buf);  
            
            // flip vertically and swap red and blue channels
        	for( int ii_i = 0; ii_i < CIni.ii_view_height; ii_i++ ) {
        		for( int ii_j = 0; ii_j < CIni.ii_view_width; ii_j++ ) {
        			int ii_pixel = iai_bitmapBuffer[ii_i * CIni.ii_view_width + ii_j];  
                    // Bits 16 to 23 move to the low byte and the low byte moves to bits 16 to 23,
                    // keeping alpha and green, e.g. 0xFF112233 becomes 0xFF332211; row i goes to
                    // row height-i-1 because GL counts rows from the bottom and Bitmap from the
                    // top.
                    int ii_blue  = (ii_pixel >> 16) & 0xff;  
                    int ii_red   = (ii_pixel << 16) & 0x00ff0000;  
                    
                    iai_bitmapSource[(CIni.ii_view_height - ii_i - 1) * CIni.ii_view_width + ii_j] =  
                        (ii_pixel & 0xff00ff00) | ii_red | ii_blue;
        		}
        	}
        	
        	// SBS 3D pictures: each row is repeated three times side by side
        	if( pbl_SBS3D ) {
            	for( int ii_i = 0; ii_i < CIni.ii_view_height; ii_i++ ) {
            		// Each row of the flipped image is copied three times into a row three widths
            		// long; e.g. with width 4, row 1 starts at 4 in the source and its copies
            		// start at 12, 16 and 20.
            		ii_offset1 = (CIni.ii_view_height - ii_i - 1) * CIni.ii_view_width; 
            		ii_offset2 = ii_offset1 * 3;
            		ii_offset3 = ii_offset1 * 3 + CIni.ii_view_width * 1;
            		
                	for( int ii_j = 0; ii_j < CIni.ii_view_width; ii_j++ ) {
                		iai_bitmapSource3D[ii_offset2 + ii_j] = iai_bitmapSource[ii_offset1 + ii_j];
                		iai_bitmapSource3D[ii_offset3 + ii_j] = iai_bitmapSource[ii_offset1 + ii_j];
                		iai_bitmapSource3D[ii_offset2 + CIni.ii_view_width * 2 + ii_j] = iai_bitmapSource[ii_offset1 + ii_j];
                	}        		
            	}
        	}
        	
        } catch( Exception ex ) {
        	// Any exception yields null instead of a bitmap.
        	return null;
        }
        
        if( pbl_SBS3D ) {
        	return Bitmap.createBitmap( iai_bitmapSource3D, 3 * CIni.ii_view_width, CIni.ii_view_height, Bitmap.Config.ARGB_8888);
        }
        else {
        	return Bitmap.createBitmap( iai_bitmapSource, CIni.ii_view_width, CIni.ii_view_height, Bitmap.Config.ARGB_8888);
        }
	}

	// creates wallpaper from current OpenGL surface
	public void createWallpaper() {
		// The wallpaper uses the triple-width side-by-side bitmap; a failed setBitmap is only
		// printed.
		Bitmap pi_bitmap = createBitmapFromGLSurface( true );
		WallpaperManager pi_wpManager = WallpaperManager.getInstance( io_ctx );
		
		try {
			pi_wpManager.setBitmap( pi_bitmap );
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void createScreenshot() {
		io_save_bitmap = createBitmapFromGLSurface( false );

		// Existing files are never overwritten and nothing is written when the directory is not
		// writable; since the file does not exist yet, append mode simply creates it.
		if( !io_save_file.exists() && io_save_directory.canWrite() ) {
			FileOutputStream pi_fostream = null;
		
			try {
				pi_fostream = new FileOutputStream( io_save_file, true );
				io_save_bitmap.compress( Bitmap.CompressFormat.PNG, 90, pi_fostream );
				pi_fostream.flush();
			} catch( IOException e ) {
				e.printStackTrace();
			} finally {
				// The stream is closed in finally whether compression succeeded or not.
				try {
					if( pi_fostream != null )
						pi_fostream.close();
				} catch( IOException e ) {
					e.printStackTrace();
				}
			}
		}
	}
}
