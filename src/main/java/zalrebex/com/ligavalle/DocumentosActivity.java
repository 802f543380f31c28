package zalrebex.com.ligavalle;

import android.app.Activity;

/**
 * The documents screen. The app gives it no content yet: it shows its title alone.
 */
public class DocumentosActivity extends Activity {
}
