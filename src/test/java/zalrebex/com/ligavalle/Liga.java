/*
 * Test helpers shared by the Robolectric suites. One is a bounded wait that pumps the paused main
 * looper while real network threads answer; the other flattens a view tree's texts into one string
 * for assertions.
 */
package zalrebex.com.ligavalle;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

/** What the tests share: waiting on the main looper while Volley and Picasso answer. */
final class Liga {

    private Liga() {
    }

    /** Runs the main looper, moving its clock on, until the condition holds (ten seconds at most). */
    static void esperar(BooleanSupplier condicion) throws InterruptedException {
        // Each round moves both the looper's clock and real time on by 50 ms, since Volley and
        // Picasso work on real threads and post back to the looper; 200 rounds make the ten
        // seconds.
        for (int i = 0; i < 200 && !condicion.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condicion.getAsBoolean());
    }

    /** The texts that a row shows, in order, each followed by a space. */
    static String textos(View vista) {
        if (vista instanceof TextView) {
            return ((TextView) vista).getText() + " ";
        }
        StringBuilder textos = new StringBuilder();
        // Depth-first in child order, so the string follows the layout's order; a view that is
        // neither a TextView nor a ViewGroup adds nothing.
        for (int i = 0; vista instanceof ViewGroup && i < ((ViewGroup) vista).getChildCount(); i++) {
            textos.append(textos(((ViewGroup) vista).getChildAt(i)));
        }
        return textos.toString();
    }
}
