/*
 * Renders one transition between two pictures into numbered PNG files. Both pictures are redrawn
 * into RGB int images of picture A's size. Each image and its backing pixel array go to the
 * renderer together, and the target starts as a copy of A. Tables are prepared once for the effect
 * number. Each frame then calls applyEffect with a progress t from 0 to 1 and writes the target
 * out.
 */
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;

import javax.imageio.ImageIO;

import net.i18n.I18N;
import net.jalratra.jtvplayer.TransitionRenderer;

/**
 * Renders the frames of one transition between two pictures into PNG files, as a slideshow
 * player does:
 * java -cp target/classes example/TransitionExample.java a.png b.png 405 12 frames
 */
public class TransitionExample {

	public static void main(String[] args) throws Exception {
		// At least two frames are needed because t divides by frameCount - 1. The short-circuiting
		// || parses args[3] only when five arguments exist.
		if(args.length < 5 || Integer.parseInt(args[3]) < 2) {
			System.err.println("usage: TransitionExample imageA imageB effectNumber frameCount(2 or more) outputFolder");
			System.exit(1);
		}
		BufferedImage pictureA = ImageIO.read(new File(args[0]));
		BufferedImage pictureB = ImageIO.read(new File(args[1]));
		int effect = Integer.parseInt(args[2]);
		int frameCount = Integer.parseInt(args[3]);
		File folder = new File(args[4]);
		folder.mkdirs();

		int width = pictureA.getWidth();
		int height = pictureA.getHeight();
		BufferedImage imageA = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		imageA.createGraphics().drawImage(pictureA, 0, 0, null);
		BufferedImage imageB = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		// B is scaled to A's size, while A is drawn at its own size.
		imageB.createGraphics().drawImage(pictureB, 0, 0, width, height, null);
		BufferedImage target = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		int[] pixelsA = ((DataBufferInt) imageA.getRaster().getDataBuffer()).getData();
		int[] pixelsB = ((DataBufferInt) imageB.getRaster().getDataBuffer()).getData();
		int[] pixelsTarget = ((DataBufferInt) target.getRaster().getDataBuffer()).getData();
		System.arraycopy(pixelsA, 0, pixelsTarget, 0, pixelsA.length);
		Graphics2D g = target.createGraphics();

		TransitionRenderer renderer = new TransitionRenderer(width, height);
		renderer.prepareTables(effect);
		for(int i = 0; i < frameCount; i++) {
			// With 12 frames, t runs 0, 1/11 ≈ 0.091, and so on up to 11/11 = 1.
			float t = i / (float) (frameCount - 1);
			renderer.applyEffect(effect, imageA, pixelsA, imageB, pixelsB, target, pixelsTarget, g, t);
			File file = new File(folder, String.format("frame%03d.png", i));
			ImageIO.write(target, "png", file);
			System.out.println(I18N.getCap("generating") + " " + file);
		}
	}
}
