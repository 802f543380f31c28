/*
 * Stores the launching intent's team id in a static field, then builds a one-page ViewPager in
 * code as the activity's whole content.
 */
package zalrebex.com.ligavalle;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import zalrebex.com.fragment.PlantillaFragment;

/**
 * One team, opened with its "idEquipo" extra. Its squad tab is PlantillaFragment in a ViewPager,
 * whose adapter both starts the fragment and tells it that it is visible.
 */
public class DetalleEquipoActivity extends FragmentActivity {

    /** The team that PlantillaFragment lists. */
    public static String idEquipo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the pager's adapter is attached, so the field already holds this team when
        // the page's fragment is created.
        idEquipo = getIntent().getStringExtra("idEquipo");

        ViewPager viewPager = new ViewPager(this);
        // FragmentPagerAdapter tags its fragments with the pager's id, so the pager needs an id;
        // generateViewId supplies a unique one without a layout.
        viewPager.setId(View.generateViewId());
        setContentView(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager holds no fragment for the page yet, so
                // after recreation the restored instance is reused.
                return new PlantillaFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}
