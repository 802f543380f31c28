package zalrebex.com.ligavalle;

import android.app.Activity;

/**
 * The notifications screen. The app gives it no content yet: it shows its title alone.
 */
public class NotificacionActivity extends Activity {
}
