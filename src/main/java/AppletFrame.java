/*
 * Creates the applet named on the command line by reflection, makes this frame its stub and
 * context, places it above a status label, then runs init and start before showing the window.
 * showStatus writes to that label, while the other stub and context methods answer true or null,
 * or do nothing. Closing the window stops the applet and ends the process.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Stands in for the browser that hosted these applets: opens the named applet in a window with a
 * status line under it. Usage: java -cp target/classes AppletFrame LifeDemo
 */
public class AppletFrame extends Frame
	implements AppletStub, AppletContext {
	private Applet m_aApplet = null;
	private Label IDC_STATUS = new Label();

	public AppletFrame(String name) throws ReflectiveOperationException {
		super(name);
		// The class must exist, be an Applet and have a no-argument constructor; otherwise a
		// ReflectiveOperationException or ClassCastException ends construction.
		m_aApplet = (Applet) Class.forName(name).getDeclaredConstructor().newInstance();
		m_aApplet.setStub(this);
		// The applet is component 0 and the label component 1, and OnScreen finds both by these
		// positions.
		add(m_aApplet, BorderLayout.CENTER);
		add(IDC_STATUS, BorderLayout.SOUTH);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				m_aApplet.stop();
				System.exit(0);
				}
			});
		// Runs after the stub is set and both components are added, so init can already call
		// showStatus.
		m_aApplet.init();
		m_aApplet.start();
		setSize(460, 540);
		setVisible(true);
		}
	public static void main(String[] args) throws ReflectiveOperationException {
		new AppletFrame(args[0]);
		}
	public void showStatus(String status) {
		IDC_STATUS.setText(status);
		}
	public boolean isActive() {
		return true;
		}
	public URL getDocumentBase() {
		return null;
		}
	public URL getCodeBase() {
		return null;
		}
	public String getParameter(String name) {
		// Every name answers null, so an applet run here must work without parameters.
		return null;
		}
	public AppletContext getAppletContext() {
		return this;
		}
	public void appletResize(int width, int height) {
		}
	public AudioClip getAudioClip(URL url) {
		return null;
		}
	public Image getImage(URL url) {
		return null;
		}
	public Applet getApplet(String name) {
		return null;
		}
	public Enumeration<Applet> getApplets() {
		return null;
		}
	public void showDocument(URL url) {
		}
	public void showDocument(URL url, String target) {
		}
	public void setStream(String key, InputStream stream) {
		}
	public InputStream getStream(String key) {
		return null;
		}
	public Iterator<String> getStreamKeys() {
		return null;
		}
	}
