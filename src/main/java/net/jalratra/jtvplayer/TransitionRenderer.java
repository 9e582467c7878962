package net.jalratra.jtvplayer;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.Random;

import net.tomahawk.Log;
import net.tomahawk.TomahawkMath;

/**
 * Renders the frames of slide transitions from an A image to a B image.
 * The pixels of an image are stored row by row, so pixel (x, y) is the
 * array item imagePixels[x+(y*width)].  The top row is y=0 and the left
 * column is x=0.  Each pixel is packed as 0xAARRGGBB.
 * <p>
 * Variable = Meaning
 * height   = Height of the image in pixels.
 * width    = Width of the image in pixels.
 * softness = Width of the soft band of the luma transitions, as a power
 *              of 2.
 * mask     = Per-pixel threshold table used by the luma transitions.
 * progress = Fraction of completeness of the last slide transition drawn.
 */
public class TransitionRenderer
{

  // Basic attributes of the current transition.
  int width=-1;
  int height=-1;
  Random random = new Random();
  int softness = 6;
  int[] mask = null;

  BufferedImage snapshot = null;
  Ellipse2D.Float ellipseClip = new Ellipse2D.Float();
  Rectangle2D.Float clipRect = new Rectangle2D.Float();
  Rectangle2D.Float fullRect = new Rectangle2D.Float();
  AffineTransform transform = new AffineTransform();
  AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f);
  float progress=0;

  // Tables prepared for the page curl transitions.
  int[] sliceWidths = null;
  int[] sliceOffsets = null;
  int[] sliceDirections = null;

  // Tables and variables for special effects transitions.
  int[] tileIndexX = null;
  int[] tileIndexY = null;
  float[] topEdge;
  float[] bottomEdge;
  float[] edgeSpan;
  float[] sourceColumn;
  float[] rowShift;
  boolean captured = false;
  float captureTime = 0.0f;



  public TransitionRenderer(int newWidth, int newHeight){
    width = newWidth;
    height = newHeight;
    mask = new int[width * height];
    topEdge = new float[width];
    bottomEdge = new float[width];
    edgeSpan = new float[width];
    sourceColumn = new float[width];
    rowShift = new float[height];
  }




  /** Cut: copy the B image to the target. */
  public void copyTarget(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float time){
    System.arraycopy(imageBPixels, 0, imageTargetPixels, 0, width*height);
  }

  /** Crossfade.  Each target pixel contains some of the colors of an
      A image pixel and the colors of a B image pixel, based on the
      value of the sine of the progress of the transition. */
  public void crossfadeSine(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float time){
	  blendColors(
			  imageAPixels, imageBPixels, imageTargetPixels, (float) TomahawkMath.sin1(time));
  }

  /** Fade through light gray.  As the animation progresses, the A image
      fades toward light gray, then the B image fades in from it. */
  public void fadeThroughGray(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float time) {
    float pct = 0.0f;
    // Fade A image to gray.
    if ( time <= 0.5f ){
      pct = (float) TomahawkMath.cos1( (time-0.5f)*2.0f );
      tintBlend( imageAPixels, 0xfff0f0f0, imageTargetPixels, pct );
    }
    // Fade B from gray.
    else {
      pct = (float) TomahawkMath.cos1( (time-0.5f)*2.0f );
      tintBlend( imageBPixels, 0xfff0f0f0, imageTargetPixels, pct );
    }
  }

  /** Fade through color.  As the animation progresses, the A image fades
      to the given color, then the B image fades in from it. */
  public void fadeThroughColor(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float time, int color) {
    float pct = 0.0f;
    if ( time <= 0.5f ){
      // Blend Image A to the color.
      // Handle fade-out using exponentiation.
      pct = (float) Math.pow(time*2.0f, 3.5);
      // Fade out.
      tintBlend( imageAPixels, color, imageTargetPixels, pct );
    }
    else {
      // Blend image B out of the color.
      // Handle fade-in using exponentiation.
      pct = (float) Math.pow(1.0f-(time-0.5f)*2.0f, 3.5);  // Fade in.
      tintBlend( imageBPixels, color, imageTargetPixels, pct );
    }
  }

  /** Brightness crossfade.  Each target pixel takes the A or the B pixel,
      whichever weighs more, scaled by the sine of the progress of the
      transition. */
  public void crossfadeSmooth(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float time) {
    blendSmooth(
    		imageAPixels, imageBPixels, imageTargetPixels, (float) TomahawkMath.sin1(time));
  }

  /** Clip/shape transitions:
      Circle/rectangle zoom in/out, quad barn doors and corner zooms:  the B image
      fills a shape whose size changes over time, the A image fills the rest. */
  public void clipShapeWipe(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, Graphics2D grTarget, float time, int transitionType) {
    float pct = (float) TomahawkMath.sin1(time);
    fullRect.x=0;
    fullRect.y=0;
    fullRect.width=width;
    fullRect.height=height;
    int halfWidth=width/2;
    int halfHeight=height/2;
    float diagHalfWidth=width/2;
    float diagHalfHeight=height/2;
    float diag=(float)Math.sqrt(diagHalfWidth*diagHalfWidth+diagHalfHeight*diagHalfHeight);
    Area bg=null;

    switch (transitionType) {
    case 301: // Circle zoom in.
      ellipseClip.x=halfWidth-diag*pct;
      ellipseClip.y=halfHeight-diag*pct;
      ellipseClip.width=diag*pct*2;
      ellipseClip.height=diag*pct*2;
      bg = new Area(fullRect);
      bg.subtract( new Area(ellipseClip) );
      grTarget.setClip(ellipseClip);
      grTarget.drawImage( imageB, 0, 0, null );
      grTarget.setClip(bg);
      grTarget.drawImage( imageA, 0, 0, null );
      grTarget.setClip(null);
      break;
    case 302: // Circle zoom out.
      ellipseClip.x=halfWidth-diag*(1.0f-pct);
      ellipseClip.y=halfHeight-diag*(1.0f-pct);
      ellipseClip.width=diag*(1.0f-pct)*2;
      ellipseClip.height=diag*(1.0f-pct)*2;
      bg = new Area(fullRect);
      bg.subtract( new Area(ellipseClip) );
      grTarget.setClip(bg);
      grTarget.drawImage( imageB, 0, 0, null );
      grTarget.setClip(ellipseClip);
      grTarget.drawImage( imageA, 0, 0, null );
      grTarget.setClip(null);
      break;
    case 303: // Rectangle zoom in.
      clipRect.x=halfWidth-width/2.0f*pct;
      clipRect.y=halfHeight-height/2.0f*pct;
      clipRect.width=width*pct;
      clipRect.height=height*pct;
      bg = new Area(fullRect);
      bg.subtract( new Area(clipRect) );
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, 0, 0, null );
      grTarget.setClip(bg);
      grTarget.drawImage( imageA, 0, 0, null );
      grTarget.setClip(null);
      break;
    case 304: // Rectangle zoom out.
      clipRect.x=halfWidth-width/2.0f*(1.0f-pct);
      clipRect.y=halfHeight-height/2.0f*(1.0f-pct);
      clipRect.width=width*(1.0f-pct);
      clipRect.height=height*(1.0f-pct);
      bg = new Area(fullRect);
      bg.subtract( new Area(clipRect) );
      grTarget.setClip(bg);
      grTarget.drawImage( imageB, 0, 0, null );
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageA, 0, 0, null );
      grTarget.setClip(null);
      break;
    case 401: // Vertical quad. barn door open.
      clipRect.x=0;
      clipRect.y=(halfHeight)-height/2.0f*pct;
      clipRect.width=width;
      clipRect.height=height*pct;
      bg = new Area(fullRect);
      bg.subtract( new Area(clipRect) );
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, 0, 0, null );
      grTarget.setClip(bg);
      grTarget.drawImage( imageA, 0, 0, null );
      grTarget.setClip(null);
      break;
    case 402: // Vertical quad. barn door close.
      clipRect.x=0;
      clipRect.y=(halfHeight)-height/2.0f*(1.0f-pct);
      clipRect.width=width;
      clipRect.height=height*(1.0f-pct);
      bg = new Area(fullRect);
      bg.subtract( new Area(clipRect) );
      grTarget.setClip(bg);
      grTarget.drawImage( imageB, 0, 0, null );
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageA, 0, 0, null );
      grTarget.setClip(null);
      break;
    case 403: // Horizontal quad. barn door open.
     clipRect.y=0;
     clipRect.x=halfWidth-width/2.0f*pct;
     clipRect.height=height;
     clipRect.width=width*pct;
     bg = new Area(fullRect);
     bg.subtract( new Area(clipRect) );
     grTarget.setClip(clipRect);
     grTarget.drawImage( imageB, 0, 0, null );
     grTarget.setClip(bg);
     grTarget.drawImage( imageA, 0, 0, null );
     grTarget.setClip(null);
     break;
   case 404: // Horizontal quad. barn door close.
     clipRect.y=0;
     clipRect.x=halfWidth-width/2.0f*(1.0f-pct);
     clipRect.height=height;
     clipRect.width=width*(1.0f-pct);
     bg = new Area(fullRect);
     bg.subtract( new Area(clipRect) );
     grTarget.setClip(bg);
     grTarget.drawImage( imageB, 0, 0, null );
     grTarget.setClip(clipRect);
     grTarget.drawImage( imageA, 0, 0, null );
     grTarget.setClip(null);
     break;
   case 413: // Top-left corner zoom in.
     clipRect.y=0;
     clipRect.x=0;
     clipRect.width=width*pct;
     clipRect.height=height*pct;
     bg = new Area(fullRect);
     bg.subtract( new Area(clipRect) );
     grTarget.setClip(clipRect);
     grTarget.drawImage( imageB, 0, 0, null );
     grTarget.setClip(bg);
     grTarget.drawImage( imageA, 0, 0, null );
     grTarget.setClip(null);
     break;
   case 414: // Top-right corner zoom in.
     clipRect.width=width*pct;
     clipRect.height=height*pct;
     clipRect.y=0;
     clipRect.x=width-clipRect.width;
     bg = new Area(fullRect);
     bg.subtract( new Area(clipRect) );
     grTarget.setClip(clipRect);
     grTarget.drawImage( imageB, 0, 0, null );
     grTarget.setClip(bg);
     grTarget.drawImage( imageA, 0, 0, null );
     grTarget.setClip(null);
     break;
   case 415: // Bottom-left corner zoom in.
     clipRect.width=width*pct;
     clipRect.height=height*pct;
     clipRect.y=height-clipRect.height;
     clipRect.x=0;
     bg = new Area(fullRect);
     bg.subtract( new Area(clipRect) );
     grTarget.setClip(clipRect);
     grTarget.drawImage( imageB, 0, 0, null );
     grTarget.setClip(bg);
     grTarget.drawImage( imageA, 0, 0, null );
     grTarget.setClip(null);
     break;
   case 416: // Bottom-right corner zoom in.
     clipRect.width=width*pct;
     clipRect.height=height*pct;
     clipRect.y=height-clipRect.height;
     clipRect.x=width-clipRect.width;
     bg = new Area(fullRect);
     bg.subtract( new Area(clipRect) );
     grTarget.setClip(clipRect);
     grTarget.drawImage( imageB, 0, 0, null );
     grTarget.setClip(bg);
     grTarget.drawImage( imageA, 0, 0, null );
     grTarget.setClip(null);
     break;
   }
  }

  /** Slide split transitions. */
  public void slideSplit(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, Graphics2D grTarget, float fraction, int transitionType) {
    float pct= (float)TomahawkMath.sin1(fraction);

    grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
    int halfWidth=width/2;
    int halfHeight=height/2;

    switch (transitionType) {
    case 501: // Horizontal split open: B in a widening center strip, the halves of A slide out sideways.
      clipRect.x=halfWidth-width/2.0f*pct;
      clipRect.y=0;
      clipRect.width=width*pct;
      clipRect.height=height;
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, 0, 0, null );
      // Slide image A off horizontally in two halves.
      // Do the left half first.
      clipRect.x=0;
      clipRect.y=0;
      clipRect.width=width/2.0f-width/2.0f*pct;
      clipRect.height=height;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(-1.0*width/2.0*pct,0);
      grTarget.drawImage(imageA,transform, null);
      // Now the right half.
      clipRect.x=width/2.0f+width/2.0f*pct;
      clipRect.y=0;
      clipRect.width=width/2.0f-width*pct/2.0f;
      clipRect.height=height;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(1.0*width/2.0*pct,0);
      grTarget.drawImage(imageA,transform, null);
      grTarget.setClip(null);
      break;
    case 502: // Horizontal split close: A in a narrowing center strip, the halves of B slide in from the sides.
      clipRect.x=halfWidth-width/2.0f*(1.0f-pct);
      clipRect.y=0;
      clipRect.width=width*(1.0f-pct);
      clipRect.height=height;
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageA, 0, 0, null );

      // Slide image B on horizontally in two halves, fading in.
      grTarget.setComposite(AlphaComposite.getInstance(
    		  AlphaComposite.SRC_OVER,
    				  fraction));
      // Do the left half.
      clipRect.x=0;
      clipRect.y=0;
      clipRect.width=width/2.0f-width/2.0f*(1.0f-pct);
      clipRect.height=height;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(-1.0f*width/2.0f*(1.0f-pct),0);
      grTarget.drawImage(imageB,transform, null);
      // Now the right half.
      clipRect.x=width-width/2.0f*pct;
      clipRect.y=0;
      clipRect.width=width*pct/2.0f;
      clipRect.height=height;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate((width/2.0f)-1.0*width/2.0*pct,0);
      grTarget.drawImage(imageB,transform, null);
      grTarget.setClip(null);
      break;
    case 503: // Vertical split open: B in a widening center band, the halves of A slide out up and down.
      clipRect.x=0;
      clipRect.y=halfHeight-height/2.0f*pct;
      clipRect.height=height*pct;
      clipRect.width=width;
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, 0, 0, null );
      // Slide image A off vertically in two halves.
      // Do the upper half first.
      clipRect.x=0;
      clipRect.y=0;
      clipRect.height=height/2.0f-height/2.0f*pct;
      clipRect.width=width;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(0,-1.0*height/2.0*pct);
      grTarget.drawImage(imageA,transform, null);
      // Now the lower half.
      clipRect.y=height/2.0f+height/2.0f*pct;
      clipRect.x=0;
      clipRect.height=height/2.0f-height*pct/2.0f;
      clipRect.width=width;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(0,1.0*height/2.0*pct);
      grTarget.drawImage(imageA,transform, null);
      grTarget.setClip(null);
      break;
    case 504: // Vertical split close: A in a narrowing center band, the halves of B slide in from top and bottom.
      clipRect.y=halfHeight-height/2.0f*(1.0f-pct);
      clipRect.x=0;
      clipRect.height=height*(1.0f-pct);
      clipRect.width=width;
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageA, 0, 0, null );

      // Slide image B on vertically in two halves, fading in.
      grTarget.setComposite(AlphaComposite.getInstance(
    		  AlphaComposite.SRC_OVER,
    				  fraction));
      // Do the first half.
      clipRect.x=0;
      clipRect.y=0;
      clipRect.height=height/2.0f-height/2.0f*(1.0f-pct);
      clipRect.width=width;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(0,-1.0f*height/2.0f*(1.0f-pct));
      grTarget.drawImage(imageB,transform, null);
      // Now the second half.
      clipRect.y=height-height/2.0f*pct;
      clipRect.x=0;
      clipRect.height=height*pct/2.0f;
      clipRect.width=width;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(0,(height/2.0f)-1.0*height/2.0*pct);
      grTarget.drawImage(imageB,transform, null);
      grTarget.setClip(null);
      break;

    }
  }  // End of slideSplit.

  /** Sliding image push/replace transitions. */
  public void slidePush(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, Graphics2D grTarget, float t, int transitionType) {
    float pct=t;
    grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);

    switch (transitionType) {

    case 505: // Slide down: B slides in from the top over A.
      clipRect.x=0;
      clipRect.y=height*pct;
      clipRect.width=width;
      clipRect.height=height-height*pct;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.x=0;
      clipRect.y=0;
      clipRect.width=width;
      clipRect.height=height*pct;
      transform.setToIdentity();
      transform.translate(0,-1.0f*height*(1.0f-pct));
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null );
      grTarget.setClip(null);
    break;
    case 506: // Slide up: B slides in from the bottom over A, fading in.
      pct=1.0f-(1.0f-t)*(1.0f-t);
      clipRect.x=0;
      clipRect.y=0;
      clipRect.width=width;
      clipRect.height=height-height*pct;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      grTarget.drawImage( imageA, transform, null);
      // Now the B image (incoming).
      grTarget.setComposite(AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,
					  t));
      clipRect.width=width;
      clipRect.height=height*pct;
      clipRect.x=0;
      clipRect.y=height-clipRect.height;
      transform.setToIdentity();
      transform.translate(0,1.0f*height*(1.0f-pct));
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null);
      grTarget.setClip(null);
      break;
    case 507: // Slide right: a semi-transparent B slides in from the left at double speed.
      pct=t*2.0f;
      if (pct>1.0f)
    	  pct=1.0f;
      clipRect.width=width*pct;
      clipRect.height=height;
      clipRect.x=0;
      clipRect.y=0;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC));
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.x=0;
      clipRect.y=0;
      clipRect.height=height;
      clipRect.width=width*pct;
      transform.setToIdentity();
      transform.translate(-1.0f*width*(1.0f-pct),0);
      grTarget.setClip(clipRect);
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.8f));
      grTarget.drawImage( imageB, transform, null );
      grTarget.setComposite(
    		  AlphaComposite.getInstance(
    				  AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
      break;
    case 508: // Slide left: a semi-transparent B slides in from the right at double speed.
      pct=t*2.0f;
      if (pct>1.0f)
    	  pct=1.0f;
      clipRect.width=width*pct;
      clipRect.height=height;
      clipRect.x=width-clipRect.width;
      clipRect.y=0;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC));
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.height=height;
      clipRect.width=width*pct;
      clipRect.x=width-clipRect.width;
      clipRect.y=0;
      transform.setToIdentity();
      transform.translate(1.0f*width*(1.0f-pct),0);
      grTarget.setClip(clipRect);
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.8f));
      grTarget.drawImage( imageB, transform, null );
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
      break;
    }
    progress = pct;
  } // End of slidePush.



  /** Push transitions: A moves out while B moves in behind it. */
  public void slideEased(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, Graphics2D grTarget, float t, int transitionType) {
    float pct=(float)TomahawkMath.sin1(t);
    float incrementFactor = 0;
    grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);

    switch (transitionType) {

    case 509: // Push down: A moves down and out while B comes in from the top.
      pct=t/0.875f;  // The slide finishes before the transition ends.
      if (pct>1.0f)
    	  pct=1.0f;
      clipRect.x=0;
      clipRect.width=width;
      clipRect.y=height*pct;
      clipRect.height=height-height*pct;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(0,height*pct);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.875f));
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.x=0;
      clipRect.y=0;
      clipRect.width=width;
      clipRect.height=height*pct;
      transform.setToIdentity();
      transform.translate(0,-1.0f*height*(1.0f-pct));
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
    break;
    case 510: // Push up: A moves up and out while B comes in from the bottom.
      pct=t/0.875f;  // The slide finishes before the transition ends.
      if (pct>1.0f)
    	  pct=1.0f;
      clipRect.x=0;
      clipRect.width=width;
      clipRect.y=0;
      clipRect.height=height*(1.0f-pct);
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(0,-1.0f*height*pct);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.875f));
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.width=width;
      clipRect.height=height*pct;
      clipRect.x=0;
      clipRect.y=height-clipRect.height;
      transform.setToIdentity();
      transform.translate(0,height*(1.0f-pct));
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null );
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
      break;
    case 511: // Push right: A moves right and out while B comes in from the left.
      pct=t/0.4f;  // The slide finishes before the transition ends.
      if (pct>1.0f)
    	  pct=1.0f;
      clipRect.x=width*pct;
      clipRect.width=width-clipRect.x;
      clipRect.y=0;
      clipRect.height=height;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(1.0f*width*pct,0);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.875f));
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.width=width*pct;
      clipRect.height=height;
      clipRect.x=0;
      clipRect.y=0;
      transform.setToIdentity();
      transform.translate(-1*width+width*pct,0);
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
      break;
    case 512: // Push left: A moves left and out while B comes in from the right.
      pct=t/0.4f;  // The slide finishes before the transition ends.
      if (pct>1.0f)
    	  pct=1.0f;
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.875f));
      clipRect.x=0;
      clipRect.width=width-width*pct;
      clipRect.y=0;
      clipRect.height=height;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      transform.translate(-1.0f*width*pct,0);
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.width=width*pct;
      clipRect.height=height;
      clipRect.x=width-clipRect.width;
      clipRect.y=0;
      transform.setToIdentity();
      transform.translate(1.0f*width-width*pct,0);
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null );
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
      break;
    case 513: // Cover down: B comes in from the top while A drifts down and back up.
      incrementFactor=1.25f;  // How fast the transition runs.
      pct *= incrementFactor;
      if (pct>1.0f)
    	  pct=1.0f;
      clipRect.x=0;
      clipRect.width=width;
      clipRect.y=height*(pct);
      clipRect.height=height-height*(pct);
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      float split=pct*0.75f;
      // Move A back in the second half of the transition.
      if (pct>0.5f)
    	  split=(0.5f-(pct-0.5f))*0.75f;
      transform.translate(0,height*(split));
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.875f));
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.x=0;
      clipRect.y=0;
      clipRect.width=width;
      clipRect.height=height*(pct);
      transform.setToIdentity();
      transform.translate(0,-1.0f*height*(1.0f-pct));
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
    break;
    case 514: // Cover up: B comes in from the bottom while A drifts up and back down.
      incrementFactor=1.25f;  // How fast the transition runs.
      pct *= incrementFactor;
      if (pct>1.0f)
    	  pct=1.0f;
      clipRect.x=0;
      clipRect.width=width;
      clipRect.y=0;
      clipRect.height=height*(1.0f-pct);
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      split=pct*0.75f;
      // Move A back in the second half of the transition.
      if (pct>0.5f)
    	  split=(0.5f-(pct-0.5f))*0.75f;
      transform.translate(0,-1.0f*height*(split));
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.875f));
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.width=width;
      clipRect.height=height*pct;
      clipRect.x=0;
      clipRect.y=height-clipRect.height;
      transform.setToIdentity();
      transform.translate(0,height*(1.0f-pct));
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null );
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
    break;
    case 515: // Cover right: B comes in from the left while A drifts right and back.
      incrementFactor=1.5f;  // How fast the transition runs.
      pct *= incrementFactor;
      if (pct>1.0f)
    	  pct=1.0f;
      clipRect.x=width*pct;
      clipRect.width=width-clipRect.x;
      clipRect.y=0;
      clipRect.height=height;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      // Move A back in the second half of the transition.
      split=pct*0.75f;
      if (pct>0.5f)
    	  split=(0.5f-(pct-0.5f))*0.75f;
      transform.translate(1.0f*width*split,0);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.875f));
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.width=width*pct;
      clipRect.height=height;
      clipRect.x=0;
      clipRect.y=0;
      transform.setToIdentity();
      transform.translate(-1*width+width*pct,0);
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
    break;
    case 516: // Cover left: B comes in from the right while A drifts left and back.
      incrementFactor=1.5f;  // How fast the transition runs.
      pct *= incrementFactor;
      if (pct>1.0f)
    	  pct=1.0f;
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,0.875f));
      clipRect.x=0;
      clipRect.width=width-width*pct;
      clipRect.y=0;
      clipRect.height=height;
      grTarget.setClip(clipRect);
      transform.setToIdentity();
      // Move A back in the second half of the transition.
      split=pct*0.75f;
      if (pct>0.5f)
    	  split=(0.5f-(pct-0.5f))*0.75f;
      transform.translate(-1.0f*width*split,0);
      grTarget.drawImage( imageA, transform, null);
      // Now the B image.
      clipRect.width=width*pct;
      clipRect.height=height;
      clipRect.x=width-clipRect.width;
      clipRect.y=0;
      transform.setToIdentity();
      transform.translate(1.0f*width-width*pct,0);
      grTarget.setClip(clipRect);
      grTarget.drawImage( imageB, transform, null);
      grTarget.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,1.0f));
      grTarget.setClip(null);
    break;
    }
    progress = pct;
  }  // End of slideEased.

  /** Stretch transitions:  one image is scaled along one axis inside a
      strip around the center while the other image fills the rest. */
  public void zoomStretch(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, Graphics2D grTarget, float t, int transitionType) {
    float pct=(float)TomahawkMath.sin1(t);
    fullRect.x=0;
    fullRect.y=0;
    fullRect.width=width;
    fullRect.height=height;

    switch (transitionType) {

    case 601: // Horizontal squeeze: A shrinks toward the vertical center line, revealing B at the sides.
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      clipRect.x=pct*width/2.0f;
      clipRect.y=0;
      clipRect.height=height;
      clipRect.width=width-(pct*width);
      Area bg = new Area(fullRect);
      bg.subtract( new Area(clipRect) );
      grTarget.setClip(bg);
      // Draw the B background.
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.875f));
      grTarget.drawImage( imageB, 0,0, null );
      // Now draw the A image in a clip area.
      grTarget.setClip(clipRect);
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.875f));
      transform.setToIdentity();
      transform.translate((width-(1.0f-pct)*width)/2.0f,0);
      transform.scale(1.0f-pct,1.0f);
      grTarget.drawImage(imageA,transform,null);
      grTarget.setClip(null);
    break;
    case 602: // Vertical squeeze: A shrinks toward the horizontal center line, revealing B above and below.
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      clipRect.y=pct*height/2.0f;
      clipRect.x=0;
      clipRect.width=width;
      clipRect.height=height-(pct*height);
      bg = new Area(fullRect);
      bg.subtract( new Area(clipRect) );
      grTarget.setClip(bg);
      // Draw the B background.
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.875f));
      grTarget.drawImage( imageB, 0,0, null );
      // Now draw the A image in a clip area.
      if (clipRect.height>0.5f) {
        grTarget.setClip(clipRect);
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.875f));
        transform.setToIdentity();
        transform.translate(0,(height-(1.0f-pct)*height)/2.0f);
        transform.scale(1,1.0f-pct);
        grTarget.drawImage(imageA,transform,null);
      }
      grTarget.setClip(null);
    break;
    case 603: // Horizontal stretch: B grows out of the vertical center line over A.
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      clipRect.x=(width/2.0f)-(pct*width/2.0f);
      clipRect.y=0;
      clipRect.height=height;
      clipRect.width=pct*width;
      bg = new Area(fullRect);
      bg.subtract( new Area(clipRect) );
      grTarget.setClip(bg);
      // Draw the A background.
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC));
      grTarget.drawImage( imageA, 0,0, null );
      // Now draw the B image in a clip area.
      grTarget.setClip(clipRect);
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.875f));
      transform.setToIdentity();
      transform.translate((width-(pct*width))/2.0f,0);
      transform.scale(pct,1.0f);
      grTarget.drawImage(imageB,transform,null);
      grTarget.setClip(null);
    break;
    case 604: // Vertical stretch: B grows out of the horizontal center line over A.
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      clipRect.y=(height/2.0f)-(pct*height/2.0f);
      clipRect.x=0;
      clipRect.width=width;
      clipRect.height=pct*height;
      bg = new Area(fullRect);
      bg.subtract( new Area(clipRect) );
      grTarget.setClip(bg);
      // Draw the A background.
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC));
      grTarget.drawImage( imageA, 0,0, null );
      // Now draw the B image in a clip area.
      grTarget.setClip(clipRect);
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.875f));
      transform.setToIdentity();
      transform.translate(0,(height-(pct*height))/2.0f);
      transform.scale(1.0f,pct);
      grTarget.drawImage(imageB,transform,null);
      grTarget.setClip(null);
    break;
    case 605: // Horizontal double stretch: B grows out of the center while A squeezes, over black.
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.875f));
      // Draw black side bars in the first half.
      if (pct<0.5f) {
    	  grTarget.setPaint(Color.black);
        grTarget.fillRect(0,0,(int)(pct*width/2.0f),height);
        grTarget.fillRect((int)(width-(pct*width/2.0f)),0,(int)(pct*width/2.0f),height);
      }
      // Stretch the B image out of the center.
      clipRect.x=(width/2.0f)-(pct*width/2.0f);
      clipRect.y=0;
      clipRect.height=height;
      clipRect.width=pct*width;
      grTarget.setClip(clipRect);
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      transform.setToIdentity();
      transform.translate((width-(pct*width))/2.0f,0);
      transform.scale(pct,1.0f);
      grTarget.drawImage(imageB,transform,null);
      // Squeeze the A image toward the center.
      clipRect.x=(pct*width/2.0f);
      clipRect.y=0;
      clipRect.height=height;
      clipRect.width=width-(pct*width);
      if (clipRect.width > 0.5f) {
        grTarget.setClip(clipRect);
        transform.setToIdentity();
        transform.translate((width-(1.0f-pct)*width)/2.0f,0);
        transform.scale(1.0f-pct,1.0f);
        grTarget.drawImage(imageA,transform,null);
      }
      grTarget.setClip(null);
    break;
    case 606: // Vertical double stretch: B grows out of the center while A squeezes, over black.
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
      grTarget.setComposite(
      AlphaComposite.getInstance(
			  AlphaComposite.SRC_OVER,0.875f));
      // Draw black bars at top and bottom in the first half.
      if (pct<0.5f) {
    	  grTarget.setPaint(Color.black);
        grTarget.fillRect(0,0,width,(int)(pct*height/2.0f));
        grTarget.fillRect(0,(int)(height-(pct*height/2.0f)),width,(int)(pct*height/2.0f));
      }
      // Stretch the B image out of the center.
      clipRect.y=(height/2.0f)-(pct*height/2.0f);
      clipRect.x=0;
      clipRect.width=width;
      clipRect.height=pct*height;
      grTarget.setClip(clipRect);
      grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      transform.setToIdentity();
      transform.translate(0,(height-(pct*height))/2.0f);
      transform.scale(1.0f,pct);
      grTarget.drawImage(imageB,transform,null);
      // Squeeze the A image toward the center.
      clipRect.y=(pct*height/2.0f);
      clipRect.x=0;
      clipRect.width=width;
      clipRect.height=height-(pct*height);
      if (clipRect.height > 0.5f) {
        grTarget.setClip(clipRect);
        transform.setToIdentity();
        transform.translate(0,(height-(1.0f-pct)*height)/2.0f);
        transform.scale(1.0f,1.0f-pct);
        grTarget.drawImage(imageA,transform,null);
      }
      grTarget.setClip(null);
    break;
    }
  }

  /** Luma transitions: blend through the prepared mask, driven by the sine of the progress. */
  public void crossfadeLuma(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float time) {
    blendLuma(imageAPixels, imageBPixels, imageTargetPixels, (float) TomahawkMath.sin1(time));
  }

  /** Effect 901: draws nothing. */
  public void noEffect901(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float t) {
  }

  /** Effect 902: draws nothing. */
  public void noEffect902(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float t) {
  }

  /** Effect 903: draws nothing. */
  public void noEffect903(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float t) {
  }

  /** Effect 904: draws nothing. */
  public void noEffect904(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float t) {
  }

  /** Effect 905: draws nothing. */
  public void noEffect905(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float t) {
  }

  /** Effect 906: draws nothing. */
  public void noEffect906(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float t) {
  }

  /** Zoom transitions around the center of the frame. */
  public void zoomCenter(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, Graphics2D grTarget, float fraction, int transitionType) {
    float pct= 0;
    int w = width;
    int h = height;
    Area bg = null;
    fullRect.x=0;
    fullRect.y=0;
    fullRect.width=width;
    fullRect.height=height;
    switch (transitionType) {
    case 701: // Zoom in, center: the B image grows out of the center while fading in.
      pct= (float)TomahawkMath.sin1(TomahawkMath.sin1(fraction));
      grTarget.setClip(
    		  new Rectangle2D.Float(
    				  (w-pct*w)/2.0f,(h-pct*h)/2.0f,pct*w,pct*h));
      grTarget.setRenderingHint(
    		  RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      grTarget.setComposite(
    		  AlphaComposite.getInstance(
    				  AlphaComposite.SRC_OVER,pct));
      transform.setToIdentity();
      transform.translate((w-pct*w)/2.0f,(h-pct*h)/2.0f);
      transform.scale(pct,pct);
      grTarget.drawImage( imageB, transform, null );
      grTarget.setClip(null);
      break;
    case 702: // Zoom out, center: the A image shrinks into the center while fading out over B.
      pct=(float)TomahawkMath.sin1(fraction);
      pct=1.0f-pct;
      Rectangle2D.Float shrinkRect = new Rectangle2D.Float((w-pct*w)/2.0f,(h-pct*h)/2.0f,pct*w,pct*h);
      bg = new Area(fullRect);
      bg.subtract( new Area(shrinkRect) );
      grTarget.setClip(bg);
      grTarget.setComposite(
    		  AlphaComposite.getInstance(
    				  AlphaComposite.SRC));
      grTarget.drawImage( imageB, 0, 0, null );
      grTarget.setClip(shrinkRect);
      grTarget.setRenderingHint(
    		  RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      grTarget.setComposite(
    		  AlphaComposite.getInstance(
    				  AlphaComposite.SRC_OVER,pct));
      transform.setToIdentity();
      transform.translate((w-pct*w)/2.0f,(h-pct*h)/2.0f);
      transform.scale(pct,pct);
      grTarget.drawImage( imageA, transform, null );
      grTarget.setClip(null);
      break;
    case 703: // Zoom through: A zooms up to 4x, then B zooms down from 7x over the captured frame.
      pct= 1.0f+(float)TomahawkMath.sin1(TomahawkMath.sin1(fraction))*6.0f;
      float pct2=0.875f;
      if ((pct>4.0f) && (! captured)){
    	  pct = 4.0f;
        if (! captured) {
        // Capture the current frame into the mask buffer.
        System.arraycopy(imageTargetPixels, 0, mask, 0, (width*height));
        captured=true;
        captureTime=fraction;
        }
      }
      if (! captured) {
      pct2=0.875f;
      	grTarget.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
      	transform.setToIdentity();
      	transform.translate((w-pct*w)/2.0f,(h-pct*h)/2.0f);
      	transform.scale(pct,pct);
      	grTarget.setComposite(
      			AlphaComposite.getInstance(
      					AlphaComposite.SRC_OVER,pct2));
      	grTarget.drawImage(imageA,transform,null);
      } if (captured) {
        // Restore the captured frame.
        System.arraycopy(mask, 0, imageTargetPixels, 0, (width*height));
        grTarget.setRenderingHint(
        		RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        pct = (float)((1.0-TomahawkMath.sin1(TomahawkMath.sin1(TomahawkMath.sin1((fraction-captureTime)/(1.0f-captureTime)))))*6.0f+1.0f);
        pct2 = (float)TomahawkMath.sin1(fraction);
        transform.setToIdentity();
        transform.translate((w-pct*w)/2.0f,(h-pct*h)/2.0f);
        transform.scale(pct,pct);
        grTarget.setComposite(
        		AlphaComposite.getInstance(
        				AlphaComposite.SRC_OVER,pct2));
        grTarget.drawImage(imageB,transform,null);
      }
    grTarget.setClip(null);
    break;
    }
  }  // End of zoomCenter.

  /** Page curl transitions, computed per pixel. */
  public void pageCurl(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, Graphics2D grTarget, float t, int transitionType) {
    fullRect.x=0;
    fullRect.y=0;
    fullRect.width=width;
    fullRect.height=height;
    float centerX=width/2.0f;
    float centerY=height/2.0f;
    float radius=width*1.5f;
    float angle = (float)TomahawkMath.sin1(t);
    switch (transitionType) {
    case 801: // Page turn: A turns edge-on about the vertical center line, then B turns in, over black.
    case 802: { // 802 turns the other way: sliceDirections[0] is 1, so the angle's sign is reversed.
      radius = width*1.5f;
      float halfPage=width/2.0f;
      float theta=(float)Math.PI*angle*(1-2*sliceDirections[0]);
      // Right end of the page in perspective.
      float rightEdgeX=centerX+halfPage*(float)Math.cos(theta);
      float rightDepth=halfPage*(float)Math.sin(theta);
      float rightReach=radius*(float)Math.tan((float)Math.atan2(Math.sqrt(height/2.0f*(height/2.0f)+(rightEdgeX-centerX)*(rightEdgeX-centerX)),radius+rightDepth));
      float rightSlope=(float)Math.atan2(rightEdgeX-centerX,height/2.0f);
      float rightHalfSpan=(float)Math.cos(rightSlope)*rightReach;
      float rightOffset=(float)Math.sin(rightSlope)*rightReach;
      float rightTopX=centerX+rightOffset;
      float rightTopY=centerY-rightHalfSpan;
      float rightBottomX=centerX+rightOffset;
      float rightBottomY=centerY+rightHalfSpan;
      // Left end of the page in perspective.
      float leftEdgeX=centerX-halfPage*(float)Math.cos(theta);
      float leftDepth=halfPage*(float)Math.sin(theta);
      float leftReach=radius*(float)Math.tan((float)Math.atan2(Math.sqrt(height/2.0f*(height/2.0f)+(centerX-leftEdgeX)*(centerX-leftEdgeX)),radius-leftDepth));
      float leftSlope=(float)Math.atan2(centerX-leftEdgeX,height/2.0f);
      float leftHalfSpan=(float)Math.cos(leftSlope)*leftReach;
      float leftOffset=(float)Math.sin(leftSlope)*leftReach;
      float leftTopX=centerX-leftOffset;
      float leftTopY=centerY-leftHalfSpan;
      float leftBottomX=centerX-leftOffset;
      float leftBottomY=centerY+leftHalfSpan;

      // Past the edge-on point the B page is shown.
      if (Math.abs(theta)>Math.PI/2.0)
    	  captured = true;

      // Top and bottom edge and source column for each x.
      for (int x=0;x<width;x++) {
        topEdge[x]=leftTopY+(rightTopY-leftTopY)*(x-leftTopX)/(rightTopX-leftTopX);
        bottomEdge[x]=leftBottomY+(rightBottomY-leftBottomY)*(x-leftBottomX)/(rightBottomX-leftBottomX);
        edgeSpan[x]=bottomEdge[x]-topEdge[x];
        if (! captured) {
          if (x>width/2.0f) {
            float altPitch=(float)Math.atan2(x-width/2.0f,radius);
            float spotWidth=radius*(float)Math.sin(altPitch)/(float)Math.sin((float)(Math.PI-altPitch-((float)(Math.PI/2.0)+theta)));
            sourceColumn[x]=width/2.0f+spotWidth;
          }
          else if (x<width/2.0f) {
            float altPitch=(float)Math.atan2(width/2.0f-x,radius);
            float spotWidth=radius*(float)Math.sin(altPitch)/(float)Math.sin((float)(Math.PI-altPitch-((float)(Math.PI/2.0)-theta)));
            sourceColumn[x]=width/2.0f-spotWidth;
          }
          else
        	  sourceColumn[x]=width/2.0f;
        }
        else if (x>width/2.0f) {
          float altPitch=(float)Math.atan2(x-width/2.0f,radius);
          float spotWidth=radius*(float)Math.sin(altPitch)/(float)Math.sin((float)(Math.PI-altPitch-(theta-(float)(Math.PI/2.0))));
          sourceColumn[x]=width/2.0f+spotWidth;
        }
        else if (x<width/2.0f) {
          float altPitch=(float)Math.atan2(width/2.0f-x,radius);
          float spotWidth=radius*(float)Math.sin(altPitch)/(float)Math.sin((float)(Math.PI-altPitch
        		  -((float)(Math.PI/2.0)+((float)Math.PI-theta))));
          sourceColumn[x]=width/2.0f-spotWidth;
        }
        else
          sourceColumn[x]=width/2.0f;
      }

      if (!captured) {
        if ((leftTopX<width/2.0f) && (rightTopX>width/2.0f)) {
          // Sample the A page.
          for (int y=0; y<height; y++) {
            for (int x=0; x<width; x++) {
              int c=y*width+x;
              if (x>leftTopX-1.0f && x<rightTopX+1.0f) {
                if ((y>topEdge[x]-1.0f) && (y<bottomEdge[x]+1.0f)) {
                  float ry=(y-topEdge[x])/edgeSpan[x]*height;
                  float rx=sourceColumn[x];
                  imageTargetPixels[c]=sampleBilinear(rx, ry, imageAPixels, imageTargetPixels[c]);
                }
                else
                	imageTargetPixels[c]=0xff000000;
              }
              else
            	  imageTargetPixels[c]=0xff000000;
            }
          }
          break;
        }
        // Fill in a black background.
        for (int y=0; y<height; y++) {
          for (int x=0; x<width; x++) {
            imageTargetPixels[y*width+x]=0xff000000;
          }
        }
        break;
      }
      if ((rightTopX<width/2.0f) && (leftTopX>width/2.0f)) {
        // Sample the B page.
        for (int y=0; y<height; y++) {
          for (int x=0; x<width; x++) {
            int c=y*width+x;
            if (x>rightTopX-1.0f && x<leftTopX+1.0f) {
              if ((y>topEdge[x]-1.0f) && (y<bottomEdge[x]+1.0f)) {
                float ry=(y-topEdge[x])/edgeSpan[x]*height;
                float rx=sourceColumn[x];
                imageTargetPixels[c]=sampleBilinear(rx, ry, imageBPixels, imageTargetPixels[c]);
              }
              else
              	imageTargetPixels[c]=0xff000000;
            }
            else
          	  imageTargetPixels[c]=0xff000000;
          }
        }
        break;
      }
      // Fill in a black background.
      for (int y=0; y<height; y++) {
        for (int x=0; x<width; x++) {
          imageTargetPixels[y*width+x]=0xff000000;
        }
      }
    break;
    }
    case 803: { // Inset page wipe: the A image folds away toward both side edges, revealing B from the middle.
    	radius=width*1.5f;
      float halfPage=width/2.0f;
      float theta=(float)( (Math.PI/2.0) + Math.atan2(width/2.0f, radius) )* (angle);
      float edgeX=halfPage*(float)Math.cos(theta);
      float depth=halfPage*(float)Math.sin(theta);
      float reach=radius*(float)Math.tan((float)Math.atan2(Math.sqrt(height/2.0f*(height/2.0f)+(halfPage-edgeX)*(halfPage-edgeX)),radius+depth));
      float slope=(float)Math.atan2(halfPage-edgeX,height/2.0f);
      float halfSpan=(float)Math.cos(slope)*reach;
      // Inner edge of the left fold and its top y.
      float foldX=centerX-(float)Math.sin(slope)*reach;
      float foldY=centerY-halfSpan;

      for (int x=0;x<width;x++) {
    	  if (x<foldX) {
          topEdge[x]=foldY*(x/foldX);
          bottomEdge[x]=height-topEdge[x];
          edgeSpan[x]=bottomEdge[x]-topEdge[x];
          if (x>0) {
            float altPitch=(float)Math.atan2(width/2.0f-x,radius);
            float sideAngle=(float)Math.atan2(width/2.0f,radius);
            float spotAngle=sideAngle-altPitch;
            sourceColumn[x]=(float)Math.sqrt(width/2.0f*(width/2.0f)+radius*radius)
            		*(float)Math.sin(spotAngle)/(float)Math.sin((float)(Math.PI-spotAngle
            		-((float)(Math.PI/2.0-sideAngle)+theta)));
          }
          else
        	  sourceColumn[x]=0;
    	  }
    	  else if (x>width-foldX) {
            // Mirror the left fold onto the right side.
            topEdge[x]=topEdge[width-1-x];
            bottomEdge[x]=bottomEdge[width-1-x];
            edgeSpan[x]=bottomEdge[x]-topEdge[x];
            sourceColumn[x]=width-1-sourceColumn[width-1-x];
    	  }
      }
      if (foldX>0.0f) {
        // B in the middle and around the folds, A sampled on the folds.
        for (int y=0; y<height; y++) {
          for (int x=0; x<width; x++) {
            int c=y*width+x;
            if (!(x<foldX-1.0f) && !(x>width-foldX+1.0f)) {
              imageTargetPixels[c]=imageBPixels[c];
            }
            else if (!(y<topEdge[x]-1.0f) && !(y>bottomEdge[x]+1.0f)) {
              float ry=(y-topEdge[x])/edgeSpan[x]*height;
              imageTargetPixels[c]=sampleBilinear(sourceColumn[x], ry, imageAPixels, imageTargetPixels[c]);
            }
            else
            	imageTargetPixels[c]=imageBPixels[c];
          }
        }
        break;
      }
      System.arraycopy(imageBPixels, 0, imageTargetPixels, 0, (width*height));
    break;
    }
    }
  } // End of pageCurl.




  public void applyEffect(int effectNumber, BufferedImage imageA, int[] buffA, BufferedImage imageB,
		  int[] buffB, BufferedImage imageTarget, int[] buffTarget, Graphics2D grTarget, float interpolant){
	  switch (effectNumber) {
	    case 100: copyTarget(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 201: crossfadeSine(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 202: fadeThroughGray(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 203: fadeThroughColor(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant,0xff1f1f1f); break;
	    case 204: crossfadeSmooth(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 301: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 302: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 303: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 304: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 401: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 402: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 403: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 404: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 405: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 406: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 407: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 408: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 409: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 410: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 411: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 412: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 413: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 414: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 415: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 416: clipShapeWipe(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 417: crossfadeLuma(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 501: slideSplit(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 502: slideSplit(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 503: slideSplit(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 504: slideSplit(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 505: slidePush(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 506: slidePush(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 507: slidePush(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 508: slidePush(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 509: slideEased(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 510: slideEased(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 511: slideEased(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 512: slideEased(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 513: slideEased(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 514: slideEased(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 515: slideEased(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 516: slideEased(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 601: zoomStretch(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 602: zoomStretch(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 603: zoomStretch(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 604: zoomStretch(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 605: zoomStretch(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 606: zoomStretch(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 701: zoomCenter(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 702: zoomCenter(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 703: zoomCenter(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 801: pageCurl(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 802: pageCurl(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 803: pageCurl(imageA, buffA, imageB, buffB, imageTarget, buffTarget, grTarget, interpolant,effectNumber); break;
	    case 901: noEffect901(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 902: noEffect902(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 903: noEffect903(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 904: noEffect904(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 905: noEffect905(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 906: noEffect906(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	    case 1002: fadeOutOnBlack(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant);break;
	    default: copyTarget(imageA, buffA, imageB, buffB, imageTarget, buffTarget, interpolant); break;
	  }

  }




  /** Blend imageA and imageB in accordance with factor and store the result in imageTarget. */
  public void blendColors(int[] imageA, int[] imageB, int[] imageTarget, float factor){
    blendRegion(imageA, imageB, imageTarget, factor, 0,0,width,height);
  }

  /** Brightness-keyed blend of imageA and imageB over the whole frame; the result is stored in imageTarget. */
  public void blendSmooth(int[] imageA, int[] imageB, int[] imageTarget, float factor){
    blendLumaRegion(imageA, imageB, imageTarget, factor, 0,0,width,height);
  }

  /** Blend imageA and imageB through the luma mask: a pixel changes from A to B
      once factor passes its mask value, over a soft band of 2^softness steps. */
  public void blendLuma(int[] imageA, int[] imageB, int[] imageTarget, float factor){
    int w=width;
    int h=height;
    int x=0;
    int y=0;
    int c=0;
    int f=0;
    int s=3*softness-8;
    int op=0;
    int c0=0;
    int amount=0;
    int lift=0;
    int colorA=0;
    int colorB=0;
    int alphaA=0;
    int redA=0;
    int greenA=0;
    int blueA=0;
    int redB=0;
    int greenB=0;
    int blueB=0;
    int center=(int)(Math.pow(2.0,softness)+0.5);
    if ((center % 2)!=0){
      Log.info("softness error", 200);
      Thread.currentThread().interrupt();
      Log.info("\u0007", 200);
    }
    op=(int)Math.round(factor*255.0);
    for (y=0; y<h; y++) {
      for (x=0; x<w; x++) {
        c = x+y*w;
        f = mask[c]&0xff;  // Threshold of this pixel.
        if (op<f){
          imageTarget[c]=imageA[c];
        }
        else if (op>f+center){
          imageTarget[c]=imageB[c];
        }
        else {
          colorA=imageA[c];
          colorB=imageB[c];
          int diff=op-f;
          // Smoothstep weight of B, 0..256.
          amount=diff*diff*(3*center-2*diff)>>s;
          // Brightening of B along the soft edge.
          lift=(256-amount)*center*2>>8;
          alphaA=255;
          redA=colorA>>16 & 0xff;
          greenA=colorA>>8 & 0xff;
          blueA=colorA & 0xff;
          redB=colorB>>16 & 0xff;
          greenB=colorB>>8 & 0xff;
          blueB=colorB & 0xff;
          redB+=lift;
          greenB+=lift;
          blueB+=lift;
          if (redB>255) redB=255;
          if (greenB>255) greenB=255;
          if (blueB>255) blueB=255;

          redB=(redA*(256-amount)+redB*amount+128)>>8;
          greenB=(greenA*(256-amount)+greenB*amount+128)>>8;
          blueB=(blueA*(256-amount)+blueB*amount+128)>>8;
          c0=alphaA<<24 | redB<<16 | greenB<<8 | blueB;
          imageTarget[c]=c0;
        }
      }
    }
  }

  /** Crossfade imageA into imageB by factor over the columns beginX..endX-1 and rows beginY..endY-1 and store the result in imageC. */
  public void blendRegion(int[] imageA, int[] imageB, int[] imageC, float factor, int beginX, int beginY, int endX,
		  int endY) {
    int w=width;
    int x=0;
    int c=0;
    int y=0;
    int op_a=0;
    int op_b=0;
    int colorA=0;
    int colorB=0;
    int colorC=0;
    op_a=(int)Math.round(factor*255.0);
    op_b=255-op_a;
    if (op_b<0) op_b=0;
    if (op_a>255) op_a=255;
    for (y=beginY; y<endY; y++) {
      for (x=beginX; x<endX; x++) {
        c = x+y*w;
        colorA=imageA[c];
        colorB=imageB[c];
        colorC=0xff << 24 |
        ((colorA >> 16) & 0xff)*op_b+((colorB >> 16) & 0xff)*op_a+128 >> 8 << 16 |
        ((colorA >> 8) & 0xff)*op_b + ((colorB >> 8) & 0xff)*op_a+128 >> 8 << 8 |
        (colorA & 0xff)*op_b + (colorB & 0xff)*op_a+128 >> 8;
        imageC[c]=colorC;
      }
    }
  }  // End of blendRegion.

  /** Over the columns beginX..endX-1 and rows beginY..endY-1, take the B pixel scaled by factor or the
      A pixel scaled by 1-factor, whichever weighs more, and store the result in imageC. */
  public void blendLumaRegion(int[] imageA, int[] imageB, int[] imageC, float factor, int beginX, int beginY,
		  int endX, int endY) {
    int w=width;
    int x=0;
    int c=0;
    int y=0;
    int op=(int)Math.round(factor*255.0);
    int op_a=255-op;
    if (op_a<0) op_a=0;
    if (op>255) op=255;
    int colorA=0;
    int redA=0;
    int greenA=0;
    int blueA=0;
    int colorB=0;
    int redB=0;
    int greenB=0;
    int blueB=0;
    int alphaC=0;
    int redC=0;
    int greenC=0;
    int blueC=0;
    int colorC=0;
    // Channel weights for the brightness comparison, scaled by each image's share.
    int redWeightB=77*op;
    int greenWeightB=152*op;
    int blueWeightB=28*op;
    int redWeightA=77*op_a;
    int greenWeightA=152*op_a;
    int blueWeightA=28*op_a;
    for (y=beginY; y<endY; y++) {
      for (x=beginX; x<endX; x++) {
        c = x+y*w;
        colorA=imageA[c];
        colorB=imageB[c];
        redA=(colorA >> 16) & 0xff;
        greenA=(colorA >> 8) & 0xff;
        blueA=colorA & 0xff;
        redB=(colorB >> 16) & 0xff;
        greenB=(colorB >> 8) & 0xff;
        blueB=colorB & 0xff;
        if ((redB*redWeightB + greenB*greenWeightB + blueB*blueWeightB) >
        (redA*redWeightA + greenA*greenWeightA + blueA*blueWeightA)){
          alphaC=255;
          redC=op*redB >> 8;
          greenC=op*greenB >> 8;
          blueC=op*blueB >> 8;
          colorC=alphaC<<24 | redC<<16 | greenC<<8 | blueC;
        }
        else{
          alphaC=255;
          redC=op_a*redA >> 8;
          greenC=op_a*greenA >> 8;
          blueC=op_a*blueA >> 8;
          colorC=alphaC<<24 | redC<<16 | greenC<<8 | blueC;
        }
        imageC[c]=colorC;
      }
    }
  }  // End of blendLumaRegion.

  /** Blend imageA toward a solid color in accordance with factor and store the result in imageTarget. */
  public void tintBlend(int[] imageA, int color, int[] imageTarget, float factor) {
    int w=width;
    int h=height;
    int x=0;
    int c=0;
    int y=0;
    int op_a=0;
    int op_b=0;
    int colorA=0;
    int colorB=0;
    int redA=0;
    int greenA=0;
    int blueA=0;
    int redB=0;
    int greenB=0;
    int blueB=0;
    int scale=1;
    op_a=(int)Math.round(factor*255.0);
    op_b=255-op_a;
    if (op_b<0) op_b=0;
    if (op_a>255) op_a=255;
    colorB=color;
    redB=(colorB >> 16) & 0xff;
    greenB=(colorB >> 8) & 0xff;
    blueB=(colorB >> 0) & 0xff;
    for (y=0; y<h; y+= scale) {
      for (x=0; x<w; x++) {
        c = x+y*w;
        colorA=imageA[c];
        redA=(colorA >> 16) & 0xff;
        greenA=(colorA >> 8) & 0xff;
        blueA=colorA & 0xff;
        colorA=((redA*op_b + redB*op_a + 128) >> 8) << 16 |
        ((greenA*op_b + greenB*op_a + 128) >> 8) << 8 |
        ((blueA*op_b + blueB*op_a + 128) >> 8);
        colorA|=0xff << 24;
        imageTarget[c]=colorA;
      }
    }
  }  // End of tintBlend.

  /** Prepare tables and variables needed for a specified transition. */
  public void prepareTables(int transitionType) {
    int x=0;
    int y=0;
    int f=0;
    double altPitch=0;
    double odx=0;
    int mask_n=255-(int)Math.pow(2.0,softness);  // Highest mask value.
    captured = false;
    switch (transitionType) {
    case 405: // Luma: B spreads from the center column toward the sides.
      odx=0;
      altPitch=width/2;
      for (x=0; x<width; x++) {
        if (x<width/2) odx=x;
        if (x>=width/2) odx=width-1-x;
        mask[x]=(int)(mask_n*((altPitch-odx)/altPitch)+0.5);
      }
      for (y=1; y<height; y++) {
        System.arraycopy(mask, 0, mask, width*y, width);
      }
    break;
    case 406: // Luma: B closes in from the sides toward the center column.
      odx=0;
      altPitch=width/2;
      for (x=0; x<width; x++) {
        odx=Math.abs(width/2-x);
        mask[0*width+x]=(int)(mask_n*(((width/2)-odx)/(width/2))+0.5);
      }
      for (int j = 1; j < height; j++) {
        System.arraycopy(mask, 0, mask, width*j, width);
      }
    break;
    case 407: // Luma: B spreads from the center row toward top and bottom.
      f=0;
      odx=0;
      altPitch=height/2;
      for (y=0; y<height; y++) {
        if (y<height/2) odx=y;
        if (y>=height/2) odx=height-1-y;
        mask[y*width+0]=(int)(mask_n*((altPitch-odx)/altPitch)+0.5);
      }
      for (y=0; y<height; y++) {
        f=mask[y*width+0];
        for (x=1; x<width; x++) {
          mask[y*width+x]=f;
        }
      }
    break;
    case 408: // Luma: B closes in from top and bottom toward the center row.
      f=0;
      odx=0;
      altPitch=height/2;
      for (y=0; y<height; y++) {
        odx=Math.abs(height/2-y);
        mask[y*width+0]=(int)(mask_n*((height/2-odx)/(height/2))+0.5);
      }
      for (y=0; y<height; y++) {
        f=mask[y*width+0];
        for (x=1; x<width; x++) {
          mask[y*width+x]=f;
        }
      }
    break;
    case 409: // Luma: sweep around the top center point, mirrored left and right.
      for (y=0; y<height; y++) {
        for (x=0; x<=width/2; x++) {
          altPitch=Math.atan2(y, width/2.0f-x);
          odx=Math.PI/2;
          mask[y*width+x]=(int)(mask_n*((odx-altPitch)/odx)+0.5);
        }
      }
      for (y=0; y<height; y++) {
        for (x=width/2+1; x<width; x++) {
          mask[y*width+x]=mask[y*width+width-x];
        }
      }
    break;
    case 410: // Luma: sweep around the bottom center point, mirrored left and right.
      for (y=0; y<height; y++) {
        for (x=0; x<=width/2; x++) {
          altPitch=Math.atan2(height-1-y, width/2.0f-x);
          odx=Math.PI/2;
          mask[y*width+x]=(int)(mask_n*((odx-altPitch)/odx)+0.5);
        }
      }
      for (y=0; y<height; y++) {
        for (x=width/2+1; x<width; x++) {
          mask[y*width+x]=mask[y*width+width-x];
        }
      }
    break;
    case 411: // Luma: sweep around the left middle point, mirrored top and bottom.
      for (y=0; y<=height/2; y++) {
        for (x=0; x<width; x++) {
          altPitch=Math.atan2(x, height/2-y);
          odx=Math.PI/2;
          mask[y*width+x]=(int)(mask_n*((odx-altPitch)/odx)+0.5);
        }
      }
      for (y=height/2+1; y<height; y++) {
        for (x=0; x<width; x++) {
          mask[y*width+x]=mask[(height-y)*width+x];
        }
      }
    break;
    case 412: // Luma: sweep around the right middle point, mirrored top and bottom.
      for (y=0; y<=height/2; y++) {
        for (x=0; x<width; x++) {
          altPitch=Math.atan2(width-1-x, height/2-y);
          odx=Math.PI/2;
          mask[y*width+x]=(int)(mask_n*((odx-altPitch)/odx)+0.5);
        }
      }
      for (y=height/2+1; y<height; y++) {
        for (x=0; x<width; x++) {
          mask[y*width+x]=mask[(height-y)*width+x];
        }
      }
    break;
    case 417: // Luma: clock sweep around the center.
      for (y=0; y<height; y++) {
        for (x=0; x<width; x++) {
          altPitch=Math.atan2(y-height/2.0f, x-width/2.0f);
          if (altPitch<0) altPitch+=(Math.PI*2.0);
          odx=altPitch+Math.PI/2.0;
          if (odx>Math.PI*2.0) odx-=Math.PI*2.0;
          mask[y*width+x]=(int)(mask_n*(odx/(Math.PI*2.0)));
        }
      }
    break;
    case 701:
      tileIndexX = new int[2];
      tileIndexY = new int[2];
      tileIndexX[0]=0;
      tileIndexX[1]=1;
      tileIndexY[0]=0;
      tileIndexY[0]=0;
    break;
    case 702:
      tileIndexX = new int[2];
      tileIndexY = new int[2];
      tileIndexX[0]=1;
      tileIndexX[1]=0;
      tileIndexY[0]=1;
      tileIndexY[1]=1;
    break;
    case 703:
      tileIndexX = new int[2];
      tileIndexY = new int[2];
      tileIndexX[0]=1;
      tileIndexX[1]=1;
      tileIndexY[0]=0;
      tileIndexY[1]=1;
    break;
    case 801:
      sliceWidths = new int[1];
      sliceWidths[0]=width;
      sliceOffsets = new int[1];
      sliceOffsets[0]=width/2;
      sliceDirections = new int[1];
      sliceDirections[0]=0;
    break;
    case 802:
      sliceWidths = new int[1];
      sliceWidths[0]=width;
      sliceOffsets = new int[1];
      sliceOffsets[0]=width/2;
      sliceDirections = new int[1];
      sliceDirections[0]=1;
    break;
    case 803:
      sliceWidths = new int[2];
      sliceWidths[0]=width/2;
      sliceWidths[1]=width/2;
      sliceOffsets = new int[2];
      sliceOffsets[0]=0;
      sliceOffsets[1]=width;
      sliceDirections = new int[2];
      sliceDirections[0]=1;
      sliceDirections[1]=0;
    break;
    }
  }

  public void fadeOutOnBlack(BufferedImage imageA, int[] imageAPixels, BufferedImage imageB, int[] imageBPixels,
		  BufferedImage imageTarget, int[] imageTargetPixels, float t) {
	  // Just fade the first image out on black.
	  Graphics2D g2 = imageTarget.createGraphics();
	  g2.setPaint(Color.black);
	  g2.fillRect(0,0,width,height);
	  g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f-t));
	  g2.drawImage( imageA, 0, 0, null );
	  g2.dispose();
  }


  public void releaseBuffer(){
    mask = null;
  }

  /** Sample data bilinearly at (x, y) and mix the result 15:1 with background. */
  private int sampleBilinear(float x, float y, int[] data, int background) {
    int c;
    int y0=(int)y;
    int x0=(int)x;
    float fy=y-y0;
    float fx=x-x0;
    if (fy<0.0f) {
      fy=1.0f+fy;
      y0--;
    }
    if (fx<0.0f) {
      fx=1.0f+fx;
      x0--;
    }
    int b00=0;
    int b10=0;
    int b01=0;
    int b11=0;
    if ((y0>=0) && (y0<height-1)) {
      if ((x0>=0) && (x0<width-1)) {
        c=x0+(y0)*width;
        b00=data[c+0];
        b10=data[c+1];
        b01=data[c+0+width];
        b11=data[c+1+width];
      }
    }
    else if (y0==-1) {
      if ((x0>0) && (x0<width-1)) {
        b01=data[x0+0];
        b11=data[x0+1];
      }
    }
    else if (y0==height-1) {
      if ((x0>0) && (x0<width-1)) {
        c=x0+(height-1)*width;
        b00=data[c+0];
        b10=data[c+1];
      }
    }

    int br=(background>>16 & 0xff);
    int bg=(background>>8 & 0xff);
    int bb=(background>>0 & 0xff);

    int b00_r=(b00 >> 16) & 0xff;
    int b00_g=(b00 >> 8) & 0xff;
    int b00_b=(b00 ) & 0xff;
    int b10_r=(b10 >> 16) & 0xff;
    int b10_g=(b10 >> 8) & 0xff;
    int b10_b=(b10 ) & 0xff;
    int b01_r=(b01 >> 16) & 0xff;
    int b01_g=(b01 >> 8) & 0xff;
    int b01_b=(b01 ) & 0xff;
    int b11_r=(b11 >> 16) & 0xff;
    int b11_g=(b11 >> 8) & 0xff;
    int b11_b=(b11 ) & 0xff;

    int weightRight=(int)(fx*255.0f);
    int weightLeft=255-weightRight;
    int topLine_r=(b00_r*weightLeft + b10_r*weightRight) >> 8;
    int topLine_g=(b00_g*weightLeft + b10_g*weightRight) >> 8;
    int topLine_b=(b00_b*weightLeft + b10_b*weightRight) >> 8;
    int bottomLine_r=(b01_r*weightLeft + b11_r*weightRight) >> 8;
    int bottomLine_g=(b01_g*weightLeft + b11_g*weightRight) >> 8;
    int bottomLine_b=(b01_b*weightLeft + b11_b*weightRight) >> 8;
    int weightBottom=(int)(fy*255.0f);
    int weightTop=255-weightBottom;
    int red=255 << 24 | ((((topLine_r*weightTop + bottomLine_r*weightBottom) >> 8)*15 + br) >> 4) << 16;
    int green=          ((((topLine_g*weightTop + bottomLine_g*weightBottom) >> 8)*15 + bg) >> 4) << 8;
    int blue=           ((((topLine_b*weightTop + bottomLine_b*weightBottom) >> 8)*15 + bb) >> 4) << 0;
    return red | green | blue;
  }  // End of sampleBilinear.


} // End of TransitionRenderer.java.
