package net.jalratra.jtvplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import org.junit.Test;

/** Plays each effect as a caller does: a red A, a blue B, a target that starts as A, t from 0 to 1. */
public class TransitionRendererTest {

  static final int W = 40, H = 30, FRAMES = 11;
  static final int RED = 0xffff0000, BLUE = 0xff0000ff;

  /** The frames of the effect between a uniform A and B, copied out after each applyEffect. */
  static int[][] play(int effect, int colorA, int colorB) {
    BufferedImage a = image(colorA), b = image(colorB), target = image(colorA);
    int[] pixelsA = pixels(a), pixelsB = pixels(b), pixelsTarget = pixels(target);
    Graphics2D g = target.createGraphics();
    TransitionRenderer renderer = new TransitionRenderer(W, H);
    renderer.prepareTables(effect);
    int[][] frames = new int[FRAMES][];
    for (int i = 0; i < FRAMES; i++) {
      renderer.applyEffect(effect, a, pixelsA, b, pixelsB, target, pixelsTarget, g, i / (float) (FRAMES - 1));
      frames[i] = pixelsTarget.clone();
    }
    return frames;
  }

  static int[][] play(int effect) {
    return play(effect, RED, BLUE);
  }

  static BufferedImage image(int color) {
    BufferedImage image = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    java.util.Arrays.fill(pixels(image), color);
    return image;
  }

  static int[] pixels(BufferedImage image) {
    return ((DataBufferInt) image.getRaster().getDataBuffer()).getData();
  }

  static int at(int[] frame, int x, int y) {
    return frame[x + y * W];
  }

  static boolean isA(int p) {
    return (p >> 16 & 0xff) > 0xc0 && (p & 0xff) < 0x40;
  }

  static boolean isB(int p) {
    return (p & 0xff) > 0xc0 && (p >> 16 & 0xff) < 0x40;
  }

  /** Each effect's first frame shows A and its last B, at two points off the centre lines. */
  static void assertAToB(int... effects) {
    for (int effect : effects) {
      int[][] frames = play(effect);
      for (int[] xy : new int[][] {{W / 4, H / 4}, {3 * W / 4, 3 * H / 4}}) {
        assertTrue(effect + " starts at A", isA(at(frames[0], xy[0], xy[1])));
        assertTrue(effect + " ends at B", isB(at(frames[FRAMES - 1], xy[0], xy[1])));
      }
    }
  }

  /** Asserts at the middle frame whether (x, y) shows A (true) or B (false). */
  static void assertMid(int effect, int x, int y, boolean showsA) {
    int p = at(play(effect)[FRAMES / 2], x, y);
    assertTrue(effect + " at " + x + "," + y, showsA ? isA(p) : isB(p));
  }

  @Test
  public void cutShowsBAndNoEffectLeavesTheTarget() {
    assertEquals(BLUE, at(play(100)[0], 5, 5));
    assertEquals(BLUE, at(play(999)[0], 5, 5));
    for (int effect = 901; effect <= 906; effect++)
      for (int[] frame : play(effect))
        assertEquals(RED, at(frame, 5, 5));
  }

  @Test
  public void crossfadesMixBySineAndKeepTheBrighter() {
    // 201 at t=0.5: B weighs sin(PI/4), round(0.7071*255)=180 of 255.
    assertEquals(0xff4b00b3, at(play(201)[FRAMES / 2], 5, 5));
    // 204: a green A outweighs a red B at the mid-point, a red A loses to a green B.
    TransitionRenderer renderer = new TransitionRenderer(1, 1);
    int[] target = new int[1];
    renderer.blendSmooth(new int[] {0xff00c800}, new int[] {0xffc80000}, target, 0.5f);
    assertEquals(0xff006300, target[0]);
    renderer.blendSmooth(new int[] {0xffc80000}, new int[] {0xff00c800}, target, 0.5f);
    assertEquals(0xff006400, target[0]);
    assertAToB(201, 204);
  }

  @Test
  public void fadesPassThroughTheirColour() {
    // Full weight is 255 of 256 parts: light gray 0xf0 comes out as 0xef.
    assertEquals(0xffefefef, at(play(202)[FRAMES / 2], 5, 5));
    assertEquals(0xff1f1f1f, at(play(203)[FRAMES / 2], 5, 5));
    int[][] fadeOut = play(1002);
    assertEquals(RED, at(fadeOut[0], 5, 5));
    assertEquals(0xff000000, at(fadeOut[FRAMES - 1], 5, 5));
    assertAToB(202, 203);
  }

  @Test
  public void fadeThroughColorTintsAThenB() {
    int[][] frames = play(203, 0xff000000, 0xffffffff);
    // The first half tints the black A toward dark gray, the second half the white B.
    assertTrue((at(frames[3], 5, 5) & 0xff) < 0x1f);
    assertTrue((at(frames[7], 5, 5) & 0xff) > 0x1f);
  }

  @Test
  public void shapeWipesGrowBOrShrinkA() {
    assertAToB(301, 302, 303, 304, 401, 402, 403, 404, 413, 414, 415, 416);
    assertMid(301, W / 2, H / 2, false);
    assertMid(301, 0, 0, true);
    assertMid(302, W / 2, H / 2, true);
    assertMid(302, 0, 0, false);
    assertMid(403, W / 2, H / 2, false);
    assertMid(403, 0, H / 2, true);
    assertMid(416, W - 1, H - 1, false);
    assertMid(416, 0, 0, true);
  }

  @Test
  public void lumaWipesTurnEachPixelAtItsThreshold() {
    assertAToB(405, 406, 407, 408, 409, 410, 411, 412, 417);
    assertMid(405, W / 2, H / 2, false);
    assertMid(405, 0, H / 2, true);
  }

  @Test
  public void lumaMasksOrderThePixels() {
    TransitionRenderer r = new TransitionRenderer(W, H);
    r.prepareTables(405);
    assertTrue(r.mask[W / 2] < r.mask[0]);
    r.prepareTables(406);
    assertTrue(r.mask[0] < r.mask[W / 2]);
    r.prepareTables(407);
    assertTrue(r.mask[H / 2 * W] < r.mask[0]);
    r.prepareTables(408);
    assertTrue(r.mask[0] < r.mask[H / 2 * W]);
    // 417 sweeps clockwise from twelve o'clock: top, right, bottom, left.
    r.prepareTables(417);
    int top = r.mask[W / 2 + 1], right = r.mask[H / 2 * W + W - 1];
    int bottom = r.mask[(H - 1) * W + W / 2], left = r.mask[H / 2 * W];
    assertTrue(top < right && right < bottom && bottom < left);
  }

  @Test
  public void blendLumaSoftensTheBandAboveTheThreshold() {
    TransitionRenderer r = new TransitionRenderer(1, 1);
    int[] a = {RED}, b = {BLUE}, target = new int[1];
    r.mask[0] = 100;
    r.blendLuma(a, b, target, 100 / 255f);
    assertEquals(RED, target[0]);
    // Half way through the band of 64: half of B, brightened by 64.
    r.blendLuma(a, b, target, 132 / 255f);
    assertEquals(0xffa02080, target[0]);
    r.blendLuma(a, b, target, 165 / 255f);
    assertEquals(BLUE, target[0]);
  }

  @Test
  public void blendArithmeticRoundsToTheNearest() {
    TransitionRenderer r = new TransitionRenderer(1, 1);
    int[] target = new int[1];
    r.blendColors(new int[] {RED}, new int[] {BLUE}, target, 0.25f);
    assertEquals(0xffbe0040, target[0]);
    r.tintBlend(new int[] {0xff000000}, 0xfff0f0f0, target, 0.5f);
    assertEquals(0xff787878, target[0]);
  }

  @Test
  public void splitSlidesMoveTheHalvesApart() {
    assertAToB(501, 502, 503, 504);
    assertMid(501, W / 2, H / 2, false);
    assertMid(501, 1, H / 2, true);
    assertMid(503, W / 2, 1, true);
    assertMid(503, W / 2, H / 2, false);
  }

  @Test
  public void slidesBringBInFromAnEdge() {
    assertAToB(505, 506, 507, 508);
    assertMid(505, W / 2, 1, false);
    assertMid(505, W / 2, H - 2, true);
    assertMid(508, W - 2, H / 2, false);
    // 507 mirrors 508: B at 0.8 over A, not over the frame before.
    assertEquals(at(play(508)[2], W - 2, H / 2), at(play(507)[2], 1, H / 2));
  }

  @Test
  public void pushesAndCoversMoveAOut() {
    assertAToB(509, 510, 511, 512, 513, 514, 515, 516);
    // 511 ends its push at t=0.4: B on the left half at t=0.2.
    int[] frame = play(511)[2];
    assertTrue(isB(at(frame, 1, H / 2)));
    assertTrue(isA(at(frame, W - 2, H / 2)));
  }

  @Test
  public void stretchesScaleOneImageAboutTheCentre() {
    assertAToB(601, 602, 603, 604, 605, 606);
    assertMid(601, W / 2, H / 2, true);
    assertMid(601, 0, H / 2, false);
    assertMid(603, W / 2, H / 2, false);
    assertMid(603, 0, H / 2, true);
  }

  @Test
  public void centreZoomsGrowBOrShrinkA() {
    assertAToB(701, 702, 703);
    assertMid(701, W / 2, H / 2, false);
    assertMid(701, 0, 0, true);
    assertMid(702, W / 2, H / 2, true);
    assertMid(702, 0, 0, false);
  }

  /** Rows of the page in the column, counted as the pixels that are not black. */
  static int pageHeight(int[] frame, int x) {
    int rows = 0;
    for (int y = 0; y < H; y++)
      if ((at(frame, x, y) & 0xffffff) != 0) rows++;
    return rows;
  }

  @Test
  public void pageTurnsTurnAAwayAndBIn() {
    assertAToB(801, 802, 803);
    // Mid-turn (t=0.3) 801's right end is the far one, 802's the near one.
    int[] turn = play(801)[3], other = play(802)[3];
    int left = W / 2 - 3, right = W / 2 + 3;
    assertTrue(pageHeight(turn, left) > pageHeight(turn, right));
    assertTrue(pageHeight(other, left) < pageHeight(other, right));
    assertTrue(isB(at(play(803)[FRAMES / 2], W / 2, H / 2)));
  }
}
