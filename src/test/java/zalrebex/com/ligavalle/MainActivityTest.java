/*
 * Checks that MainActivity starts on ResultFragment and that its button swaps the container to
 * MenuFragment and back. The replace is committed asynchronously, so each switch is awaited with
 * Liga.esperar rather than read at once.
 */
package zalrebex.com.ligavalle;

import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.zalrebex.copavalle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zalrebex.com.fragment.MenuFragment;
import zalrebex.com.fragment.ResultFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheResultsAndItsButtonSwitchesToTheMenuAndBack() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // No wait is needed here: setupActivity drives the activity through its start, where the
        // transaction added in onCreate is run.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.contenedor) instanceof ResultFragment);

        Button button = activity.findViewById(R.id.buttonMenu);
        button.performClick();
        Liga.esperar(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contenedor) instanceof MenuFragment);
        button.performClick();
        Liga.esperar(() -> activity.getSupportFragmentManager().findFragmentById(R.id.contenedor) instanceof ResultFragment);
    }
}
