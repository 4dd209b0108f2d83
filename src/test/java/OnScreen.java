import java.applet.Applet;
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;

/**
 * Test helper: opens an applet through AppletFrame, as its start command does, and works its
 * controls with the events AWT hands on for a user's clicks.
 */
class OnScreen {
	static Applet open(String name) throws Exception {
		return (Applet) new AppletFrame(name).getComponent(0);
		}
	static void close(Applet applet) {
		applet.stop();
		((Frame) applet.getParent()).dispose();
		}
	static String status(Applet applet) {
		return ((Label) applet.getParent().getComponent(1)).getText();
		}
	// The n-th component of that type, counted from 0 in the order the applet added them.
	static <T extends Component> T find(Container container, Class<T> type, int n) {
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && n-- == 0) {
				return type.cast(component);
				}
			}
		throw new AssertionError("no " + type.getName());
		}
	static void press(Applet applet, String label) {
		for (int n = 0; ; n++) {
			Button button = find(applet, Button.class, n);
			if (button.getLabel().equals(label)) {
				button.dispatchEvent(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, label));
				return;
				}
			}
		}
	static void pick(Applet applet, String item) {
		Choice list = find(applet, Choice.class, 0);
		list.select(item);
		list.dispatchEvent(new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
		}
	static void slide(Scrollbar bar, int value) {
		bar.setValue(value);
		bar.dispatchEvent(new AdjustmentEvent(bar, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
			AdjustmentEvent.TRACK, value));
		}
	// What the applet's first Checker shows, painted at its size on screen.
	static BufferedImage picture(Applet applet) {
		Checker checker = find(applet, Checker.class, 0);
		Dimension size = checker.getSize();
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		checker.paint(g);
		g.dispose();
		return image;
		}
	// The colour at the centre of cell (i, j) of a rows x columns picture.
	static int cell(BufferedImage image, int rows, int columns, int i, int j) {
		return image.getRGB((2 * j + 1) * image.getWidth() / (2 * columns),
			(2 * i + 1) * image.getHeight() / (2 * rows)) & 0xffffff;
		}
	}
