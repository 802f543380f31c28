/*
 * Builds a menu screen whose icons and rows each launch something outside the fragment when
 * clicked: social pages, a map, the phone dialer, an email chooser, a chat app, a website, three
 * in-app activities, and a custom tab with the terms page. All wiring happens once in
 * onCreateView. The views are looked up in the freshly inflated layout, and each anonymous
 * listener reads those fields when it is clicked. Several handlers first aim an intent at one
 * specific app and fall back to a plain web intent when that app cannot be started. The close icon
 * only hides the login panel inside this same layout.
 */
package zalrebex.com.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalrebex.copavalle.R;

import zalrebex.com.ligavalle.DocumentosActivity;
import zalrebex.com.ligavalle.EquiposActivity;
import zalrebex.com.ligavalle.NotificacionActivity;

public class MenuFragment extends Fragment {

    /**
     * Assigned in onCreateView from the inflated layout, so they hold views only after that method
     * has run.
     */
    ImageView imageViewFace, imageViewInstagram,imageViewGps,imageViewTelefono,imageViewMail;
    ImageView imageViewCerrar;
    LinearLayout linearLayoutConfiguracion,linearLayoutNotificacion,linearLayoutDocumentos,linearLayoutLogin,
                    linearLayoutTerminos;
    /**
     * Captured once in onCreateView and used later by the terms handler; getActivity returns null
     * if the fragment is not attached at that moment.
     */
    Activity activity;
    ConstraintLayout constraintLayoutLogin;

    /**
     * A second row of contact icons, wired to a different set of targets than the first row.
     */
    ImageView facebookIngeniendo,telefonoIngeniendo,emailIngeniendo,webIngeniendo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment framework adds the returned view to container itself, so attachToRoot is
        // false here.
        View view = inflater.inflate(R.layout.fragment_menu, container, false);

        imageViewFace = view.findViewById(R.id.imageViewFaceLiga);
        imageViewInstagram = view.findViewById(R.id.imageViewInstagramLiga);
        imageViewGps = view.findViewById(R.id.imageViewGpsLiga);
        imageViewTelefono = view.findViewById(R.id.imageViewTelefonoLiga);
        imageViewMail = view.findViewById(R.id.imageViewMailLiga);
        imageViewCerrar=view.findViewById(R.id.imageViewCerrar);

        facebookIngeniendo=view.findViewById(R.id.imageViewFaceZalrebex);
        telefonoIngeniendo=view.findViewById(R.id.imageViewTelefonoZalrebex);
        emailIngeniendo=view.findViewById(R.id.imageViewMailZalrebex);
        webIngeniendo=view.findViewById(R.id.imageViewWebZalrebex);

        linearLayoutConfiguracion=view.findViewById(R.id.linearLayoutConfiguracion);
        linearLayoutNotificacion=view.findViewById(R.id.linearLayoutNotificacion);
        linearLayoutDocumentos=view.findViewById(R.id.linearLayoutDocumentos);
        linearLayoutTerminos=view.findViewById(R.id.linearLayoutTerminos);

        constraintLayoutLogin =view.findViewById(R.id.loginLayout);

        activity=getActivity();

        imageViewFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
                    // Try the Facebook app first, fall back to the web page
                    facebookIntent.setPackage("com.facebook.katana");
                    // If the named package is not installed, startActivity throws
                    // ActivityNotFoundException, and the catch reissues the same URL without a
                    // package so any browser can open it.
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/examplepage")));
                }
            }
        });



        imageViewInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/examplesports"));
                    // Try the Instagram app first, fall back to the web page
                    instagramIntent.setPackage("com.instagram.android");
                    startActivity(instagramIntent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://instagram.com/examplesports")));
                }
            }
        });



        imageViewGps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/place/Example+Stadium"));
                // setPackage restricts resolution to that one maps package instead of letting the
                // system offer every map handler.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });



        imageViewTelefono.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try{
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call, so no call permission is needed.
                    Intent llamar = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0990000000"));
                    llamar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(llamar);
                }catch (Exception e){
                    System.out.println("error tel: "+e.getMessage());
                }
            }
        });


        imageViewMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    // ACTION_SENDTO with mailto data limits the handlers to email apps;
                    // createChooser then always shows a picker, with an empty title.
                    Intent enviarCorreo = new Intent(Intent.ACTION_SENDTO);
                    enviarCorreo.setData(Uri.parse("mailto: contact@league.example"));
                    startActivity(Intent.createChooser(enviarCorreo, ""));
                }catch (Exception e){
                    System.out.println("error mail: "+e.getMessage());
                }

            }
        });


        facebookIngeniendo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Try the Facebook app first, fall back to the web page
                try {
                    // The fb scheme resolves only when an installed app claims it; otherwise
                    // startActivity throws and the catch opens the web page instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
                    startActivity(intent);
                } catch(Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.facebook.com/examplestudio")));
                }

            }
        });
        emailIngeniendo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    Intent enviarCorreo = new Intent(Intent.ACTION_SENDTO);
                    enviarCorreo.setData(Uri.parse("mailto: developer@studio.example"));
                    startActivity(Intent.createChooser(enviarCorreo, ""));
                }catch (Exception e){

                }
            }
        });

        telefonoIngeniendo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The explicit ComponentName targets one activity of the chat app directly; if
                    // that app is absent, the exception is swallowed and the click does nothing.
                    Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                    sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                    // stripSeparators drops separator characters from the number before the suffix
                    // is appended to form the jid extra.
                    sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators("593990000000") + "@s.whatsapp.net");//phone number without "+" prefix

                    startActivity(sendIntent);
                } catch (Exception e) {

                }


            }
        });

        webIngeniendo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    Intent viewIntent =
                            new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.studio.example"));
                    // A plain view intent, so the system picks whichever browser handles the URL.
                    startActivity(viewIntent);
                }catch(Exception e) {

                }


            }
        });



        imageViewCerrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // GONE removes the login panel from layout, so the surrounding views reclaim its
                // space rather than leaving a blank area.
                constraintLayoutLogin.setVisibility(View.GONE);
            }
        });



        linearLayoutConfiguracion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is read at click time, so the intent uses whatever activity
                // currently hosts the fragment.
                Intent intent=new Intent(getActivity(), EquiposActivity.class);
                startActivity(intent);
            }
        });


        linearLayoutNotificacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), NotificacionActivity.class);
                startActivity(intent);
            }
        });

        linearLayoutDocumentos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), DocumentosActivity.class);
                startActivity(intent);
            }
        });

        linearLayoutTerminos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String principal=getResources().getString(R.string.principal)+"/condiciones.html";

                CustomTabsIntent customTabsIntent=new CustomTabsIntent.Builder().build();
                // The page opens in a Custom Tab over the activity captured in onCreateView, not
                // in a separate browser task.
                customTabsIntent.launchUrl(activity, Uri.parse(principal));

            }
        });

        return view;

    }
}
