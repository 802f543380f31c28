/*
 * Shows one fragment at a time in the contenedor container and swaps it with a single button.
 */
package zalrebex.com.ligavalle;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalrebex.copavalle.R;

import zalrebex.com.fragment.MenuFragment;
import zalrebex.com.fragment.ResultFragment;

/**
 * The launcher. It opens on the results; its button switches to the menu and back. The intent
 * that starts it, with a push's "mensaje" extra, is the one ResultFragment reads.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only on a fresh start: after recreation the fragment manager restores the fragment that
        // was showing, and adding another would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.contenedor, new ResultFragment()).commit();
        }

        final Button buttonMenu = findViewById(R.id.buttonMenu);
        buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment on show decides the direction: from the results it goes to the
                // menu, and from anything else back to the results.
                boolean menu = getSupportFragmentManager().findFragmentById(R.id.contenedor) instanceof ResultFragment;
                Fragment fragment = menu ? new MenuFragment() : new ResultFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.contenedor, fragment).commit();
                // The label names the screen the next tap leads to, so while the menu shows it
                // reads resultados.
                buttonMenu.setText(menu ? R.string.resultados : R.string.menu);
            }
        });
    }
}
