/*
 * Drives MenuFragment through MainActivity and checks the intent that each control starts. tocar
 * clicks a view and returns the next intent Robolectric recorded, or null if none was started.
 * correo unwraps a chooser to read the mailto data of the intent inside it. The first test expects
 * every icon and row to start its intent. The second lets only resolvable intents start and checks
 * which controls fall back and which start nothing.
 */
package zalrebex.com.ligavalle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.zalrebex.copavalle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    private MainActivity activity;

    private void abrirMenu() throws InterruptedException {
        activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.buttonMenu).performClick();
        // The menu is in place once loginLayout exists in the activity's view hierarchy.
        Liga.esperar(() -> activity.findViewById(R.id.loginLayout) != null);
    }

    private Intent tocar(int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees only the one its
        // own click started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String correo(Intent selector) {
        // The mail controls start a chooser, so the address is on the wrapped EXTRA_INTENT, not on
        // the chooser itself.
        return ((Intent) selector.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString();
    }

    @Test
    public void itsIconsRowsAndPanelOpenWhatTheyName() throws Exception {
        abrirMenu();
        assertEquals("https://www.facebook.com/examplepage", tocar(R.id.imageViewFaceLiga).getDataString());
        assertEquals("https://instagram.com/examplesports", tocar(R.id.imageViewInstagramLiga).getDataString());
        // The map control is checked by the package it targets, not by its data.
        assertEquals("com.google.android.apps.maps", tocar(R.id.imageViewGpsLiga).getPackage());
        assertEquals("tel:0990000000", tocar(R.id.imageViewTelefonoLiga).getDataString());
        assertEquals("mailto: contact@league.example", correo(tocar(R.id.imageViewMailLiga)));

        assertEquals("fb://page/100000000000000", tocar(R.id.imageViewFaceZalrebex).getDataString());
        // This control names its target in the "jid" extra, not in a data URI.
        assertEquals("593990000000@s.whatsapp.net", tocar(R.id.imageViewTelefonoZalrebex).getStringExtra("jid"));
        assertEquals("mailto: developer@studio.example", correo(tocar(R.id.imageViewMailZalrebex)));
        assertEquals("https://www.studio.example", tocar(R.id.imageViewWebZalrebex).getDataString());

        assertEquals(EquiposActivity.class.getName(), tocar(R.id.linearLayoutConfiguracion).getComponent().getClassName());
        assertEquals(NotificacionActivity.class.getName(), tocar(R.id.linearLayoutNotificacion).getComponent().getClassName());
        assertEquals(DocumentosActivity.class.getName(), tocar(R.id.linearLayoutDocumentos).getComponent().getClassName());
        Intent terminos = tocar(R.id.linearLayoutTerminos);
        assertEquals("https://www.league.example/condiciones.html", terminos.getDataString());
        // The terms row opens as a custom tab, recognised by the custom-tabs session extra on its
        // intent.
        assertEquals(true, terminos.hasExtra("android.support.customtabs.extra.SESSION"));

        // The close icon starts nothing; its effect is to hide loginLayout.
        tocar(R.id.imageViewCerrar);
        assertEquals(View.GONE, activity.findViewById(R.id.loginLayout).getVisibility());
    }

    @Test
    public void whereNoAppTakesTheIntentItFallsBackOrStaysUp() throws Exception {
        abrirMenu();
        // From here on, an intent with no registered handler is not recorded as started.
        shadowOf(activity.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplestudio"));
        ResolveInfo navegador = new ResolveInfo();
        navegador.activityInfo = new ActivityInfo();
        navegador.activityInfo.packageName = "example.browser";
        navegador.activityInfo.name = "example.browser.Browser";
        // Only this web URL resolves, as it would to an installed browser.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, navegador);

        assertEquals(web.getDataString(), tocar(R.id.imageViewFaceZalrebex).getDataString());
        for (int id : new int[]{R.id.imageViewTelefonoLiga, R.id.imageViewMailLiga, R.id.imageViewTelefonoZalrebex,
                R.id.imageViewMailZalrebex, R.id.imageViewWebZalrebex}) {
            // None of these controls has a fallback that resolves, so each tap must start nothing
            // and must not throw.
            assertNull(tocar(id));
        }
    }
}
